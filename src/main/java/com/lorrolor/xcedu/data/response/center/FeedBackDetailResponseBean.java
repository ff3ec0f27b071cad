/*
 * Reply to one feedback request, read only through getters; Gson fills data, advice and reply from
 * the JSON fields of the same names.
 */
package com.lorrolor.xcedu.data.response.center;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 一条意见反馈：用户的意见和客服的回复（未回复时为空）
 */
public class FeedBackDetailResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String advice;
        private String reply;

        public String getAdvice() {
            return advice;
        }

        public String getReply() {
            return reply;
        }
    }
}

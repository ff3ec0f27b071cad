package com.lorrolor.xcedu.data.response.questionbank.answer;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 提交做题记录的结果：status 为 1 表示记录已保存，message 是服务器的说明。
 */
public class SubmitExamRecordResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int status;
        private String message;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

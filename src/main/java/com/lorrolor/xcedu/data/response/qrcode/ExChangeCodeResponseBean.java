/*
 * Redeem-code lookup response whose only payload is productname under data, naming the course the
 * code unlocks.
 */
package com.lorrolor.xcedu.data.response.qrcode;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 兑换码的内容：能兑换的课程名称
 */
public class ExChangeCodeResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String productname;

        public String getProductname() {
            return productname;
        }
    }
}

package com.lorrolor.xcedu.data.response.questionbank.order;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 购买题库产品：status 为 1 时 orderid 是生成的（未支付）订单，否则 info 是原因
 */
public class BuyQuestionProductResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int status;
        private String info;
        private String orderid;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}

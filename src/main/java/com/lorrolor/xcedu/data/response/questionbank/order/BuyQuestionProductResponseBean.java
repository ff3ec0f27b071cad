/*
 * Buy reply. DataBean takes the common status data fields from CommonStatusResponseBean.DataBean
 * and adds orderid.
 */
package com.lorrolor.xcedu.data.response.questionbank.order;

import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;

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

    public static class DataBean extends CommonStatusResponseBean.DataBean {
        /**
         * Kept as a String, so it is passed on as received, with no numeric conversion.
         */
        private String orderid;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}

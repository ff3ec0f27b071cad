/*
 * Payment request fields as received from the server. All five are strings with getters only, so
 * values come solely from parsing the reply, and a change to any of them would no longer match the
 * server-made sign.
 */
package com.lorrolor.xcedu.vo;

import java.io.Serializable;

/**
 * 服务器为一笔订单签好的微信支付参数，WXPayEntryActivity 用它发起支付
 */
public class WechatsignBeanVo implements Serializable {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timespan;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimespan() {
        return timespan;
    }

    public String getSign() {
        return sign;
    }
}

/*
 * Pre-purchase check response: price is text, and isbought is read through isIsbought and stays
 * false until it is set.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 购买前的网课信息：当前价格，以及登录用户是否已经买过
 */
public class BuyNetWorkClassInfoResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String price;
        private boolean isbought;

        public String getPrice() {
            return price;
        }

        public boolean isIsbought() {
            return isbought;
        }
    }
}

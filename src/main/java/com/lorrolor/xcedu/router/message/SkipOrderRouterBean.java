/*
 * Carries the order number, as a string, for jumping to the order's detail page.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 跳转订单详情实体
 */

public class SkipOrderRouterBean {

    /**
     * ordernum : String 订单号
     */
    private String ordernum;

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }
}

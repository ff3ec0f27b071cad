/*
 * Carries the producttype parsed from router JSON; WebViewRouterUtil opens the base list for 10
 * and the recommended list for 11.
 */
package com.lorrolor.xcedu.router.webview;

/**
 * desription: 网课列表路由bean<br/>
 */
public class NetClassListRouterBean extends WebViewRouterBaseBean {


    /**
     * 课程类型
     * 10网课 11推荐课程
     */
    private int producttype;

    public int getProducttype() {
        return producttype;
    }

    public void setProducttype(int producttype) {
        this.producttype = producttype;
    }
}

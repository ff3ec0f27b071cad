/*
 * Holds the classid and producttype parsed from a router JSON string; WebViewRouterUtil reads only
 * classid from it, for both the class-detail and gift routes.
 */
package com.lorrolor.xcedu.router.webview;

/**
 * desription: 网课详情路由bean<br/>
 */
public class NetClassDetailRouterBean extends WebViewRouterBaseBean {

    private int classid;
    private int producttype;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getProducttype() {
        return producttype;
    }

    public void setProducttype(int producttype) {
        this.producttype = producttype;
    }
}

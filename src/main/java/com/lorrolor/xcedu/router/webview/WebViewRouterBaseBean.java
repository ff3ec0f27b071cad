package com.lorrolor.xcedu.router.webview;

/**
 * desription: H5页面路由bean的基类，type 为 WebViewRouterType 中的页面类型<br/>
 */

public class WebViewRouterBaseBean {

    /**
     * type : number【页面类型】
     */
    private int type;

    /**
     * Defaults to 0 when never set; callers choose the page from this value.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Carries the gourl address from a message's routing info, which skipWeb hands to PageRouterUtil.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 跳转WebView实体
 *
 */

public class WebViewRouterBean {

    /**
     * gourl : String 地址
     */

    private String gourl;
    public String getGourl() {
        return gourl;
    }

    public void setGourl(String gourl) {
        this.gourl = gourl;
    }

}

package com.lorrolor.xcedu.router.webview;

/**
 * desription: webview 路由类型<br/>
 */
public class WebViewRouterType {


    /**
     * 听力测试
     */
    public static final int PAGE_TYPE_LISTENING_TEST = 100;

    /**
     * 网课详情
     */
    public static final int PAGE_TYPE_NET_CLASS_DETAIL = 101;

    /**
     * 网课赠送
     */
    public static final int PAGE_TYPE_NET_CLASS_GIFTS = 1011;

    /**
     * 网课列表
     */
    public static final int PAGE_TYPE_NET_CLASS_LIST = 102;

}

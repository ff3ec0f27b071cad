package com.lorrolor.xcedu.router.webview;

/**
 * desription: 听力测试路由bean<br/>
 */

public class ListeningTestRouterBean extends WebViewRouterBaseBean {

    /**
     * classid : number【网课id】
     */
    private int classid;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }
}

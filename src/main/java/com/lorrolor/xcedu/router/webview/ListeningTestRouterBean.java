package com.lorrolor.xcedu.router.webview;

/**
 * desription: 听力测试路由bean<br/>
 * 字段同 NetClassDetailRouterBean：听力测试也打开网课详情，只读 classid【网课id】
 */

public class ListeningTestRouterBean extends NetClassDetailRouterBean {
}

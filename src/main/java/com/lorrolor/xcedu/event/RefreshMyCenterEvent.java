package com.lorrolor.xcedu.event;

//刷新个人中心页面的事件
public class RefreshMyCenterEvent {
}

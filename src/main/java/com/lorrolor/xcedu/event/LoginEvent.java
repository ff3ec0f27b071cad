package com.lorrolor.xcedu.event;

/**
 * 登陆事件
 */
public class LoginEvent {
}

package com.lorrolor.xcedu.event;

/**
 * 注销事件
 */
public class LogoutEvent {
}

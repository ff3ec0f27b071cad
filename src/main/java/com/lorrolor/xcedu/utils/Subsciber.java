package com.lorrolor.xcedu.utils;

/**
 * 被观察者：TestObserver 通过 subsciber() 返回它所订阅的对象
 */
public interface Subsciber {
}

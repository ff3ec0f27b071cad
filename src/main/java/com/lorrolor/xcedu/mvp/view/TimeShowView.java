/*
 * Single callback, with no arguments, for the end of a countdown.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 倒计时界面：MyTimeUitl 计时结束时回调
 */
public interface TimeShowView {

    void TimeFinish();
}

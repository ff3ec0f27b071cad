package com.lorrolor.xcedu.base;

/**
 * presenter 的基类
 */
public class BasePresenter {
}

/*
 * Callbacks for a code redemption: raw reply string or error message.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 兑换码兑换的结果：成功时是服务器回复的原始字符串
 */
public interface AddVauleView {

    void AddVauleSuccess(String result);

    void AddVauleError(String message);
}

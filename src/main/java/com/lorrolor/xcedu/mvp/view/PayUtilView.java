/*
 * Callbacks without arguments, so callers learn only which outcome happened.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * PayUtil 的结果：订单生成成功或失败，支付成功或未完成
 */
public interface PayUtilView {

    void PaySuccess();

    void PayError();

    void createOrderSuccess();

    void createOrderError();
}

/*
 * Callbacks for an SN code lookup; success gets an already parsed bean, not a string.
 */
package com.lorrolor.xcedu.mvp.view;

import com.lorrolor.xcedu.data.response.qrcode.SNCodeResponseBean;

/**
 * 防伪码（SN 码）查询的结果
 */
public interface ExchangeView {

    void ExchangeSuccess(SNCodeResponseBean bean);

    void ExchangeError(String message);
}

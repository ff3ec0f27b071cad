/*
 * MVP contract for looking up a redeem code. The Model answers through an ObjectCallBackView bound
 * to ExChangeCodeResponseBean, so the View gets the parsed bean on success and only a message on
 * error.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.qrcode.ExChangeCodeResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 兑换码的内容：兑换前查出这个码能换到什么
 */
public interface ChangeInfoContract {

    interface Model {
        void requestChangeCode(Context context, String code, ObjectCallBackView<ExChangeCodeResponseBean> view);
    }

    interface View {
        void ChangeInfoSuccess(ExChangeCodeResponseBean bean);

        void ChangeInfoError(String msg);
    }

    interface Presenter {
        void initModelView(Model model, View view);

        void requestChangeCode(Context context, String code);
    }
}

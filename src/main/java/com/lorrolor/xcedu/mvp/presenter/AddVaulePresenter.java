/*
 * Runs a recharge-by-code request: it checks the code, asks the AddVauleModel to apply it, and
 * reports the result as AddVauleSuccess or AddVauleError on the AddVauleView given to the
 * constructor.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.model.AddVauleModel;
import com.lorrolor.xcedu.mvp.view.AddVauleView;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.utils.StringUtil;

public class AddVaulePresenter {
    private AddVauleModel model;
    private AddVauleView view;

    public AddVaulePresenter(AddVauleModel model, AddVauleView view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 充值
     *
     * @param context
     * @param rechargeCode 充值码
     */
    public void requestAddValueWithCode(Context context, String rechargeCode) {
        // When StringUtil.isEmpty reports the code as empty, the method returns without calling
        // the model, so the view gets neither a success nor an error callback.
        if (StringUtil.isEmpty(rechargeCode)) {
            return;
        }
        model.requestAddValue(context, rechargeCode, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.AddVauleSuccess(result);

            }

            @Override
            public void error(String message) {
                view.AddVauleError(message);


            }
        });

    }

}

/*
 * Requests a BuyClassIdsResponseBean through the model and hands it to BuyClassIdsSuccess, or
 * passes the error message to BuyClassIdsFail. The model and view come from initModelView, which
 * has to run before requestBuyClassIds.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.BuyClassIdsResponseBean;
import com.lorrolor.xcedu.mvp.contract.BuyClassIdsContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class BuyClassIdsPresenter implements BuyClassIdsContract.Presenter {
    private BuyClassIdsContract.Model model;
    private BuyClassIdsContract.View view;

    @Override
    public void initModelView(BuyClassIdsContract.Model model, BuyClassIdsContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestBuyClassIds(Context context) {
        // Only the Context is sent. The anonymous callback reads this presenter's view field at
        // the moment the result arrives, not when the request was made.
        model.requestBuyClassIds(context, new ObjectCallBackView<BuyClassIdsResponseBean>() {
            @Override
            public void onSuccess(BuyClassIdsResponseBean buyClassIdsResponseBean) {
                view.BuyClassIdsSuccess(buyClassIdsResponseBean);
            }

            @Override
            public void onError(String message) {
                view.BuyClassIdsFail(message);
            }
        });
    }
}

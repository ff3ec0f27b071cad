/*
 * Submits a course order through the model with name, the list of ids, oprea, pay and addressID,
 * then forwards the reply string to paySuccess or the message to payError. No value is checked or
 * changed on the way; initModelView must run before sumbitPayFrom.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.VideoOrderContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import java.util.List;

/**
 * 网课下单：回复原样交给页面
 */
public class VideoOrderPresenter implements VideoOrderContract.Presenter {

    private VideoOrderContract.Model model;
    private VideoOrderContract.View view;

    @Override
    public void initModelView(VideoOrderContract.Model model, VideoOrderContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void sumbitPayFrom(Context context, String name, List<Integer> ids, String oprea, String pay, int addressID) {
        model.sumbitPayFrom(context, name, ids, oprea, pay, addressID, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.paySuccess(result);
            }

            @Override
            public void error(String message) {
                view.payError(message);
            }
        });
    }
}

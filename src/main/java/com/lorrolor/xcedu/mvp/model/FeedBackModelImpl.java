/*
 * Submits user feedback text and a contact string through MeService, and passes the service's
 * string reply or error message on unchanged to the caller's RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * Function:意见反馈
 */
public class FeedBackModelImpl implements FeedBackModel {

    @Override
    public void submitFeedBack(Context context, String content, String contact, final RequestResulteView resulteView) {

        // A new MeService is built from the given context on every call, so nothing is kept
        // between submissions.
        MeService service = new MeService(context);
        service.submitAdvice(content, contact, new StringCallBackView() {
            @Override
            public void onSuccess(String response) {
                // The response string goes to success without parsing, so the view must decode it
                // itself.
                resulteView.success(response);
            }

            @Override
            public void onError(String errResponse) {

                resulteView.error(errResponse);
            }
        });

    }
}

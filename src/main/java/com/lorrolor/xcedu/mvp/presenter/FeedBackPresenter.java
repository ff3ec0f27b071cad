/*
 * Submits feedback text and a file argument through FeedBackModel and relays the raw JSON or error
 * message to FeedBackView. The model and view come in through the constructor.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.model.FeedBackModel;
import com.lorrolor.xcedu.mvp.view.FeedBackView;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.utils.StringUtil;

public class FeedBackPresenter {
    private FeedBackModel model;
    private FeedBackView view;
    public FeedBackPresenter(FeedBackModel model, FeedBackView view) {
        this.model = model;
        this.view = view;
    }

    public void submitFeedBack(Context context, String content, String file){
        // Only content is checked. Empty content returns with no callback, while file is passed on
        // whatever its value, null included.
        if (StringUtil.isEmpty(content)){
            return;
        }
        model.submitFeedBack(context, content, file, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.feedSuccess(json);
            }

            @Override
            public void error(String msg) {
                view.feedError(msg);
            }
        });
    }
}

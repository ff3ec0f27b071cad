/*
 * Holds a model and view set by initModelView and offers two separate requests: a rank fetch and a
 * paged history fetch. Each forwards its arguments to the model and passes the raw JSON string or
 * error message to the view's matching Rank or History method. Neither depends on the other, so
 * they may be issued in any order.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.EveryDayRankContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class EveryDayRankPresenter implements EveryDayRankContract.Presenter {
    EveryDayRankContract.Model model;
    EveryDayRankContract.View view;
    @Override
    public void initModelView(EveryDayRankContract.Model model, EveryDayRankContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestRank(Context context, int code) {
        model.requestRank(context, code, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.RankSuccess(json);
            }

            @Override
            public void error(String msg) {
                view.RankError(msg);
            }
        });
    }

    @Override
    public void requestHistory(Context context, int page, int code) {
        // page goes straight to the model, and each page's JSON reaches HistorySuccess on its own,
        // so joining pages together is left to the view.
        model.requestHistory(context, page, code, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.HistorySuccess(json);
            }

            @Override
            public void error(String msg) {
                view.HistoryError(msg);
            }
        });
    }
}

/*
 * Declares the three roles of the daily practice ranking and past records screen. A presenter
 * receives its model and view through initModelView, passes each rank or history request to the
 * model with a RequestResulteView, and then calls the view's success method with the raw JSON
 * string or its error method with the message.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 每日一练的排行和往期记录
 */
public interface EveryDayRankContract {

    interface Model {
        void requestRank(Context context, int subjectId, RequestResulteView resulteView);

        void requestHistory(Context context, int subjectId, int indexTime, RequestResulteView resulteView);
    }

    interface Presenter {
        void initModelView(Model model, View view);

        void requestRank(Context context, int subjectId);

        void requestHistory(Context context, int subjectId, int indexTime);
    }

    interface View {
        void RankSuccess(String json);

        void RankError(String msg);

        void HistorySuccess(String json);

        void HistoryError(String msg);
    }
}

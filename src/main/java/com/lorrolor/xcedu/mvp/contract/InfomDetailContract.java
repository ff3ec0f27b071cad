/*
 * Declares the model calls of a news detail screen. One call fetches the detail by id and the
 * other fetches its comment list; each reply goes to the given RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 资讯详情：详情和评论列表，回复原样交给 RequestResulteView
 */
public interface InfomDetailContract {

    interface Model {
        void requestGetDetail(Context context, String id, RequestResulteView resulteView);

        void requestEvalueDetail(Context context, int type, String targetId, String createId, RequestResulteView resulteView);
    }
}

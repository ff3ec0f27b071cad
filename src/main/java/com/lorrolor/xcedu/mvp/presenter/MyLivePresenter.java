/*
 * Connects three live-class screens to one model: a list screen, a join action and a detail
 * screen. Each init method stores the shared model and one of three view fields. Each request
 * method passes an ObjectCallBackView that forwards the model's success bean or error message to
 * the matching view. The matching init method must be called before a request, since the callback
 * reads that view field when the model answers.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyLiveContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class MyLivePresenter implements MyLiveContract.Presenter {

    /**
     * Each init method replaces this field, so the model from the last init call serves all three
     * requests.
     */
    private MyLiveContract.Model model;

    private MyLiveContract.ListView listView;
    private MyLiveContract.JoinView joinView;
    private MyLiveContract.DetailView detailView;

    @Override
    public void initListView(MyLiveContract.Model model, MyLiveContract.ListView view) {
        this.model = model;
        this.listView = view;
    }

    @Override
    public void initJoinView(MyLiveContract.Model model, MyLiveContract.JoinView view) {
        this.model = model;
        this.joinView = view;
    }

    @Override
    public void initDetailView(MyLiveContract.Model model, MyLiveContract.DetailView view) {
        this.model = model;
        this.detailView = view;
    }


    @Override
    public void requestMyLiveList(Context context, int classFlag, int page, int limit) {
        // All four arguments reach the model unchanged. The presenter keeps no paging state, so
        // the caller must track which page to ask for next.
        model.requestMyLiveList(context, classFlag, page, limit, new ObjectCallBackView<LiveResponseBean>() {
            @Override
            public void onSuccess(LiveResponseBean bean) {
                listView.GetMyLiveSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                listView.GetMyLiveError(msg);
            }
        });
    }

    @Override
    public void requestJoinLive(Context context, int liveId) {
        // A join yields only a common status bean, which is handed to joinView as it is. This
        // presenter does not reload the list after a join.
        model.requestJoinLive(context, liveId, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean bean) {
                joinView.JoinMyLiveSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                joinView.JoinMyLiveError(msg);
            }
        });
    }

    @Override
    public void requestLiveDetail(Context context, int id) {
        // The detail bean goes only to detailView, so a screen bound with just initListView gets
        // nothing from this call.
        model.requestLiveDetail(context, id, new ObjectCallBackView<MyLiveDetailResponseBean>() {
            @Override
            public void onSuccess(MyLiveDetailResponseBean bean) {
                detailView.MyLiveDetailSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                detailView.MyLiveDetailError(msg);
            }
        });
    }
}

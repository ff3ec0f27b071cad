/*
 * Sends network-class requests from screens to a shared model and routes each reply to the view
 * registered for that kind of request. A screen first calls the matching init method, which stores
 * the model and that screen's view here. Each request method then passes its arguments to the
 * model with an anonymous ObjectCallBackView: onSuccess forwards the response bean and onError
 * forwards the error text, both to that one view. All ten init methods write the same model field,
 * so the last one called decides which model serves every later request. Each view has its own
 * field, so one presenter can hold several views at once.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.BuyNetWorkClassInfoResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassCourseListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGiftsResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListConfigResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListDataResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassTrySeeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class NetWorkClassPresenter implements NetWorkClassContract.Presenter {
    /**
     * Read by every request method and replaced by each init method, so after initGroupView and
     * then initListView with different models, both requestGroupNetWorkClass and
     * requestNewWorkClassList use the second model.
     */
    private NetWorkClassContract.Model model;
    /**
     * This field and each view field below start null and are set only by their own init method.
     * The matching request method reads the field only inside its callback, so that init must run
     * before the model replies.
     */
    private NetWorkClassContract.BaseView baseView;
    private NetWorkClassContract.GroupView groupView;
    /**
     * Set by initGiftsView and read only by requestGiftsList's callback.
     */
    private NetWorkClassContract.GiftsView gifsView;
    private NetWorkClassContract.ListView listView;
    private NetWorkClassContract.CourseListView courseListView;
    private NetWorkClassContract.TrySeeListView trySeeListView;
    private NetWorkClassContract.MyListConfigView myListConfigView;
    private NetWorkClassContract.MyListDataView myListDataView;
    private NetWorkClassContract.DetailDataView detailDataView;
    private NetWorkClassContract.BuyNetClassView buyNetClassView;

    @Override
    public void initBaseView(NetWorkClassContract.Model model, NetWorkClassContract.BaseView baseView) {
        this.model = model;
        this.baseView = baseView;
    }

    @Override
    public void initGroupView(NetWorkClassContract.Model model, NetWorkClassContract.GroupView groupView) {
        this.model = model;
        this.groupView = groupView;
    }

    @Override
    public void initGiftsView(NetWorkClassContract.Model model, NetWorkClassContract.GiftsView gifsView) {
        this.model = model;
        this.gifsView = gifsView;
    }

    @Override
    public void initListView(NetWorkClassContract.Model model, NetWorkClassContract.ListView listView) {
        this.model = model;
        this.listView = listView;
    }

    @Override
    public void initCourseListView(NetWorkClassContract.Model model, NetWorkClassContract.CourseListView courseListView) {
        this.model = model;
        this.courseListView = courseListView;
    }

    @Override
    public void initTrySeeListView(NetWorkClassContract.Model model, NetWorkClassContract.TrySeeListView trySeeListView) {
        this.model = model;
        this.trySeeListView = trySeeListView;
    }

    @Override
    public void initMyListConfigView(NetWorkClassContract.Model model, NetWorkClassContract.MyListConfigView myListConfigView) {
        this.model = model;
        this.myListConfigView = myListConfigView;
    }

    @Override
    public void initMyListDataView(NetWorkClassContract.Model model, NetWorkClassContract.MyListDataView myListDataView) {
        this.model = model;
        this.myListDataView = myListDataView;
    }

    @Override
    public void initDetailDataView(NetWorkClassContract.Model model, NetWorkClassContract.DetailDataView detailDataView) {
        this.model = model;
        this.detailDataView = detailDataView;
    }

    @Override
    public void initBuyNetClassView(NetWorkClassContract.Model model, NetWorkClassContract.BuyNetClassView buyNetClassView) {
        this.model = model;
        this.buyNetClassView = buyNetClassView;
    }

    @Override
    public void requestBaseNetWorkClass(Context ctx, int courseId, int sort) {
        // The anonymous callback reads the baseView field when the model replies, not when the
        // request is made, so a view set by a later initBaseView receives the reply.
        model.requestBaseNetWorkClass(ctx, courseId, sort, new ObjectCallBackView<NetWorkClassDetailResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassDetailResponseBean bean) {
                // The bean is forwarded as received, with no null or content check, so the view
                // decides what an empty response means.
                baseView.BaseNetWorkClassSuccess(bean);
            }

            @Override
            public void onError(String info) {
                // info is the model's error text, passed on unchanged with no retry or fallback
                // here.
                baseView.BaseNetWorkClassError(info);
            }
        });
    }

    @Override
    public void requestGroupNetWorkClass(Context ctx, int courseId, int appointmentId) {
        model.requestGroupNetWorkClass(ctx, courseId, appointmentId, new ObjectCallBackView<NetWorkClassGroupResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassGroupResponseBean bean) {
                groupView.GroupNetWorkClassSuccess(bean);
            }

            @Override
            public void onError(String info) {
                groupView.GroupNetWorkClassError(info);
            }
        });
    }

    @Override
    public void requestGiftsList(Context ctx, int courseId, int appointmentId) {
        model.requestGiftsList(ctx, courseId, appointmentId, new ObjectCallBackView<NetWorkClassGiftsResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassGiftsResponseBean bean) {
                gifsView.GiftsListSuccess(bean);
            }

            @Override
            public void onError(String info) {
                gifsView.GiftsListError(info);
            }
        });
    }

    @Override
    public void requestNewWorkClassList(Context ctx, int status, int page, int pageSize, int userType, int subjectId) {
        model.requestNewWorkClassList(ctx, status, page, pageSize, userType, subjectId, new ObjectCallBackView<NetWorkClassListResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassListResponseBean bean) {
                listView.ListSuccess(bean);
            }

            @Override
            public void onError(String info) {
                listView.ListError(info);
            }
        });
    }

    @Override
    public void requestNewWorkClassCourseList(Context ctx, int categoryId) {
        model.requestNewWorkClassCourseList(ctx, categoryId, new ObjectCallBackView<NetWorkClassCourseListResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassCourseListResponseBean bean) {
                courseListView.CourseListSuccess(bean);
            }

            @Override
            public void onError(String info) {
                courseListView.CourseListError(info);
            }
        });
    }

    @Override
    public void requestNewWorkClassTrySeeList(Context ctx, int categoryId) {
        model.requestNewWorkClassTrySeeList(ctx, categoryId, new ObjectCallBackView<NetWorkClassTrySeeListResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassTrySeeListResponseBean bean) {
                trySeeListView.TrySeeListSuccess(bean);
            }

            @Override
            public void onError(String info) {
                trySeeListView.TrySeeListError(info);
            }
        });
    }

    @Override
    public void requestNewClassMyListConfig(Context ctx, int userType) {
        model.requestNewClassMyListConfig(ctx, userType, new ObjectCallBackView<NetWorkClassMyListConfigResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassMyListConfigResponseBean bean) {
                myListConfigView.MyListConfigSuccess(bean);
            }

            @Override
            public void onError(String info) {
                myListConfigView.MyListConfigError(info);
            }
        });
    }

    @Override
    public void requestNewClassMyListData(Context ctx, int appointmentId, String order, int status) {
        model.requestNewClassMyListData(ctx, appointmentId, order, status, new ObjectCallBackView<NetWorkClassMyListDataResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassMyListDataResponseBean bean) {
                myListDataView.MyListDataSuccess(bean);
            }

            @Override
            public void onError(String info) {
                myListDataView.MyListDataError(info);
            }
        });
    }

    @Override
    public void requestNewClassDetail(Context ctx, int categoryId, int userType) {
        model.requestNewClassDetail(ctx, categoryId, userType, new ObjectCallBackView<NetWorkClassMyDetailResponseBean>() {
            @Override
            public void onSuccess(NetWorkClassMyDetailResponseBean bean) {
                detailDataView.DetailDataSuccess(bean);
            }

            @Override
            public void onError(String info) {
                detailDataView.DetailDataError(info);
            }
        });
    }

    @Override
    public void requestBuyNewClassInfo(Context ctx, int categoryId) {
        model.requestBuyNewClassInfo(ctx, categoryId, new ObjectCallBackView<BuyNetWorkClassInfoResponseBean>() {
            @Override
            public void onSuccess(BuyNetWorkClassInfoResponseBean bean) {
                buyNetClassView.BuyNetClassSuccess(bean);
            }

            @Override
            public void onError(String info) {
                buyNetClassView.BuyNetClassError(info);
            }
        });
    }
}

/*
 * Shows the home page's live-course section: setData hides both states, then shows the list only
 * when the response has at least one item, and setNormal shows the placeholder. Tapping an item
 * joins it through MyLivePresenter behind a loading dialog, with the result arriving in
 * JoinMyLiveSuccess or JoinMyLiveError. Entering a live room is passed on to the ItemListener that
 * HomeFragment sets.
 */
package com.lorrolor.xcedu.index.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyLiveContract;
import com.lorrolor.xcedu.mvp.model.MyLiveModel;
import com.lorrolor.xcedu.mvp.presenter.MyLivePresenter;
import com.lorrolor.xcedu.mylive.list.LiveListAdapter;
import com.lorrolor.xcedu.mylive.list.MyLiveListActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.T;

/**
 * 首页直播列表
 */

public class LiveHolder extends EasyViewHolder<View, LiveResponseBean> implements MyLiveContract.JoinView {
    @BindView(R.id.home_fragment_live_normal_layout)
    ImageView normalLayout;
    @BindView(R.id.home_fragment_live_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.home_fragment_live_listview)
    RecyclerView listview;

    private LiveListAdapter adapter;
    private Context mContext;
    private MyLivePresenter presenter;
    private AlertDialog mShowDialog;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Set by the fragment after construction; gotoLive taps are dropped while it is null.
     */
    private ItemListener itemListener;

    public LiveHolder(Context context, View root) {
        super(context, root);
        mContext = context;
        presenter = new MyLivePresenter();
        presenter.initJoinView(new MyLiveModel(), this);
        // Nested scrolling is off so the list does not scroll on its own inside the page's refresh
        // container.
        listview.setNestedScrollingEnabled(false);
    }

    @Override
    public void setData(LiveResponseBean data) {
        super.setData(data);
        //布局设置为Gone
        normalLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Null data, a null list and an empty list all leave both layouts hidden, so the section
        // takes no space.
        if (data == null || data.getDatas() == null || data.getDatas().isEmpty()) {
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);

        // The adapter and layout manager are created once, on the first non-empty data; later
        // calls only pass the new list to refresh.
        if (adapter == null) {
            // A one-span vertical grid lays the items out as a single column.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            listview.setLayoutManager(layoutManager);
            adapter = new LiveListAdapter(mContext);
            listview.setAdapter(adapter);
            adapter.setItemListener(new LiveListAdapter.ItemListener() {
                @Override
                public void onClick(int position) {

                    //加入我的直播课堂
                    if (UserCenter.instance().isGotoLogin(mContext)) {
                        return;
                    }

                    // The loading dialog is built once and reshown afterwards; dismissDialog hides
                    // it when the join result arrives.
                    if (null == mShowDialog) {
                        mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
                    } else {
                        mShowDialog.show();
                    }
                    presenter.requestJoinLive(mContext, position);
                }

                @Override
                public void gotoLive(String channelId) {
                    if (itemListener != null) {
                        //跳转直播课堂
                        itemListener.gotoLive(channelId);
                    }
                }
            });
        }

        adapter.refresh(data.getDatas());
    }

    public void setNormal() {
        normalLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.home_fragment_live_more_layout)
    public void onViewClicked() {
        MyLiveListActivity.newIntent(mContext);
    }


    public interface ItemListener {
        void gotoLive(String channelId);
    }


    @Override
    public void JoinMyLiveSuccess(CommonStatusResponseBean bean) {
        dismissDialog();
        if (bean == null || bean.getData() == null) {
        } else {
            // Status 1 means the join succeeded, so the adapter marks the course as joined. Any
            // other status shows the server's message, and a null bean or data only closes the
            // dialog.
            if (bean.getData().getStatus() == 1) {
                //更新当前课程直播报名状态
                adapter.changeStatus();
            } else {
                T.showToast(context, bean.getData().getMessage());
            }
        }
    }

    @Override
    public void JoinMyLiveError(String msg) {
        T.showToast(context, msg);
        dismissDialog();
    }

    //关闭加载弹窗
    public void dismissDialog() {
        // The dialog is not dismissed once the host activity is finishing; the cast requires
        // mContext to be an Activity.
        if (null != mShowDialog && !((Activity) mContext).isFinishing()) {
            mShowDialog.dismiss();
        }
    }
}

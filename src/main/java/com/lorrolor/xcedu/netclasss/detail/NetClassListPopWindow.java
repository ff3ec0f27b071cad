/*
 * Shows the course catalogue as a single-column list in a bottom popup. initData stores the list
 * and, if it is non-empty, creates the adapter and its callbacks. Picking a new entry dismisses
 * the popup and posts a NetClassRefreshUIEvent with 2 and the entry's position, while tapping the
 * current entry only dismisses. showPopUpWindow refuses an empty list with a toast and an event
 * with 3. Closing the popup while nothing is selected posts the same event with 3.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.netclass.NetWorkTryseevideosetsInfoBean;
import com.lorrolor.xcedu.event.NetClassRefreshUIEvent;
import com.lorrolor.xcedu.utils.T;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 显示目录 小列表
 */
public class NetClassListPopWindow {

    /*** 上下文关联信息*/
    protected Context mContext;

    /*** 存储信息 对话框PopuWindow*/
    protected PopupWindow mInstance;

    /*** 保存弹窗布局*/
    protected View contentView;
    /**
     * Null or empty means there is no catalogue, which both initData and showPopUpWindow check.
     */
    private List<NetWorkTryseevideosetsInfoBean> dataList;
    @BindView(R.id.net_class_list_popwindow_recycler)
    RecyclerView recycler;
    private NetClassListPopAdapter mAdapter;

    /***
     * 初始化视图
     *
     * @param context
     */
    public NetClassListPopWindow(Context context) {
        mContext = context;
        // 获取LayoutInflater对象
        contentView = LayoutInflater.from(mContext).inflate(R.layout.net_class_list_popwindow_layout, null, false);
        // 创建一个PopuWidow对象
        mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initView();
        initWindow();
    }

    private void initView() {
        ButterKnife.bind(this, contentView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        //设置为垂直布局，这也是默认的
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(gridLayoutManager);
    }

    private void initWindow() {
        // 设置背景颜色
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        // 设置可以触摸弹出框以外的区域
        mInstance.setOutsideTouchable(true);
        // 设置弹出框可以触摸
        mInstance.setTouchable(true);
    }

    public void initData(List<NetWorkTryseevideosetsInfoBean> infoList) {

        this.dataList = infoList;
        // Returns before any adapter is made, so setPosition and onViewClicked depend on a
        // non-empty list having been passed at least once.
        if (this.dataList == null || this.dataList.isEmpty()) {
            return;
        }
        //创建数据对象
        mAdapter = new NetClassListPopAdapter(mContext);
        //绑定
        recycler.setAdapter(mAdapter);
        //刷新数据
        mAdapter.refresh(dataList);
        mAdapter.setOnItemClickListener(new NetClassListPopAdapter.onItemClickListener() {
            @Override
            public void onCheck(NetWorkTryseevideosetsInfoBean data, int position) {
                mInstance.dismiss();
                // The event carries 2 and the chosen position so subscribers elsewhere can act on
                // the new entry.
                EventBus.getDefault().post(new NetClassRefreshUIEvent(2, position));
            }

            @Override
            public void onHide() {
                mInstance.dismiss();
            }
        });
    }

    /***
     * 设置默认选中状态
     *
     * @param position
     */
    public void setPosition(int position) {
        //选择状态改变
        mAdapter.setmPosition(position);
    }


    /***
     * 在底部显示弹窗，没有目录时提示并返回false
     */
    public boolean showPopUpWindow(View view) {
        // Returns false so the caller knows nothing was shown.
        if (dataList == null || dataList.isEmpty()) {
            T.showToast(mContext, "当前课程暂无目录");
            // Posts the same event with code 3 that is sent when the popup closes with no
            // selection.
            EventBus.getDefault().post(new NetClassRefreshUIEvent(3));
            return false;
        }

        mInstance.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return true;
    }


    @OnClick({R.id.net_class_list_popwindow_gray_background, R.id.net_class_list_popwindow_close, R.id.net_class_list_popwindow_content_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.net_class_list_popwindow_gray_background://点击外部  隐藏对话框
            // The content layout is wired to this handler as well, so a click that it receives
            // also closes the popup.
            case R.id.net_class_list_popwindow_content_layout:
            case R.id.net_class_list_popwindow_close:
                // With no entry ever selected, closing sends event 3 so subscribers learn that no
                // choice was made.
                if (mAdapter.getmPosition() == -1) {
                    EventBus.getDefault().post(new NetClassRefreshUIEvent(3));
                }
                mInstance.dismiss();

        }
    }
}

/*
 * Shows a read-only bottom popup listing the user's registered subjects. It binds its list view
 * and adapter in the constructor and refills the adapter with the given subjects each time it is
 * shown. Taps on the backdrop, the close control or the content layout dismiss it.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.utils.T;

import java.util.List;

public class YibaoPopWindow  {
    protected Context mContext;
    protected View contentView;
    protected PopupWindow mInstance;
    @BindView(R.id.my_center_yibao_pop_list)
    ListView listView;
    private MyYibaoListAdapter mAdapter;

    /**
     * The window is focusable and spans the full width, with its height following the content.
     * initView must run first so listView is bound before the adapter is attached.
     */
    public YibaoPopWindow(Context context) {
        this.mContext = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.my_center_yibao_popup_window_layout, null, false);
        this.mInstance = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initView();
        initWindow();
    }

    public void initView() {
        ButterKnife.bind(this, contentView);
        mAdapter = new MyYibaoListAdapter(mContext);
        listView.setAdapter(mAdapter);
    }

    /**
     * A transparent background together with outside-touchable lets a tap outside the window close
     * it.
     */
    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public void showPopUpWindow(View parent, List<UserInfoResponseBean.SubjectInfoBean> list) {
        // With no subjects, the popup shows a toast and does not open, so the window is never
        // displayed empty.
        if (list == null || list.isEmpty()) {
            T.showToast(mContext, "您还没有已报专业！");
            return;
        }
        // The adapter is refilled on every showing, so the list always reflects the subjects
        // passed in this time.
        mAdapter.refresh(list);
        mInstance.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * All three click sources lead to dismissal, and the switch covers exactly the ids listed in
     * the annotation.
     */
    @OnClick({R.id.my_center_yibao_pop_close, R.id.my_center_yibao_pop_content_layout, R.id.my_center_yibao_pop_gray_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_center_yibao_pop_gray_background:
            case R.id.my_center_yibao_pop_close:
            case R.id.my_center_yibao_pop_content_layout:
                mInstance.dismiss();
                break;

        }
    }
}

/*
 * Shows a list of gifts in a full-width popup placed at the bottom of a parent view. The
 * constructor inflates the layout, wraps it in a focusable PopupWindow, binds the views and gives
 * the recycler a vertical one-column grid. Callers pass the list to initData before
 * showPopUpWindow, because showing is skipped while the stored list is null or empty. Clicks on
 * the gray background, the close control or the content layout all dismiss the window.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.netclass.NetWorkGifsInfoBean;

import java.util.List;

/**
 * @类描述: 赠品弹出框
 */
public class NetClassGiftsPopWindow {
    @BindView(R.id.net_class_gifts_popwindow_recycler)
    RecyclerView recycler;
    protected PopupWindow mInstance;
    protected Context mContext;
    protected View contentView;

    private List<NetWorkGifsInfoBean> giftsList;
    private NetClassGiftsPopAdapter mAdapter;

    public NetClassGiftsPopWindow(Context context) {
        this.mContext = context;
        // Inflated with no parent, so the root's own layout params are ignored; the PopupWindow
        // gives it match-parent width and wrap-content height instead.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.net_class_gifts_popwindow_layout, null, false);
        // The last argument makes the window focusable while it is shown.
        mInstance = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        initView();
        initWindow();
    }

    private void initView() {
        ButterKnife.bind(this, contentView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
    }

    private void initWindow() {
        // A transparent background drawable lets setOutsideTouchable dismiss the window on outside
        // touches.
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public void initData(List<NetWorkGifsInfoBean> giftsList) {
        // The list is stored even when null or empty so showPopUpWindow refuses to show; in that
        // case any earlier adapter is left in place.
        this.giftsList = giftsList;
        if (this.giftsList == null || this.giftsList.isEmpty()){
            return;
        }
        // Each non-empty call builds a new adapter that replaces the previous one.
        mAdapter = new NetClassGiftsPopAdapter(mContext);
        recycler.setAdapter(mAdapter);
        mAdapter.refresh(this.giftsList);
    }

    public void showPopUpWindow(View parent) {

        if (giftsList == null || giftsList.isEmpty()) {
            return;
        }

        mInstance.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    @OnClick({R.id.net_class_gifts_popwindow_gray_background,
            R.id.net_class_gifts_popwindow_close,
            R.id.net_class_gifts_popwindow_content_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.net_class_gifts_popwindow_gray_background:
            case R.id.net_class_gifts_popwindow_close:
            case R.id.net_class_gifts_popwindow_content_layout:
                mInstance.dismiss();
                break;
            default:
                break;
        }
    }
}

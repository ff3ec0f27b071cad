/*
 * Shows a bottom popup where the user picks a group and then a class in that group, and opens the
 * purchase screen for the chosen class. initData stores the response and builds the group row.
 * Choosing a group rebuilds the class row, which selects that group's first class. setMoreView
 * then fills the modules, gifts, cover, subtitle and price for the selected class. Call initData
 * before showPopUpWindow, because showing does nothing while no data is stored. The buy button
 * needs a selected class and a logged-in user before it starts the purchase screen and dismisses
 * the popup.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupClassItemBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupItemBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkModulesInfoBean;
import com.lorrolor.xcedu.ui.net.NetBuyActivity;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

public class NetClassGroupListPopWindow {
    protected Context mContext;
    protected PopupWindow mInstance;
    protected View contentView;
    @BindView(R.id.net_class_froup_list_popwindow_image)
    ImageView image;
    @BindView(R.id.net_class_froup_list_popwindow_title_text)
    TextView titleText;
    @BindView(R.id.net_class_froup_list_popwindow_price_text)
    TextView priceText;
    @BindView(R.id.net_class_froup_list_popwindow_class_group)
    CustomRadioGroup classGroup;
    @BindView(R.id.net_class_froup_list_popwindow_course_group)
    CustomRadioGroup courseGroup;
    @BindView(R.id.net_class_froup_list_popwindow_modules_group)
    CustomRadioGroup modulesGroup;
    @BindView(R.id.net_class_froup_list_popwindow_modules_layout)
    LinearLayout modulesLayout;
    @BindView(R.id.net_class_froup_list_popwindow_gifts_recycler)
    RecyclerView giftsrecycler;
    @BindView(R.id.net_class_froup_list_popwindow_gifts_layout)
    LinearLayout giftsLayout;
    private LayoutInflater inflater;
    private NetWorkClassGroupResponseBean dataBean;
    /**
     * Class whose details are shown and that the buy button purchases; every rebuild of the class
     * row resets it to index 0 of the current group.
     */
    private NetWorkClassGroupClassItemBean selectItemBean;

    public NetClassGroupListPopWindow(Context context) {
        mContext = context;
        // 获取LayoutInflater对象
        contentView = LayoutInflater.from(mContext).inflate(R.layout.net_class_group_list_popwindow_layout, null, false);
        // 创建一个PopuWidow对象
        mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initView();
        initWindow();
    }

    private void initView() {
        // Must run before any bound field is touched; the generated binder assigns the view fields
        // and routes the gray background, close and buy clicks to onViewClicked.
        ButterKnife.bind(this, contentView);
        inflater = LayoutInflater.from(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        giftsrecycler.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the gift list does not handle nested scroll events
        // itself.
        giftsrecycler.setNestedScrollingEnabled(false);
    }

    private void initWindow() {
        // 设置背景颜色
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        // 设置可以触摸弹出框以外的区域
        mInstance.setOutsideTouchable(true);
        // 设置弹出框可以触摸
        mInstance.setTouchable(true);
    }

    public void initData(NetWorkClassGroupResponseBean infoBean) {
        dataBean = infoBean;
        // Replaces all rows with ones built from the new data; infoBean must hold at least one
        // group with at least one class, because index 0 is read without a check.
        setClassView();
    }

    /***
     * 在底部显示弹窗，没有数据时不显示
     */
    public void showPopUpWindow(View view) {
        // Guards against showing an empty popup before initData has supplied a response.
        if (dataBean == null) return;
        mInstance.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.net_class_froup_list_popwindow_gray_background, R.id.net_class_froup_list_popwindow_close, R.id.net_class_froup_list_popwindow_buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.net_class_froup_list_popwindow_gray_background:
            case R.id.net_class_froup_list_popwindow_close:
                mInstance.dismiss();
                break;
            case R.id.net_class_froup_list_popwindow_buy_btn:
                // Stays null only until a class row has been built, so this toast appears when buy
                // is tapped before initData.
                if (selectItemBean == null) {
                    T.showToast(mContext, "请选择要购买的产品！");
                    return;
                }
                //判断是否登陆
                if (UserCenter.instance().isGotoLogin(mContext)) {
                    return;
                }
                // The price is a string and must parse as a double; a null or non-numeric price
                // throws here before the activity starts.
                Intent intent = NetBuyActivity.newInstance(mContext,
                        Double.parseDouble(selectItemBean.getPrice()),
                        selectItemBean.getProductid(),
                        selectItemBean.getProductname(),
                        selectItemBean.getCoverimg()
                        , null);
                mContext.startActivity(intent);
                // 收起弹窗
                mInstance.dismiss();
                break;
            default:
                break;
        }
    }


    public void setClassView() {
        classGroup.removeAllViews();
        classGroup.setVerticalSpacing(15);
        classGroup.setHorizontalSpacing(30);
        for (int i = 0; i < dataBean.getData().getGroups().size(); i++) {
            final NetWorkClassGroupItemBean itemBean = dataBean.getData().getGroups().get(i);
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.net_class_group_list_popwindow_radiogroup_item_radio_layout, null);
            rb.setText(itemBean.getGroupname());
            // Each button's id is its index in the groups list, and the listener below uses the
            // clicked id directly as that index; for example, the third group gets id 2 and
            // clicking it loads getGroups().get(2).
            rb.setId(i);
            rb.setChecked(i == 0);
            classGroup.addView(rb);
        }
        // Preselects the first group to match the checked button; an empty groups list throws
        // IndexOutOfBoundsException here.
        setCourseView((dataBean.getData().getGroups().get(0)));
        classGroup.setListener(new CustomRadioGroup.OnclickListener() {
            @Override
            public void onClickView(int id) {
                NetWorkClassGroupItemBean itemBean = dataBean.getData().getGroups().get(id);
                setCourseView(itemBean);
            }
        });
    }

    public void setCourseView(final NetWorkClassGroupItemBean groupItemBean) {
        courseGroup.removeAllViews();
        courseGroup.setVerticalSpacing(15);
        courseGroup.setHorizontalSpacing(30);
        for (int i = 0; i < groupItemBean.getClasses().size(); i++) {
            NetWorkClassGroupClassItemBean itemBean = groupItemBean.getClasses().get(i);
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.net_class_group_list_popwindow_radiogroup_item_radio_layout, null);
            rb.setText(itemBean.getProductname());
            // As in the group row, the id is the class index that the click listener reads back.
            rb.setId(i);
            rb.setChecked(i == 0);
            courseGroup.addView(rb);
        }
        // Selects the first class to match the checked button, so the buy button always has a
        // default after a group is chosen; an empty classes list throws.
        selectItemBean = groupItemBean.getClasses().get(0);
        setMoreView();
        courseGroup.setListener(new CustomRadioGroup.OnclickListener() {
            @Override
            public void onClickView(int id) {
                selectItemBean = groupItemBean.getClasses().get(id);
                setMoreView();
            }
        });
    }


    public void setMoreView() {
        // Returns early only when no class row has been built yet.
        if (selectItemBean == null) return;
        //听课模块
        modulesLayout.setVisibility(View.GONE);
        if (selectItemBean.getModules() != null && !selectItemBean.getModules().isEmpty()) {
            modulesLayout.setVisibility(View.VISIBLE);
            modulesGroup.setVerticalSpacing(15);
            modulesGroup.setHorizontalSpacing(17);

            // Clearing happens only inside this branch, so a class with no modules leaves the old
            // buttons in place but hidden.
            modulesGroup.removeAllViews();
            for (NetWorkModulesInfoBean modulesInfoBean : selectItemBean.getModules()) {
                RadioButton rb = (RadioButton) inflater.inflate(R.layout.net_class_group_list_popwindow_item_radio_layout, null);
                rb.setText(modulesInfoBean.getModulename());
                // Module buttons are disabled because they only list what the class contains and
                // are not selectable.
                rb.setEnabled(false);
                modulesGroup.addView(rb);
            }
        }
        //赠送模块
        giftsLayout.setVisibility(View.GONE);
        if (selectItemBean.getGifts() != null && !selectItemBean.getGifts().isEmpty()) {
            giftsLayout.setVisibility(View.VISIBLE);
            // A fresh adapter is made on each selection, replacing the previous class's gift list.
            NetClassGiftsPopAdapter giftsPopAdapter = new NetClassGiftsPopAdapter(mContext);
            giftsrecycler.setAdapter(giftsPopAdapter);
            giftsPopAdapter.refresh(selectItemBean.getGifts());
        }
        MyAppliction.getInstance().displayRoundImages(image, selectItemBean.getCoverimg(), DisplayUtil.dip2px(mContext, 2.0F));
        titleText.setText(selectItemBean.getSubtitle());
        // Shows the raw price string after a yuan sign, without any formatting.
        priceText.setText("￥" + selectItemBean.getPrice());
    }
}

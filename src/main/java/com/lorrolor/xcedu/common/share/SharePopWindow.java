/*
 * Shows a bottom popup with five share buttons that share a screenshot of a caller-given view. The
 * constructor inflates the layout into a focusable, full-width PopupWindow, binds the buttons and
 * makes outside touches dismiss the popup. showSharePop records the view and title, dims the
 * activity and shows the popup. A click maps its button to a SHARE_MEDIA, renders the view to an
 * image, shares it and dismisses. The Context is cast to Activity, and shareView is only set by
 * showSharePop, so showing must come before any share.
 */
package com.lorrolor.xcedu.common.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.ScreenShot;
import com.lorrolor.xcedu.utils.ShareUtils;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;

public class SharePopWindow {


    protected Context mContext;
    protected PopupWindow mInstance;
    protected View contentView;

    /**
     * Filled by ButterKnife when initView binds this object, which is why it cannot be private.
     */
    @BindView(R.id.share_popwindow_root)
    LinearLayout rootView;
    /**
     * The view rendered into the shared image; it is null until showSharePop runs.
     */
    private LinearLayout shareView;
    private String title;
    private int shareType;

    public SharePopWindow(Context context) {
        this.mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.share_popwindow_layout, null, false);
        // The last argument makes the popup focusable, so it takes input focus while shown.
        mInstance = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initView();
        initWindow();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this, contentView);
    }

    private void initWindow() {
        // Giving the popup a background drawable lets outside touches dismiss it, with the two
        // flags below.
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);

    }

    private void initListener() {
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from showSharePop whether the popup closed after a share or
                // from an outside touch.
                setBackgroundAlpha(1.0f);
            }
        });
    }


    /*-----------------------点击事件--------------------------*/
    @OnClick({R.id.share_popwindow_weixin_share, R.id.share_popwindow_crile_share, R.id.share_popwindow_weibo_share, R.id.share_popwindow_qq_share, R.id.share_popwindow_qqzon_share})
    public void onViewClicked(View view) {
        // An id outside the five bound buttons falls through and does nothing.
        switch (view.getId()) {
            case R.id.share_popwindow_weixin_share:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_popwindow_crile_share:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_popwindow_weibo_share:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.share_popwindow_qq_share:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_popwindow_qqzon_share:
                share(SHARE_MEDIA.QZONE);
                break;
        }
    }


    private void share(SHARE_MEDIA _shareType) {
        // A click that Utils.handleOnDoubleClick reports as repeated is dropped, and the popup
        // stays open.
        if(Utils.handleOnDoubleClick()){
            return;
        }
        // The bitmap is filled with the layout background colour from AnswerColorManger before the
        // view is drawn.
        Bitmap bm = ScreenShot.getBitmapByView(mContext, shareView, AnswerColorManger.getInstance(mContext).getmLayoutBgColor());
        String imgPath = ScreenShot.savePic(bm);
        // An empty title falls back to the fixed text, and mContext must be an Activity for the
        // cast.
        ShareUtils.shareImg((Activity) mContext, StringUtil.isEmpty(title) ? "示例课堂" : title, imgPath, _shareType);
        mInstance.dismiss();
    }


    /**
     * 显示弹出层
     */
    public void showSharePop(LinearLayout shareView, String title) {
        this.title = title;
        this.shareView = shareView;
        // Dims before showing, so for example 0.5 darkens the whole activity window to half
        // brightness until onDismiss resets it to 1.0.
        setBackgroundAlpha(0.5f);
        mInstance.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);

    }


    public void setBackgroundAlpha(float bgAlpha) {

        // Only null is checked here; a non-Activity context would fail at the cast below.
        if (mContext == null) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);

    }
}

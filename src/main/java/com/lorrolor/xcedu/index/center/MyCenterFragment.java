/*
 * Runs the personal-center screen. It loads the user profile through MyCenterPresenter and fills
 * the header, the advisor name and the reported and intended subject lists from the result. A load
 * is triggered by a pull-to-refresh, by LoginEvent or RefreshMyCenterEvent over EventBus, by an OK
 * result from the profile or settings screens, and by onShow while no load has yet succeeded.
 * Every tap first goes through the UserCenter login check and then routes to another screen or
 * popup, and most routes depend on mDataInfom from the last successful load. The advisor dialog
 * can download an image with BitmapService and save it to the gallery.
 */
package com.lorrolor.xcedu.index.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.event.LoginEvent;
import com.lorrolor.xcedu.event.RefreshMyCenterEvent;
import com.lorrolor.xcedu.message.MessageActivity;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.mvp.model.MyCenterModel;
import com.lorrolor.xcedu.mvp.presenter.MyCenterPresenter;
import com.lorrolor.xcedu.net.BitmapService;
import com.lorrolor.xcedu.ui.me.AddVauleActivity;
import com.lorrolor.xcedu.ui.me.FeedBackActivity;
import com.lorrolor.xcedu.ui.me.GenuineActivity;
import com.lorrolor.xcedu.ui.me.MyOrderActivity;
import com.lorrolor.xcedu.ui.me.PersionActivity;
import com.lorrolor.xcedu.ui.me.SettingActivity;
import com.lorrolor.xcedu.ui.me.TakeDeliveryActivity;
import com.lorrolor.xcedu.ui.net.NetBookDownActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.ImageUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.weight.XRefreshViewLayout;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心fragment
 */
public class MyCenterFragment extends BaseFragment implements MyCenterContract.UserInfoView {
    /**
     * Request codes for the profile and settings screens. onActivityResult reloads the profile
     * when either returns RESULT_OK.
     */
    public static final int GOTO_PERSION = 1001;
    public static final int GOTO_SETTING = 1002;
    @BindView(R.id.mycenter_fragment_xrefresh)
    XRefreshViewLayout refresh;
    @BindView(R.id.my_center_fragment_root)
    LinearLayout rootView;
    @BindView(R.id.my_center_fragment_teacher_text)
    TextView teacherText;
    /**
     * Request code for the gallery picker opened from the save snackbar. onActivityResult has no
     * case for it.
     */
    public static final int REQUEST_IMAGE = 112;
    @BindView(R.id.my_center_fragment_user_image)
    ImageView userImage;
    @BindView(R.id.my_center_fragment_user_name)
    TextView userName;
    @BindView(R.id.my_center_fragment_user_phone)
    TextView userPhone;
    @BindView(R.id.my_center_fragment_msg_img)
    ImageView msgImg;
    @BindView(R.id.my_center_fragment_yibao_text)
    TextView yibaoText;
    @BindView(R.id.my_center_fragment_yixiang_text)
    TextView yixiangText;

    private Context mContext;
    /**
     * Null until the first successful UserInfoSuccess. Click handlers and the popups read it, and
     * the intent-subject popup writes its subject list back into it.
     */
    private UserInfoResponseBean.DataBean mDataInfom;
    private MyCenterPresenter mPresenter;
    private YiXiangPopWindow yiXiangPopWindow;
    private YibaoPopWindow yibaoPopWindow;
    private AlertDialog mDownDialog;
    /**
     * Set on the first successful load. It stops onShow from requesting again.
     */
    private boolean isSuccess = false;


    @Override
    protected int initInflateView() {
        return R.layout.my_center_fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initCreateView, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();


    }

    /**
     * 控件初始化
     */
    private void initView() {
        // Every context-based call below uses the host activity, so this must run before any load
        // or click.
        mContext = getActivity();
        // Created eagerly, while YiXiangPopWindow is built lazily on its first tap.
        yibaoPopWindow = new YibaoPopWindow(mContext);
        // Only pull-down refresh is enabled. All load-more and pull-up behaviour is switched off.
        refresh.setPullLoadEnable(false);
        refresh.setAutoLoadMore(false);
        refresh.setPullRefreshEnable(true);
        refresh.enableReleaseToLoadMore(false);
        refresh.enableRecyclerViewPullUp(false);
        refresh.enablePullUpWhenLoadCompleted(false);
    }

    /**
     * 注册监听事件
     */
    public void initListener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Each pull-down sends a fresh profile request. UserInfoSuccess or UserInfoError
                // then stops the spinner.
                initData();
            }
        });
    }

    /**
     * 加载个人中心
     */
    private void initData() {
        // The presenter is built once and reused by all later reloads, so every response reaches
        // this fragment's view callbacks.
        if (mPresenter == null) {
            mPresenter = new MyCenterPresenter();
            mPresenter.initModelView(new MyCenterModel(), this);
        }
        mPresenter.requestUserInfo(mContext);

    }

    @OnClick({R.id.my_center_fragment_addvaluer_layout, R.id.my_center_fragment_down_layout, R.id.my_center_fragment_edit_btn
            , R.id.my_center_fragment_feedback_layout, R.id.my_center_fragment_genuine_layout, R.id.my_center_fragment_msg_layout
            , R.id.my_center_fragment_mylive_layout, R.id.my_center_fragment_mynetclass_layout, R.id.my_center_fragment_order_layout
            , R.id.my_center_fragment_setting_layout, R.id.my_center_fragment_tearcher_layout, R.id.my_center_fragment_user_image
            , R.id.my_center_fragment_user_name, R.id.my_center_fragment_user_phone, R.id.my_center_fragment_yibao_layout
            , R.id.my_center_fragment_yixiang_layout, R.id.my_center_fragment_question_layout})
    public void onViewClicked(View view) {
        // When isGotoLogin returns true, the tap is dropped entirely and none of the routes below
        // run.
        if (UserCenter.instance().isGotoLogin(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.my_center_fragment_addvaluer_layout:
                //增值专区
                Intent addIntent = new Intent(mContext, AddVauleActivity.class);
                addIntent.putExtra("title", getStrWithId(mContext, R.string.addvuale));
                startActivity(addIntent);
                break;
            case R.id.my_center_fragment_question_layout:
                //我的考试
                MyCenterQuestionListActivity.newIntent(mContext);
                break;
            case R.id.my_center_fragment_down_layout:
                //离线缓存
                Intent offCacheIntent = new Intent(mContext, NetBookDownActivity.class);
                startActivity(offCacheIntent);
                break;
            case R.id.my_center_fragment_msg_layout:
                //消息
                startActivity(new Intent(mContext, MessageActivity.class));
                // Resets the icon to the plain message icon, which bindViewData otherwise sets
                // from the notification flag.
                msgImg.setImageResource(R.mipmap.ic_m_massage);
                break;
            case R.id.my_center_fragment_mylive_layout:
                //我的直播
                MyCenterLiveActivity.newIntent(mContext);
                break;
            case R.id.my_center_fragment_mynetclass_layout:
                //我的网课
                MyCenterNetClassListActivity.newIntent(mContext);
                break;
            case R.id.my_center_fragment_tearcher_layout:
                //我的任课老师
                showMyTeacherDialog();

                break;
            case R.id.my_center_fragment_user_image:
            case R.id.my_center_fragment_edit_btn:
            case R.id.my_center_fragment_user_name:
            case R.id.my_center_fragment_user_phone: {
                //资料
                if (!Utils.isNet(mContext)) {
                    T_ERROR(mContext);
                    return;
                }
                Intent peInfomIntent = new Intent(mContext, PersionActivity.class);
                // mDataInfom is passed as-is and may still be null if no load has succeeded.
                peInfomIntent.putExtra(PersionActivity.PERINFOM, mDataInfom);
                peInfomIntent.putExtra("title", getString(R.string.persion));
                startActivityForResult(peInfomIntent, GOTO_PERSION);
                break;
            }

            case R.id.my_center_fragment_order_layout:
                //我的订单
                Intent orderIntent = new Intent(mContext, MyOrderActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.my_center_fragment_genuine_layout:
                //真伪验证
                Intent genuineIntent = new Intent(mContext, GenuineActivity.class);
                genuineIntent.putExtra("title", getStrWithId(mContext, R.string.authentic_verification));
                startActivity(genuineIntent);
                break;
            case R.id.my_center_fragment_feedback_layout:
                //意见反馈
                Intent feedBackIntent = new Intent(mContext, FeedBackActivity.class);
                feedBackIntent.putExtra("title", getStrWithId(mContext, R.string.feedbBack));
                startActivity(feedBackIntent);
                break;
            case R.id.my_center_fragment_setting_layout:
                //设置
                Intent settingIntent = new Intent(mContext, SettingActivity.class);
                // Without loaded data, settings opens with only the title extra.
                if (mDataInfom != null) {
                    List<UserInfoResponseBean.ThirdAccountBean> thirdaccount = mDataInfom.getThirdaccount();
                    if (thirdaccount != null && !thirdaccount.isEmpty()) {
                        // Only the first third-party account is used. For example, with two linked
                        // accounts, only list element 0's nickname is sent.
                        settingIntent.putExtra(SettingActivity.WEIXINNAME, mDataInfom.getThirdaccount().get(0).getNickname());
                    }
                    settingIntent.putExtra(SettingActivity.IS_SET_PWD, mDataInfom.isIssetpwd());
                }
                settingIntent.putExtra("title", getStrWithId(mContext, R.string.setting));
                startActivityForResult(settingIntent, GOTO_SETTING);
                break;
            case R.id.my_center_fragment_yibao_layout:
                //已报弹窗
                if (mDataInfom != null) {
                    // The reported-subject popup opens only after a successful load and receives
                    // the list as loaded.
                    yibaoPopWindow.showPopUpWindow(rootView, mDataInfom.getReportedsubjects());
                }
                break;
            case R.id.my_center_fragment_yixiang_layout:
                //意向弹窗
                if (mDataInfom == null) {
                    return;
                }
                // The listener is attached once. It replaces the intent subjects in mDataInfom and
                // rebuilds the intent text without a server reload.
                if (yiXiangPopWindow==null){
                    yiXiangPopWindow = new YiXiangPopWindow(mContext);
                    yiXiangPopWindow.setOnChangeListener(new YiXiangPopWindow.onChangeListener() {
                        @Override
                        public void onSuccess(List<UserInfoResponseBean.SubjectInfoBean> intentsubjects) {
                            mDataInfom.setIntentsubjects(intentsubjects);
                            bindYiXiang();
                        }
                    });
                }
                yiXiangPopWindow.showPopUpWindow(rootView, mDataInfom.getIntentsubjects());
                break;
        }
    }


    /**
     * 展示收货地址弹窗
     */
    private void showDailog() {
        // The sure button opens TakeDeliveryActivity with an empty string argument. Cancel does
        // nothing.
        DialogUtil instance = DialogUtil.getInstance();
        instance.showTitleDialog(mContext
                ,getString(R.string.order_infom_1)
                ,getStringWithId(R.string.sure)
                ,getStringWithId(R.string.cancel),true);
        instance.setTitleClickListener(new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                Intent intent = TakeDeliveryActivity.newInstance(mContext, "");
                startActivity(intent);
            }

            @Override
            public void onCancelClickListener() {

            }
        });
    }

    /**
     * 我的任课老师
     */
    private void showMyTeacherDialog() {
        // Before any data has loaded, this reports the loading string instead of opening the
        // dialog.
        if (mDataInfom == null) {
            T_ERROR(mContext,getStrWithId(R.string.loading));
            return;
        }
        UserInfoResponseBean.AdvisorInfoBean advisor = mDataInfom.getAdvisor();
        if (advisor == null) {
            T_ERROR(mContext, "暂无任课老师");
            return;
        }
        DialogUtil.ShowTeacherVo vo = new DialogUtil.ShowTeacherVo(advisor.getHeadimg(), advisor.getName(),
                advisor.getTelphone(), advisor.getWechatimg());
        DialogUtil.showTeacherDialog(mContext, vo, new DialogUtil.OnDownClickListener() {
            @Override
            public void onClickDown(final String  filepath) {
                // The dialog is kept in a field so saveBitmap's callbacks can close it on both
                // success and failure.
                mDownDialog = DialogUtil.showDialog(mContext, "", "下载中...");
                saveBitmap(filepath);
            }

            @Override
            public void onClickMsg() {
                T.showToast(mContext, getString(R.string.down_error));
            }

            @Override
            public void onClickPhone(String phone) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * 保存图片到相册
     *
     * @param filepath
     */
    private void saveBitmap(String filepath) {
        // The loaded bitmap goes to ImageUtil.saveBitmap, followed by a snackbar and a success
        // toast.
        BitmapService.get_Instance(mContext).requestBitmap(filepath, new BitmapService.BitmapInfaceCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissDialog(mDownDialog);
                ImageUtil.saveBitmap(mContext, bitmap);
                // The snackbar has empty text and carries only the action button that opens an
                // image picker.
                final Snackbar snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(mContext.getResources().getColor(R.color.red_text));
                snackbar.getView().setBackgroundColor(mContext.getResources().getColor(R.color.text_fu_color));
                snackbar.setAction("查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_IMAGE);
                        snackbar.dismiss();
                    }
                });
                snackbar.show();
                T.showToast(mContext, getString(R.string.save_success));
            }

            @Override
            public void onError(String error) {
                dismissDialog(mDownDialog);
                T.showToast(mContext, getString(R.string.down_error));
            }
        });
    }


    @Override
    public void UserInfoSuccess(UserInfoResponseBean mResponse) {
        // The refresh spinner is stopped first, so it stops on every outcome, including the
        // failures below.
        refresh.stopRefresh();
        if (mResponse == null) {
            T_ERROR(mContext);
            return;
        }
        if (mResponse.getData() == null) {
            T_ERROR(mContext, mResponse.getStatus().getMessage());
            return;
        }
        // mDataInfom is replaced only on success, so failed responses keep the previous data on
        // screen.
        isSuccess = true;
        mDataInfom = mResponse.getData();
        bindMyTeacher();
        bindViewData();
        bindYiXiang();
        bindYibao();
        // The delivery-address dialog appears only when the server flags a pending address and the
        // inherited isShow flag is true.
        if (mDataInfom.isIshavewaitaddress() && isShow) {
            showDailog();
        }

    }

    /**
     * 绑定我的老师
     */
    private void bindMyTeacher() {
        // With no advisor, the text is left unchanged, so an earlier name stays visible.
        if (mDataInfom.getAdvisor() != null) {
            teacherText.setText(mDataInfom.getAdvisor().getName());
        }
    }

    /**
     * 绑定个人信息
     */
    private void bindViewData() {
        //个人资料
        String nickName = mDataInfom.getNickname();
        // Names longer than 7 characters are cut to their first 7 characters plus "...". For
        // example, a 9-character name shows as 7 characters and "...", while a name of exactly 7
        // is shown whole.
        if (nickName.length() > 7) {
            nickName = mDataInfom.getNickname().substring(0, 7) + "...";
        }
        userName.setText(nickName);
        userPhone.setText(Utils.phoneData(mDataInfom.getPhone()));
        if (!StringUtil.isEmpty(mDataInfom.getHeadicon())) {
            MyAppliction.getInstance().displayImages(userImage
                    , mDataInfom.getHeadicon(), R.mipmap.wd_icon_tx, true);
        } else {
            userImage.setImageResource(R.mipmap.wd_icon_tx);
        }

        // The message icon reflects the server's notification flag on every load, which overrides
        // the reset made by the message tap.
        if (mDataInfom.isIshavesystemnotify()) {
            msgImg.setImageResource(R.mipmap.m_icon_massage_n);
        } else {
            msgImg.setImageResource(R.mipmap.ic_m_massage);
        }
    }

    /**
     * 绑定已报考试
     */
    private void bindYibao() {
        // Joins the subject names with "、". For example, A and B build "A、B、", the last "、" is at
        // index 3, and substring(0,3) gives "A、B".
        String names = "";
        if (mDataInfom.getReportedsubjects() != null && !mDataInfom.getReportedsubjects().isEmpty()) {
            //循环
            for (UserInfoResponseBean.SubjectInfoBean bean : mDataInfom.getReportedsubjects()) {
                names += bean.getSubjectname() + "、";
            }
            //去掉末尾的分隔符
            names = names.substring(0, names.lastIndexOf("、"));
            yibaoText.setText(names);
        } else {
            // An empty or null list clears the text, so no stale names remain.
            yibaoText.setText("");
        }

    }

    /**
     * 绑定意向考试
     */
    private void bindYiXiang() {
        // Same join as bindYibao. It also runs after each popup change through the popup's
        // listener.
        String names = "";
        if (mDataInfom.getIntentsubjects() != null && !mDataInfom.getIntentsubjects().isEmpty()) {
            //循环
            for (UserInfoResponseBean.SubjectInfoBean bean : mDataInfom.getIntentsubjects()) {
                names += bean.getSubjectname() + "、";
            }
            //去掉末尾的分隔符
            names = names.substring(0, names.lastIndexOf("、"));
            yixiangText.setText(names);
        } else {
            yixiangText.setText("");
        }
    }

    @Override
    public void UserInfoError(String message) {
        // Unlike the success path, the spinner is stopped after the error report. mDataInfom and
        // isSuccess are left unchanged.
        T_ERROR(mContext,message);
        refresh.stopRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns do not reload the profile.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GOTO_PERSION:
                case GOTO_SETTING:
                    initData();
                    break;
            }
        }

    }

    @Override
    public void onShow() {
        super.onShow();
        // Loads only while nothing has succeeded yet, the inherited isShow is true and the user is
        // logged in. The reset on the next line leaves isSuccess false, as the condition already
        // required.
        if (!isSuccess&&isShow&&UserCenter.instance().getLoginStatus()) {
            initData();
            isSuccess = false;
        }
    }

    /**
     * 登录消息
     *
     * @param mEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Login(LoginEvent mEvent) {
        initData();
    }

    /**
     * Also sticky, so a pending refresh request triggers a load right after registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void RefreshInfo(RefreshMyCenterEvent mEvenet) {
        initData();
    }


}

/*
 * Keeps the app's login state in one lazily created UserCenter. The cached UserInfomVo is read
 * from SaveNewUserInfomUtil on first use. setUserInfo is the one place that derives isLogin and
 * hands the user id to SaveUUidUtil, CrashReport, PolyvSDKClient and storage, or blanks them all
 * when given null. loginSuccess runs saveUserInfo, which calls setUserInfo and then registJPush,
 * and then opens HomeActivity and posts EventBus events. toLogin and logOut first wipe stored
 * login data through clearLoginStatus.
 */
package com.lorrolor.xcedu.common;

import android.content.Context;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.event.LoginEvent;
import com.lorrolor.xcedu.event.LogoutEvent;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.event.ShowItemEvent;
import com.lorrolor.xcedu.login.AuthCodeLoginActivity;
import com.lorrolor.xcedu.login.SYLoginViewHolder;
import com.lorrolor.xcedu.push.RegisterTag;
import com.lorrolor.xcedu.utils.SaveNewUserInfomUtil;
import com.lorrolor.xcedu.utils.SaveUUidUtil;
import com.lorrolor.xcedu.utils.SharedUserPhoneUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.PerInfomVo;
import com.lorrolor.xcedu.vo.TokenVo;
import com.lorrolor.xcedu.vo.UserInfomVo;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */
public class UserCenter {
    /**
     * Set only by setUserInfo, so it stays false until initUserInfo or a login runs, even when a
     * user is already stored.
     */
    private boolean isLogin = false;
    /**
     * While true, toLogin returns at once; saveUserInfo and loginSuccess reset it to false.
     */
    private boolean isLoginPage = false;
    private UserInfomVo user;
    private boolean isSYOpen = false;


    /**
     * The JVM initialises this holder on the first instance() call, which creates the single
     * UserCenter at that point.
     */
    private static final class Helper {
        static final UserCenter INSTANCE = new UserCenter();
    }

    public static UserCenter instance() {
        return Helper.INSTANCE;
    }

    private UserCenter() {

    }


    public boolean getLoginStatus() {

        return isLogin;
    }


    /**
     * 获得用户信息到UserCenter
     */
    public void initUserInfo() {

        // Runs the loaded value back through setUserInfo to recompute isLogin and push the id to
        // the SDKs again; it also writes the same value back to storage.
        setUserInfo(getUserInfo());

    }

    /**
     * 从本地获得userInfom
     *
     * @return
     */
    public UserInfomVo getUserInfo() {
        // If storage yields null, user stays null and the next call queries storage again.
        if (user == null) {
            user = SaveNewUserInfomUtil.getInstance().getUserInfom();
        }

        return user;
    }

    /**
     * 获取用户id
     * @return
     */
    public int getUid(){
        try{
          // Any exception here, such as a NullPointerException from a missing data or user object,
          // ends in 0, the same id that isLogin treats as logged out.
          return  getUserInfo().getData().getUser().getId();
        }catch (Exception e){

        }
        return 0;
    }


    public void saveUserInfo(UserInfomVo info, Context context) {
        // A null info leaves all state unchanged and does not register push.
        if (info == null) {
            return;
        }
        UserCenter.instance().setLoginPage(false);
        // setUserInfo must come first because registJPush checks the isLogin value it sets.
        setUserInfo(info);
        registJPush(context);
    }

    /**
     * 登录成功后注册极光推送
     *
     * @param context
     */
    public void registJPush(Context context) {
        // Reads the cached field, so this must run after setUserInfo; a user that setUserInfo did
        // not count as logged in skips push registration silently.
        if(!isLogin)
            return;
        RegisterTag rt = RegisterTag.getInstance(context.getApplicationContext());
        rt.registJG();
        // The push alias is the numeric id as text, so id 42 gives "42".
        rt.setTagAndAlias(String.valueOf(user.getData().getUser().getId()));
    }

    /**
     * 保存用户信息
     * 1，保存到数据库
     * 2，设置本地infom
     *
     * @param info
     */
    public void setUserInfo(UserInfomVo info) {
        this.user = info;
        // For example, a response whose user id is 0 leaves isLogin false, but it is still
        // non-null, so the branch below stores it and records id "0".
        isLogin = (info != null) && (info.getData() != null) && (info.getData().getUser() != null) && (info.getData().getUser().getId() != 0);

        if (info != null) {
            // Reads the id through getUid, so a partial UserInfomVo is recorded with id 0 just as
            // isLogin above treats it.
            SaveUUidUtil.getInstance().putUUID(String.valueOf(getUid()));
            // The crash-report user is the uid and the stored phone joined by "|", so uid 42 gives
            // "42|" followed by the phone.
            CrashReport.setUserId(String.valueOf(getUid()) + "|" + SharedUserPhoneUtil.getInstance().getPhone());
            // The viewer id is read back from SaveUUidUtil after the put above, not taken from
            // info directly.
            PolyvSDKClient.getInstance().setViewerId(SaveUUidUtil.getInstance().getUserId());

            SaveNewUserInfomUtil.getInstance().putUserInfom(user);

        } else {
            // A null info blanks every id set above and deletes the stored user.
            SaveUUidUtil.getInstance().putUUID("");
            CrashReport.setUserId("");
            PolyvSDKClient.getInstance().setViewerId("");
            SaveNewUserInfomUtil.getInstance().delectUserInfom();
        }

    }

    /**
     * 刷新用户信息
     * 因为需要把token存进数据库，这个方法可以用来修改token
     * @param tokeninform
     */
    public void refreshToken(TokenVo.DataBean.TokenBean tokeninform){


        if (tokeninform != null){

            // Needs a cached user with data and user objects, or this throws. Only the stored
            // object changes: isLogin, the saved UUID and the SDK viewer ids keep their old values
            // until setUserInfo runs again.
            user.getData().getUser().setId(tokeninform.getStaffid());
            user.getData().getUser().setToken(tokeninform.getSigntoken());
            user.getData().getUser().setTokenexpire(tokeninform.getExpiretime());
            SaveNewUserInfomUtil.getInstance().putUserInfom(user);
        }
    }


    /**
     * 刷新用户信息
     * @param info  个人信息
     */
    public void refreshUserInfo(PerInfomVo.DataBean info){

        if (info != null){
            //只刷新除了token以外的信息
            try{
                // A missing user object stops the copy at the first failing setter. The exception
                // is swallowed, and whatever user holds is still saved below.
                user.getData().getUser().setId(info.getId());
                user.getData().getUser().setBirthday(info.getBirthday());
                user.getData().getUser().setCity(info.getCity());
                user.getData().getUser().setGender(info.getGender());
                user.getData().getUser().setHeadicon(info.getHeadicon());
                user.getData().getUser().setNickname(info.getNickname());
                user.getData().getUser().setPhone(info.getPhone());
                user.getData().getUser().setProvince(info.getProvince());
            }catch (Exception e){

            }

            SaveNewUserInfomUtil.getInstance().putUserInfom(user);
        }

    }

    /**
     * 修改登录状态，用来决定是否需要登录
     *
     * @param isLoginPage
     */
    public void setLoginPage(boolean isLoginPage) {
        this.isLoginPage = isLoginPage;
    }


    /**
     * 跳转到登录页面
     *
     * @param context
     */
    public void toLogin(Context context) {

        // Clearing comes before the screen choice, so every login attempt starts from a logged-out
        // state.
        if (isLoginPage) {
            return;
        }
        //清除所有登录信息
        clearLoginStatus(context);

        // When Utils.getMobileDateMode returns false, the auth-code screen opens and the SY flag
        // is reset. Otherwise a SYLoginViewHolder is constructed and its reference is not kept.
        if (!Utils.getMobileDateMode(context)){
            AuthCodeLoginActivity.newIntent(context);
            setSYOpen(false);
        }else{
            new SYLoginViewHolder(context);
        }

    }

    /**
     * 是否跳转到登录页面
     * @param context
     * @return
     */
    public boolean isGotoLogin(Context context){

        // Returns true even when toLogin returns early because isLoginPage is set.
        if (isLogin == true){
            return false;
        }else{
            toLogin(context);
            return true;
        }
    }

    /**
     * 清除备登录信息
     */
    private void  clearLoginStatus(Context context){
        // setUserInfo(null) already deletes the stored user and blanks the UUID. The later calls
        // also remove the saved phone and the push tag and alias. isLoginPage and isSYOpen are
        // left as they are.
        setUserInfo(null);//应该是走入此处来清除本地用户信息
        SaveUUidUtil.getInstance().delectUUid();
        SaveNewUserInfomUtil.getInstance().delectUserInfom();
        SharedUserPhoneUtil.getInstance().Delete();
        RegisterTag.getInstance(context.getApplicationContext()).cancleTagAndAlias();
    }

    /**
     * 登出成功
     *
     * @param context
     */
    public void logOut(Context context) {
        clearLoginStatus(context);
        //eventbus移除首页用户信息
        EventBus.getDefault().post(new RefreshTabBarEvent(0));
        EventBus.getDefault().post(new LogoutEvent());
        HomeActivity.newInstance(context);

    }
    /**
     * 一键登录是否打开
     * @return
     */
    public boolean isSYOpen() {
        return isSYOpen;
    }

    /**
     * 设置是否打开
     * @param SYOpen
     */
    public void setSYOpen(boolean SYOpen) {
        isSYOpen = SYOpen;
    }

    /**
     * 登录成功以后，跳转到首页，选中第一个按钮
     */
    public void loginSuccess(UserInfomVo data, Context context) {
        // Reset here as well because saveUserInfo returns early on null data, yet HomeActivity and
        // the events below still run. ShowItemEvent is sticky, so a subscriber that registers
        // after the post still receives it.
        isLoginPage=false;
        UserCenter.instance().saveUserInfo(data,context);
        HomeActivity.newInstance(context);
        EventBus.getDefault().postSticky(new ShowItemEvent(0));
        EventBus.getDefault().post(new RefreshTabBarEvent(0));
        EventBus.getDefault().post(new LoginEvent());
    }
}

/*
 * Drives the login, password-reset, set-password, one-key and WeChat screens as Robolectric
 * activities, with clicks and typed text, and checks the outcome both in the UserCenter singleton
 * and in the server's Store. Codes the screens request are read back with store.codeFor, so each
 * flow waits on the server before typing them. UserCenter outlives a test, so the @After method
 * logs out, and startTheAppAgain wipes saved and in-memory user state by reflection before running
 * the application's onCreate again. The @Before method sets Utils' static lastClickTime to -1000
 * before every test.
 */
package com.lorrolor.xcedu.login;

import static com.lorrolor.xcedu.VideoSupport.click;
import static com.lorrolor.xcedu.VideoSupport.pushAlias;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.ui.me.SettingActivity;
import com.lorrolor.xcedu.mvp.model.LoginModelImpl;
import com.lorrolor.xcedu.mvp.presenter.LoginPresenter;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.utils.SaveNewUserInfomUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.UserInfomVo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.server.Store;

/** The login screens driven as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * Store of the shared server: tests plant users in it, read the codes it issued and check the
     * passwords it saved; it is not reset between tests, so most tests use a phone number of their
     * own.
     */
    private final Store store = StandIn.server().store;

    /**
     * set() with a null target writes the static field.
     */
    @Before
    public void freshTapClock() throws Exception {
        // The clock restarts with each test, the last-tap time is a static: as in a new process
        set(Utils.class, null, "lastClickTime", -1000L);
    }

    /**
     * Clearing the user and the login-page flag keeps the singleton from carrying a login, or an
     * open login page, into the next test.
     */
    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
        UserCenter.instance().setLoginPage(false);
    }

    @Test
    public void codeLoginLandsOnHomeLoggedInAndIsRestoredAtTheNextStart() throws Exception {
        startTheAppAgain(); // the saved user goes to this test's app, not the one the JVM started with
        AuthCodeLoginActivity login = codeLogin("13800005101");
        Button getcode = login.findViewById(R.id.auth_code_login_getcode);
        // The button stays disabled while the countdown that codeLogin waited for is running.
        assertFalse(getcode.isEnabled());
        // Advancing the main looper by 3 seconds moves the countdown from 60 to 57, so it ticks
        // once per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("57秒后重新获取", getcode.getText().toString());
        // A successful code login starts HomeActivity and finishes the login screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        UserInfomVo saved = UserCenter.instance().getUserInfo();
        assertFalse(saved.getData().getUser().getToken().isEmpty());
        // The uid in UserCenter is the id the server stored for this phone.
        assertEquals(store.userByPhone("13800005101").get("id").getAsInt(), UserCenter.instance().getUid());
        // The push alias is the uid written as text.
        assertEquals(String.valueOf(UserCenter.instance().getUid()), pushAlias());

        // Nothing is left in memory now, so the login state can only come from what the first
        // login saved.
        startTheAppAgain();
        assertTrue(UserCenter.instance().getLoginStatus());
        // assertNotSame shows the user was rebuilt from storage rather than kept, and the token
        // equality shows the saved copy carries the token.
        assertNotSame(saved, UserCenter.instance().getUserInfo());
        assertEquals("13800005101", UserCenter.instance().getUserInfo().getData().getUser().getTelphone());
        assertEquals(saved.getData().getUser().getToken(), UserCenter.instance().getUserInfo().getData().getUser().getToken());
    }

    @Test
    public void passwordLogin() {
        // 13800000001 with pass1234 is a user the server has from the start; the assertion below
        // expects its uid to be 1001.
        AuthCodeLoginActivity login = passLogin(open(), "13800000001", "pass1234");
        // The login answer arrives asynchronously, so the uid is read only after the status turns
        // true.
        StandIn.await(() -> UserCenter.instance().getLoginStatus());
        assertEquals(1001, UserCenter.instance().getUid());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsReset() {
        // The account is added straight into the store so there is a password to reset.
        store.addUser("13800005103");
        AuthCodeLoginActivity login = open();
        // The forget-password link belongs to the password-login view, so the screen switches to
        // it first.
        click(login.findViewById(R.id.auth_code_login_password_login));
        click(login.findViewById(R.id.pass_login_activity_forget_password));
        // Robolectric only records started activities; the reset screen is built from the intent
        // the login screen recorded.
        ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(forget, R.id.forget_password_activity_username, "13800005103");
        click(forget.findViewById(R.id.forget_password_activity_getcode));
        // The code exists only once the server has handled the request, filed under the purpose
        // "retrieve".
        StandIn.await(() -> store.codeFor("13800005103", "retrieve") != null);
        type(forget, R.id.forget_password_activity_authcode, store.codeFor("13800005103", "retrieve"));
        type(forget, R.id.forget_password_activity_password1, "fresh5103");
        type(forget, R.id.forget_password_activity_password2, "fresh5103");
        click(forget.findViewById(R.id.forget_password_activity_reset));
        StandIn.await(forget::isFinishing);
        assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());
        // The store keeps the MD5 of a password, so the new one is compared hashed.
        assertEquals(Md5.getMD5String("fresh5103"), store.userByPhone("13800005103").get("password").getAsString());
    }

    @Test
    public void aLoggedInUserSetsAPassword() {
        // Gives UserCenter a logged-in user, which the settings and set-password screens act for.
        codeLogin("13800005104");
        // Settings is built with IS_SET_PWD false; its change-password button then starts
        // SetPassWordActivity.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SettingActivity.class).putExtra(SettingActivity.IS_SET_PWD, false)).setup().get();
        click(settings.findViewById(R.id.setting_change_password_btn));
        Intent toSet = shadowOf(settings).getNextStartedActivity();
        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class, toSet).setup().get();
        type(set, R.id.set_pass_word_activity_pass1, "mine5104");
        type(set, R.id.set_pass_word_activity_pass2, "mine5104");
        click(set.findViewById(R.id.set_pass_word_activity_set));
        StandIn.await(set::isFinishing);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Md5.getMD5String("mine5104"), store.userByPhone("13800005104").get("password").getAsString());
        // Feeding RESULT_OK back plays the return from SetPassWordActivity; settings then shows
        // the old-password field and sets RESULT_OK as its own result.
        shadowOf(settings).receiveResult(toSet, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_old_password_edit).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void oneKeyLoginThroughTheCarrierPage() {
        // The number the login is expected to carry at the end; the finally block clears the
        // property so no other test sees it.
        System.setProperty("shanyan.phone", "13800005105");
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Mobile data is switched on before UserCenter.toLogin, which here starts the
            // carrier's auth page.
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            UserCenter.instance().toLogin(home);
            // The auth page is built from the intent toLogin started.
            Activity page = Robolectric.buildActivity(com.chuanglan.shanyan_sdk.AuthPageActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            assertTrue(UserCenter.instance().isSYOpen());
            // The privacy box is checked before pressing the page's first Button, which findButton
            // finds depth-first.
            OneKeyLoginManager.getInstance().getPrivacyCheckBox().setChecked(true);
            findButton(page.getWindow().getDecorView()).performClick();
            StandIn.await(() -> UserCenter.instance().getLoginStatus());
            assertEquals("13800005105", UserCenter.instance().getUserInfo().getData().getUser().getTelphone());
            assertTrue(page.isFinishing());
        } finally {
            System.clearProperty("shanyan.phone");
        }
    }

    @Test
    public void aNewWeChatUserBindsAPhoneAndIsLoggedIn() {
        AuthCodeLoginActivity login = open();
        // The presenter is called directly with a WeChat code; for this code the login screen goes
        // on to start BindPhoneActivity.
        new LoginPresenter(new LoginModelImpl(), login).getWeiXinLoginContent(login, "logintest-wx-5106");
        // peekNextStartedActivity waits without taking the intent, which the next line then takes.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toBind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        type(bind, R.id.bind_phone_activity_username, "13800005106");
        click(bind.findViewById(R.id.bind_phone_activity_getcode));
        StandIn.await(() -> store.codeFor("13800005106", "bind") != null);
        // No button is clicked: typing the code is enough for the bind screen to log the user in.
        type(bind, R.id.bind_phone_activity_authcode, store.codeFor("13800005106", "bind"));
        StandIn.await(() -> UserCenter.instance().getLoginStatus());
        assertEquals("13800005106", UserCenter.instance().getUserInfo().getData().getUser().getTelphone());
        // The server now stores the openid handed to the bind screen on the newly bound phone.
        assertEquals(toBind.getStringExtra("openid"), store.userByPhone("13800005106").get("openid").getAsString());
    }

    @Test
    public void aWeChatLoginReplyWithoutDataShowsAuthorizationFailedOnEachLoginScreen() {
        // A 200 reply with a status but no data field.
        String reply = "{\"status\":{\"code\":200,\"message\":\"成功\"}}";
        open().WeiXinLoginSuccess(reply);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes each assertion check the toast of that screen alone, not one
        // left by an earlier screen.
        ShadowToast.reset();
        Robolectric.buildActivity(PassLoginActivity.class).setup().get().WeiXinLoginSuccess(reply);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        new SYLoginViewHolder(Robolectric.buildActivity(HomeActivity.class).setup().get()).WeiXinLoginSuccess(reply);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserCenter.instance().getLoginStatus());
    }

    @Test
    public void aWeChatLoginReplyWithoutTheUserLeavesTheAppLoggedOut() throws Exception {
        // Starting from saved state lets the restart at the end show that the reply saved no user.
        startTheAppAgain();
        // The reply has data but no user in it.
        open().WeiXinLoginSuccess("{\"status\":{\"code\":200,\"message\":\"成功\"},\"data\":{\"isbinduser\":true}}");
        assertFalse(UserCenter.instance().getLoginStatus());
        startTheAppAgain();
        assertFalse(UserCenter.instance().getLoginStatus());
    }

    @Test
    public void anEmptyPhoneAWrongCodeAndAWrongPasswordShowTheirMessages() {
        AuthCodeLoginActivity login = open();
        // With no phone typed, asking for a code shows the please_right_phone message.
        click(login.findViewById(R.id.auth_code_login_getcode));
        assertEquals(login.getString(R.string.please_right_phone), ShadowToast.getTextOfLatestToast());

        type(login, R.id.auth_code_login_username, "13800005108");
        ((CheckBox) login.findViewById(R.id.chb_view)).setChecked(true);
        // A code the server did not issue; once it is typed, with the privacy box checked, the
        // screen submits it by itself.
        type(login, R.id.auth_code_login_authcode, "1234");
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The same screen is reused; passLogin switches it to password mode and tries a wrong
        // password for an existing user.
        passLogin(login, "13800000001", "wrong123");
        StandIn.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserCenter.instance().getLoginStatus());
    }

    /** A new process: the singletons' memory is gone, and the app's own start reads what was saved. */
    private static void startTheAppAgain() throws Exception {
        set(SaveNewUserInfomUtil.class, null, "sharedUserUtils", null);
        set(UserCenter.class, UserCenter.instance(), "user", null);
        set(UserCenter.class, UserCenter.instance(), "isLogin", false);
        // EventBus throws when a subscriber registers twice, so the application is unregistered
        // before its onCreate runs again.
        MyAppliction app = MyAppliction.getInstance();
        EventBus.getDefault().unregister(app);
        app.onCreate();
    }

    private static AuthCodeLoginActivity open() {
        // Makes sure the server exists before the screen sends its first request.
        StandIn.server();
        return Robolectric.buildActivity(AuthCodeLoginActivity.class).setup().get();
    }

    /** Sends a code to the phone, reads it as from the SMS and types it in: the screen logs in by itself. */
    private AuthCodeLoginActivity codeLogin(String phone) {
        AuthCodeLoginActivity login = open();
        type(login, R.id.auth_code_login_username, phone);
        click(login.findViewById(R.id.auth_code_login_getcode));
        Button getcode = login.findViewById(R.id.auth_code_login_getcode);
        // The countdown shows its first value only after the get-code request, so the code is then
        // read from the store.
        StandIn.await(() -> getcode.getText().toString().equals("60秒后重新获取"));
        ((CheckBox) login.findViewById(R.id.chb_view)).setChecked(true);
        // Typing the code issued for the purpose "login", with the privacy box checked, starts the
        // login.
        type(login, R.id.auth_code_login_authcode, store.codeFor(phone, "login"));
        StandIn.await(() -> UserCenter.instance().getLoginStatus());
        return login;
    }

    /**
     * Returns without waiting; callers await the outcome they expect.
     */
    private static AuthCodeLoginActivity passLogin(AuthCodeLoginActivity login, String phone, String password) {
        click(login.findViewById(R.id.auth_code_login_password_login));
        ((CheckBox) login.findViewById(R.id.chb_view)).setChecked(true);
        type(login, R.id.pass_login_activity_username, phone);
        type(login, R.id.pass_login_activity_password, password);
        click(login.findViewById(R.id.pass_login_activity_login));
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search of the view tree that returns the first Button; CheckBox is itself a
     * Button subclass, so it is excluded explicitly.
     */
    private static Button findButton(View view) {
        if (view instanceof Button && !(view instanceof CheckBox)) return (Button) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            Button b = findButton(((ViewGroup) view).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    /**
     * Writes a field, private or not, declared on type itself (inherited fields are not found); a
     * null target writes a static field.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}

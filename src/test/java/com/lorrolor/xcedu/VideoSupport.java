package com.lorrolor.xcedu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.videodb.VideoDBHelper;
import com.lorrolor.xcedu.videodb.VideoDBManager;
import com.lorrolor.xcedu.vo.UserInfomVo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;

/**
 * Test helper: a sample user logged in (the login the other test helpers hand on to), a user's
 * tap, the push alias, Wi-Fi, a fresh video database.
 */
public final class VideoSupport {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private VideoSupport() {
    }

    /** Logs the user in through the app's password login, with the subject configuration loaded. */
    public static MyAppliction logIn(String phone, String password) {
        MyAppliction app = StandIn.withSubjects();
        // passWordLogin does not save its reply; this line makes it the user that UserCenter and
        // the other helpers see.
        UserCenter.instance().saveUserInfo(passWordLogin(app, phone, password), app);
        return app;
    }

    /** The server's reply to the app's password login, not saved. */
    public static UserInfomVo passWordLogin(Context context, String phone, String password) {
        // Holds the reply from the login callback; it stays null until PassWordLoginSuccess runs.
        AtomicReference<UserInfomVo> user = new AtomicReference<>();
        UserLoginPresenter login = new UserLoginPresenter();
        login.initPassWordLoginView(new UserLoginModel(), new UserLoginContract.PassWordLoginView() {
            public void PassWordLoginSuccess(UserInfomVo vo) { user.set(vo); }
            // An error sets nothing, so the wait below never sees a user.
            public void PassWordLoginError(String msg) { }
        });
        // The server is sent the MD5 of the password, not the password itself.
        login.passWordLogin(context, phone, Md5.getMD5String(password));
        StandIn.await(() -> user.get() != null);
        return user.get();
    }

    /** The device is on Wi-Fi (Robolectric starts on mobile data, where playing asks first). */
    public static void wifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * A tap a second after the last one, then the main looper runs: the app ignores quicker taps
     * (Utils.handleOnDoubleClick), and ButterKnife's guard against double taps is open again (it
     * reopens on the main looper, which a test may have left).
     */
    public static void click(View view) {
        try {
            // ButterKnife keeps this flag in a static field, so one blocked tap would block every
            // later tap in the run.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so there is no target object.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // 1001 ms is just past the one second the app requires between taps.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
        view.performClick();
        // Runs what the tap posted, including ButterKnife's re-enable, before the test looks at
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The alias in the last alias result that the push service sent to the app's
     * PushMessageReceiver: the logged-in user's id, null once cleared.
     */
    public static String pushAlias() {
        String alias = null;
        // Broadcasts are listed in send order, so the last alias result wins and a later clear
        // gives null; other operations are skipped.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (JPushInterface.OPERATOR_ALIAS.equals(sent.getStringExtra(JPushInterface.EXTRA_OPERATOR))) {
                alias = sent.getStringExtra(JPushInterface.EXTRA_ALIAS);
            }
        }
        return alias;
    }

    /** The video database's helper is a singleton: it opens again in this test's application. */
    public static void freshVideoDb() throws Exception {
        Field manager = VideoDBManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // The open database is finished before its manager is dropped, so the old connection does
        // not stay bound to an earlier application.
        if (manager.get(null) != null) {
            ((VideoDBManager) manager.get(null)).finshDatabase();
        }
        // Both singletons are cleared, so the next use builds them against this test's
        // application.
        manager.set(null, null);
        Field helper = VideoDBHelper.class.getDeclaredField("_singleton");
        helper.setAccessible(true);
        helper.set(null, null);
    }
}

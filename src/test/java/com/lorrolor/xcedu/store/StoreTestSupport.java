package com.lorrolor.xcedu.store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.vo.UserInfomVo;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import butterknife.internal.DebouncingOnClickListener;

/** Test helpers: a sample user logged in through the app's own password login, and clicks. */
public final class StoreTestSupport {

    private StoreTestSupport() {
    }

    public static MyAppliction login(String phone, String password) {
        MyAppliction app = StandIn.withSubjects();
        AtomicReference<UserInfomVo> user = new AtomicReference<>();
        UserLoginPresenter login = new UserLoginPresenter();
        login.initPassWordLoginView(new UserLoginModel(), new UserLoginContract.PassWordLoginView() {
            public void PassWordLoginSuccess(UserInfomVo vo) { user.set(vo); }
            public void PassWordLoginError(String msg) { }
        });
        login.passWordLogin(app, phone, Md5.getMD5String(password));
        StandIn.await(() -> user.get() != null);
        UserCenter.instance().saveUserInfo(user.get(), app);
        return app;
    }

    /**
     * Clicks as a user does, a frame after any earlier click: ButterKnife's debounced listeners take
     * a click only once the previous one's re-enabling ran, which a view that left its window (a
     * dismissed popup, another test's screen) never runs.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.lorrolor.xcedu.netclasss;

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

/** Test helpers: a sample user's login (subject 经济法), and a user's tap. */
public final class NetClassTests {

    private NetClassTests() {
    }

    /**
     * A tap some time after the last one: ButterKnife's guard against double taps is open again
     * (it reopens on the main looper, which a test may have left), and the looper runs after it.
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

    public static MyAppliction login(String phone, String password) {
        MyAppliction app = StandIn.withSubjects();
        app.changeSubject(2, "经济法");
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
}

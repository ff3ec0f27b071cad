package com.lorrolor.xcedu.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.vo.UserInfomVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The login calls as the screens make them: presenter, model, service, stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final UserLoginPresenter presenter = new UserLoginPresenter();
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void setUp() {
        StandIn.server();
        UserLoginContract.Model model = new UserLoginModel();
        presenter.initSendAuthCodeView(model, new UserLoginContract.SendAuthCodeView() {
            public void SendAuthCodeSuccess(CommonStatusResponseBean msg) { result.set(msg); }
            public void SendAuthCodeError(String msg) { result.set(msg); }
        });
        presenter.initAuthCodeLoginView(model, new UserLoginContract.AuthCodeLoginView() {
            public void AuthCodeLoginSuccess(UserInfomVo userInfomVo) { result.set(userInfomVo); }
            public void AuthCodeLoginError(String msg) { result.set(msg); }
        });
        presenter.initPassWordLoginView(model, new UserLoginContract.PassWordLoginView() {
            public void PassWordLoginSuccess(UserInfomVo userInfomVo) { result.set(userInfomVo); }
            public void PassWordLoginError(String msg) { result.set(msg); }
        });
    }

    private Object reply() {
        StandIn.await(() -> result.get() != null);
        return result.getAndSet(null);
    }

    @Test
    public void sendsACodeAndLogsInWithIt() {
        presenter.sendAuthCode(context, "13800000009", "login");
        assertEquals(1, ((CommonStatusResponseBean) reply()).getData().getStatus());
        String code = StandIn.server().store.codeFor("13800000009", "login");
        assertNotNull(code);

        presenter.AuthCodeLogin(context, "13800000009", code);
        UserInfomVo user = (UserInfomVo) reply();
        assertEquals(1, user.getData().getStatus());
        assertEquals("13800000009", user.getData().getUser().getTelphone());
        assertFalse(user.getData().getUser().getToken().isEmpty());
    }

    @Test
    public void aWrongCodeOrABadPhoneIsRefusedWithTheServersMessage() {
        presenter.sendAuthCode(context, "12345", "login");
        CommonStatusResponseBean sent = (CommonStatusResponseBean) reply();
        assertEquals(0, sent.getData().getStatus());
        assertEquals("请输入正确的手机号", sent.getData().getInfo());

        presenter.sendAuthCode(context, "13800000008", "login");
        reply();
        presenter.AuthCodeLogin(context, "13800000008", "000000".equals(StandIn.server().store.codeFor("13800000008", "login")) ? "111111" : "000000");
        UserInfomVo refused = (UserInfomVo) reply();
        assertEquals(0, refused.getData().getStatus());
        assertEquals("验证码错误", refused.getData().getInfo());
    }

    @Test
    public void logsInWithThePasswordAndRefusesAWrongOne() {
        presenter.passWordLogin(context, "13800000001", Md5.getMD5String("pass1234"));
        UserInfomVo user = (UserInfomVo) reply();
        assertEquals(1, user.getData().getStatus());
        assertEquals(1001, user.getData().getUser().getId());

        presenter.passWordLogin(context, "13800000001", Md5.getMD5String("wrong"));
        UserInfomVo refused = (UserInfomVo) reply();
        assertEquals(0, refused.getData().getStatus());
        assertEquals("密码错误", refused.getData().getInfo());
    }
}

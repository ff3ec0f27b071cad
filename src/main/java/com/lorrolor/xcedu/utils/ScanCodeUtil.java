/*
 * Carries out the action for a scanned code through five presenters whose callbacks all land on
 * this one shared object. doIntent keeps the code and context, then starts one of three flows by
 * page name: for qrcodelogin.html a login request, a confirm dialog and a confirm request; for
 * ec.html a lookup that names the product, a confirm dialog and the redeem request, which posts an
 * ExchangeEvent on success; for vc.html a single lookup whose result is shown. Each step runs only
 * after the previous reply passes its check.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.qrcode.ExChangeCodeResponseBean;
import com.lorrolor.xcedu.data.response.qrcode.SNCodeResponseBean;
import com.lorrolor.xcedu.event.ExchangeEvent;
import com.lorrolor.xcedu.mvp.contract.ChangeInfoContract;
import com.lorrolor.xcedu.mvp.contract.QRLoginContract;
import com.lorrolor.xcedu.mvp.contract.QRSureLoginContract;
import com.lorrolor.xcedu.mvp.model.AddVauleModelImpl;
import com.lorrolor.xcedu.mvp.model.ChangeInfoModel;
import com.lorrolor.xcedu.mvp.model.ExchangeModelImpl;
import com.lorrolor.xcedu.mvp.model.QRLoginModel;
import com.lorrolor.xcedu.mvp.model.QRSureLoginModel;
import com.lorrolor.xcedu.mvp.presenter.AddVaulePresenter;
import com.lorrolor.xcedu.mvp.presenter.ChangeInfoPresenter;
import com.lorrolor.xcedu.mvp.presenter.ExchangePresenter;
import com.lorrolor.xcedu.mvp.presenter.QRLoginPresenter;
import com.lorrolor.xcedu.mvp.presenter.QRSureLoginPresenter;
import com.lorrolor.xcedu.mvp.view.AddVauleView;
import com.lorrolor.xcedu.mvp.view.ExchangeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 按扫到的码办事：qrcodelogin.html 网页扫码登录（提交后确认），ec.html 兑换码（查出课程后确认兑换），
 * vc.html 图书防伪码查询。
 */
public class ScanCodeUtil implements QRLoginContract.View, QRSureLoginContract.View, ChangeInfoContract.View, AddVauleView, ExchangeView {

    private static ScanCodeUtil instance;
    private Context mContext;
    /**
     * The code from the latest doIntent; every flow shares it, so a callback reads whatever value
     * it holds when the reply arrives.
     */
    private String mCode;
    private final QRLoginPresenter qrLoginPresenter = new QRLoginPresenter();
    private final QRSureLoginPresenter qrSureLoginPresenter = new QRSureLoginPresenter();
    private final ChangeInfoPresenter changeInfoPresenter = new ChangeInfoPresenter();
    private final AddVaulePresenter addVaulePresenter = new AddVaulePresenter(new AddVauleModelImpl(), this);
    private final ExchangePresenter exchangePresenter = new ExchangePresenter(new ExchangeModelImpl(), this);

    private ScanCodeUtil() {
        qrLoginPresenter.initModelView(new QRLoginModel(), this);
        qrSureLoginPresenter.initModelView(new QRSureLoginModel(), this);
        changeInfoPresenter.initModelView(new ChangeInfoModel(), this);
    }

    public static ScanCodeUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScanCodeUtil();
        }
        // Each call replaces the context used by the callbacks with the caller's.
        instance.mContext = context;
        return instance;
    }

    public void doIntent(Context context, String page, String code) {
        mContext = context;
        mCode = code;
        // An empty code stops here, before any request is sent.
        if (StringUtil.isEmpty(code)) {
            T.showToast(context, R.string.home_scan_failed);
            return;
        }
        // page must not be null, because a switch on a null String throws; unknown pages do
        // nothing.
        switch (page) {
            case "qrcodelogin.html":
                qrLoginPresenter.submitLoginRequest(context, code);
                break;
            case "ec.html":
                changeInfoPresenter.requestChangeCode(context, code);
                break;
            case "vc.html":
                exchangePresenter.requestExchangeWithCode(context, code);
                break;
            default:
        }
    }

    /**
     * 回复里的 data.status 为 1 时返回 true，否则提示 data.info
     */
    private boolean isDone(String result) {
        // Fails on an unparsable reply, a missing data object, or a status other than 1; the first
        // two fall back to the net_error string, the third shows the server's info.
        CommonStatusResponseBean bean = Utils.toObject(result, CommonStatusResponseBean.class);
        if (bean == null || bean.getData() == null) {
            T.showToast(mContext, R.string.net_error);
            return false;
        }
        if (bean.getData().getStatus() != 1) {
            T.showToast(mContext, bean.getData().getInfo());
            return false;
        }
        return true;
    }

    private void confirm(String title, DialogUtil.onTitleClickListener listener) {
        DialogUtil dialog = DialogUtil.getInstance();
        // The listener is attached right after the dialog is shown.
        dialog.showTitleDialog(mContext, title, mContext.getString(R.string.sure), mContext.getString(R.string.cancel), true);
        dialog.setTitleClickListener(listener);
    }

    @Override
    public void QrloginSuccess(String response) {
        if (!isDone(response)) {
            return;
        }
        // The code is copied now because another scan may replace mCode before the user taps Sure;
        // the confirm request then still carries the code that was shown.
        final String token = mCode;
        confirm(mContext.getString(R.string.home_qrlogin_sure), new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                qrSureLoginPresenter.submitLoginSureRequest(mContext, token);
            }

            @Override
            public void onCancelClickListener() {
            }
        });
    }

    @Override
    public void QrloginError(String msg) {
        T.showToast(mContext, msg);
    }

    @Override
    public void QrloginSureSuccess(String response) {
        if (isDone(response)) {
            T.showToast(mContext, R.string.home_qrlogin_done);
        }
    }

    @Override
    public void QrloginSureError(String msg) {
        T.showToast(mContext, msg);
    }

    @Override
    public void ChangeInfoSuccess(ExChangeCodeResponseBean bean) {
        if (bean == null || bean.getData() == null) {
            T.showToast(mContext, R.string.net_error);
            return;
        }
        // Copied for the same reason as the login token, so the redeem request uses the code whose
        // product name was shown.
        final String code = mCode;
        confirm(mContext.getString(R.string.center_exchange_sure, bean.getData().getProductname()), new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                addVaulePresenter.requestAddValueWithCode(mContext, code);
            }

            @Override
            public void onCancelClickListener() {
            }
        });
    }

    @Override
    public void ChangeInfoError(String msg) {
        T.showToast(mContext, msg);
    }

    @Override
    public void AddVauleSuccess(String result) {
        if (isDone(result)) {
            // Parsing again cannot yield null here, because isDone already parsed the same text
            // and found data; the event goes to the default EventBus for any subscribers.
            T.showToast(mContext, Utils.toObject(result, CommonStatusResponseBean.class).getData().getInfo());
            EventBus.getDefault().post(new ExchangeEvent());
        }
    }

    @Override
    public void AddVauleError(String message) {
        T.showToast(mContext, message);
    }

    @Override
    public void ExchangeSuccess(SNCodeResponseBean bean) {
        if (bean == null || bean.getData() == null) {
            T.showToast(mContext, R.string.net_error);
            return;
        }
        SNCodeResponseBean.DataBean data = bean.getData();
        // Status 1 shows the book name above the server message; any other status shows the
        // message alone.
        T.showToast(mContext, data.getStatus() == 1 ? data.getBookname() + "\n" + data.getMessage() : data.getMessage());
    }

    @Override
    public void ExchangeError(String message) {
        T.showToast(mContext, message);
    }
}

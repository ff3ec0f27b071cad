/*
 * Redeems an exchange code in two steps. A button click stores the code in the field and asks
 * ChangeInfoPresenter which product it gives. ChangeInfoSuccess shows a confirm dialog naming that
 * product, and only its sure button sends the stored code through AddVaulePresenter. After a
 * redeem that isStatusDone accepts, the input is cleared and an ExchangeEvent is posted on the
 * EventBus for other screens.
 */
package com.lorrolor.xcedu.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.qrcode.ExChangeCodeResponseBean;
import com.lorrolor.xcedu.event.ExchangeEvent;
import com.lorrolor.xcedu.mvp.contract.ChangeInfoContract;
import com.lorrolor.xcedu.mvp.model.AddVauleModelImpl;
import com.lorrolor.xcedu.mvp.model.ChangeInfoModel;
import com.lorrolor.xcedu.mvp.presenter.AddVaulePresenter;
import com.lorrolor.xcedu.mvp.presenter.ChangeInfoPresenter;
import com.lorrolor.xcedu.mvp.view.AddVauleView;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * 增值专区：输入兑换码，先查出它能兑换的课程，确认后兑换
 */
public class AddVauleActivity extends BaseActivity implements ChangeInfoContract.View, AddVauleView {

    private EditText codeEdit;
    private ChangeInfoPresenter infoPresenter;
    private AddVaulePresenter addVaulePresenter;
    /**
     * The code from the last click; the confirm button redeems this value, not whatever is in the
     * box at that moment.
     */
    private String code;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_center_input);
        // The caller supplies the title in the "title" extra, since this input layout is shared
        // with other screens.
        setActivityTitle(getIntent().getStringExtra("title"));
        codeEdit = findViewById(R.id.center_input_edit);
        codeEdit.setHint(R.string.center_code_hint);
        Button btn = findViewById(R.id.center_input_btn);
        btn.setText(R.string.center_exchange);
        infoPresenter = new ChangeInfoPresenter();
        infoPresenter.initModelView(new ChangeInfoModel(), this);
        addVaulePresenter = new AddVaulePresenter(new AddVauleModelImpl(), this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = getTextStr(codeEdit);
                // An empty code shows the hint text as a toast and sends nothing.
                if (StringUtil.isEmpty(code)) {
                    T.showToast(AddVauleActivity.this, R.string.center_code_hint);
                    return;
                }
                infoPresenter.requestChangeCode(AddVauleActivity.this, code);
            }
        });
    }

    @Override
    public void ChangeInfoSuccess(ExChangeCodeResponseBean bean) {
        // A missing body or data only shows the generic error, and no dialog opens.
        if (bean == null || bean.getData() == null) {
            T_ERROR(this);
            return;
        }
        DialogUtil dialog = DialogUtil.getInstance();
        dialog.showTitleDialog(this, getString(R.string.center_exchange_sure, bean.getData().getProductname()),
                getString(R.string.sure), getString(R.string.cancel), true);
        dialog.setTitleClickListener(new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                // The same code that was just checked is redeemed, so the product shown in the
                // dialog matches what is exchanged.
                addVaulePresenter.requestAddValueWithCode(AddVauleActivity.this, code);
            }

            @Override
            public void onCancelClickListener() {
            }
        });
    }

    @Override
    public void ChangeInfoError(String msg) {
        T_ERROR(this, msg);
    }

    @Override
    public void AddVauleSuccess(String result) {
        // Nothing happens here unless isStatusDone accepts the result.
        if (isStatusDone(result)) {
            codeEdit.setText("");
            // The event carries no fields; subscribers learn only that an exchange succeeded.
            EventBus.getDefault().post(new ExchangeEvent());
        }
    }

    @Override
    public void AddVauleError(String message) {
        T_ERROR(this, message);
    }
}

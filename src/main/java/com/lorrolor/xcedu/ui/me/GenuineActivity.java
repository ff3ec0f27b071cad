/*
 * Looks up a book's anti-counterfeit SN code, using the shared center input layout. The click
 * checks that the code is not empty, clears the old result and asks ExchangePresenter.
 * ExchangeSuccess writes the answer into resultText, and ExchangeError shows a toast.
 */
package com.lorrolor.xcedu.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.qrcode.SNCodeResponseBean;
import com.lorrolor.xcedu.mvp.model.ExchangeModelImpl;
import com.lorrolor.xcedu.mvp.presenter.ExchangePresenter;
import com.lorrolor.xcedu.mvp.view.ExchangeView;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;

/**
 * 真伪验证：输入图书的防伪码（SN 码），显示查询结果
 */
public class GenuineActivity extends BaseActivity implements ExchangeView {

    private EditText codeEdit;
    private TextView resultText;
    private ExchangePresenter presenter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_center_input);
        setActivityTitle(getIntent().getStringExtra("title"));
        codeEdit = findViewById(R.id.center_input_edit);
        codeEdit.setHint(R.string.center_sn_hint);
        resultText = findViewById(R.id.center_input_result_text);
        Button btn = findViewById(R.id.center_input_btn);
        btn.setText(R.string.center_check);
        presenter = new ExchangePresenter(new ExchangeModelImpl(), this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = getTextStr(codeEdit);
                if (StringUtil.isEmpty(code)) {
                    T.showToast(GenuineActivity.this, R.string.center_sn_hint);
                    return;
                }
                // The old result is cleared first, so a result for a previous code is not shown
                // while waiting or after an error.
                resultText.setText("");
                presenter.requestExchangeWithCode(GenuineActivity.this, code);
            }
        });
    }

    @Override
    public void ExchangeSuccess(SNCodeResponseBean bean) {
        // A missing body or data shows only the generic error, and the result area stays empty.
        if (bean == null || bean.getData() == null) {
            T_ERROR(this);
            return;
        }
        SNCodeResponseBean.DataBean data = bean.getData();
        // With status 1 the text is the book name and the message on two lines, for example
        // "bookname" then "message"; any other status shows only the message.
        resultText.setText(data.getStatus() == 1 ? data.getBookname() + "\n" + data.getMessage() : data.getMessage());
    }

    @Override
    public void ExchangeError(String message) {
        T_ERROR(this, message);
    }
}

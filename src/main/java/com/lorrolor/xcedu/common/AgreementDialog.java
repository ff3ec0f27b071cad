/*
 * Builds a consent dialog that the user cannot cancel with back or an outside tap. Its message
 * carries two tappable links, each opening AgreementActivity with a title and a page address. It
 * also has cancel and confirm buttons wired to a caller-supplied Callback. The constructor builds
 * the dialog at once, so showDialog and dismissDialog can be called any time after. Confirm
 * reaches onYes only when the checkbox is ticked; otherwise a toast asks the user to read the
 * agreement. Neither button closes the dialog, so the callback owner decides when to call
 * dismissDialog.
 */
package com.lorrolor.xcedu.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.ui.AgreementActivity;

/**
 * 隐私协议和服务协议
 */
public class AgreementDialog {

    /**
     * Created once by builder() in the constructor, so it is never null afterwards.
     */
    private AlertDialog mDialog;
    /**
     * Must be an Activity: showDialog and dismissDialog cast it to check isFinishing, and
     * gotoAgreement starts activities from it.
     */
    private Context mContext;
    private Callback callback;
    /**
     * Receives the user's choice. It may be null, in which case the buttons do nothing beyond the
     * checkbox toast.
     */
    public interface Callback{
        void onYes();
        void onNo();
    }


    public AgreementDialog(Context mContext, Callback callback) {
        this.mContext = mContext;
        this.callback = callback;
        builder();
    }
    private void builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.Theme_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.agreement_tip_dialog_layout, null);

        TextView agreement = view.findViewById(R.id.agreement_tip_click_agreement);
        final CheckBox chk = view.findViewById(R.id.chb_view);

        String s = "你可以通过阅读完整版《隐私协议》和《服务协议》了解全部的条款内容";
        SpannableStringBuilder ssb=new SpannableStringBuilder();
        ssb.append(s);
        // Offsets count characters of s: index 10 is the opening 《 of 《隐私协议》 and the end 16 is
        // exclusive, so the span covers characters 10..15 including both brackets. Changing s
        // means recomputing all four offsets.
        int index0 = 10;
        int index1 = 16;
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoAgreement("隐私协议","https://www.app-site.example/agreement-policy/reprivacy.html");
            }

            // Both spans draw the same way; only the page they open differs.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#fb595b"));
                ds.setUnderlineText(false); //不显示下划线
                ds.clearShadowLayer(); //去除阴影
            }
        },index0,index1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Second range runs from 《 at 17 to 》 at 22, with end 23 exclusive; index 16 is 和 and
        // stays plain text.
        int index2 = 17;
        int index3 = 23;
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoAgreement("服务协议","https://www.app-site.example/agreement-policy/fuwuxieyi.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#fb595b"));
                ds.setUnderlineText(false); //不显示下划线
                ds.clearShadowLayer(); //去除阴影
            }
        },index2,index3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreement.setText(ssb);
        //让ClickableSpan响应点击
        agreement.setMovementMethod(LinkMovementMethod.getInstance());


        Button no = view.findViewById(R.id.btn_cancal);
        Button yes = view.findViewById(R.id.btn_sure);

        // setCancelable(false) blocks back-key and outside-touch dismissal, so the dialog closes
        // only through dismissDialog.
        mDialog = builder.setView(view).setCancelable(false).create();

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onNo();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unticked, the click shows a toast and returns without reaching
                // onYes.
                if (!chk.isChecked()) {
                  Toast.makeText(mContext, "请阅读服务协议！", Toast.LENGTH_SHORT).show();
                  return;
                }
                if (callback != null) {
                    callback.onYes();
                }
            }
        });
    }
    public void showDialog() {
        // Skips showing while the Activity is finishing, because adding a window for a finishing
        // Activity can throw WindowManager.BadTokenException.
        if (mDialog != null && mContext != null && !((Activity) mContext).isFinishing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        // mDialog is always set by the constructor, so only its showing state and the Activity's
        // state need checks.
        if (mDialog.isShowing()) {
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 打开协议页面
     * @param title
     * @param banner_link
     */
        public void gotoAgreement(String title, String banner_link) {
            // The page link goes into the intent built by AgreementActivity.newInstance, and the
            // title is added as the extra "title".
            Intent intent = AgreementActivity.newInstance(mContext, banner_link, "noshaor", "", "");
            intent.putExtra("title", title);
            mContext.startActivity(intent);
        }
}

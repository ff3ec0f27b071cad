/*
 * Stand-in for Shanyan one-key login's auth page (the sign-in service can't be had; see
 * OneKeyLoginManager): this device's number, masked, a login button, the privacy check box, and the
 * app's own views and loading view, laid out as the app's ShanYanUIConfig says.
 */
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Builds the whole page in code from the manager's shared config, laying out a nav bar and a body
 * frame where the logo, number, slogan, login button and custom views sit by top margins in dp,
 * while the privacy row and brand line sit at the bottom. The app's loading view is laid over
 * everything. Login goes to the manager only while the check box is ticked, and back goes through
 * manager.back(). The page tells the manager it exists after setContentView and withdraws in
 * onDestroy, so check-box and loading calls reach it only in between. Custom and loading views are
 * first removed from any earlier parent, so the same config can serve a page opened again.
 */
public class AuthPageActivity extends Activity {

    CheckBox checkBox;
    private ShanYanUIConfig c;
    private final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();

    static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = manager.config();
        if (c.fullScreen) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));

        FrameLayout nav = new FrameLayout(this);
        nav.setMinimumHeight(dp(50));
        nav.setBackgroundColor(c.authNavTransparent ? Color.TRANSPARENT : c.navColor);
        nav.setVisibility(c.authNavHidden ? View.GONE : View.VISIBLE);
        ImageView back = new ImageView(this);
        back.setImageDrawable(c.navReturnImg);
        back.setVisibility(c.navReturnImgHidden ? View.GONE : View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.back();
            }
        });
        nav.addView(back, at(dp(c.navReturnBtnWidth), dp(c.navReturnBtnHeight), Gravity.TOP | Gravity.LEFT, c.navReturnBtnOffsetX, c.navReturnBtnOffsetY));
        nav.addView(text(c.navText, c.navTextColor, c.navTextSize), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        column.addView(nav, new LinearLayout.LayoutParams(-1, -2));

        FrameLayout body = new FrameLayout(this);
        column.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));
        ImageView logo = new ImageView(this);
        logo.setImageDrawable(c.logoImg);
        logo.setVisibility(c.logoHidden ? View.GONE : View.VISIBLE);
        body.addView(logo, top(dp(c.logoWidth), dp(c.logoHeight), c.logoOffsetY));
        body.addView(text(masked(OneKeyLoginManager.phone()), c.numberColor, c.numberSize), top(-2, -2, c.numFieldOffsetY));
        body.addView(text("认证服务由运营商提供", c.sloganTextColor, c.sloganTextSize), top(-2, -2, c.sloganOffsetY));
        Button login = new Button(this);
        login.setText(c.logBtnText);
        login.setTextColor(c.logBtnTextColor);
        login.setTextSize(unit(), c.logBtnTextSize);
        if (c.logBtnImg != null) login.setBackground(c.logBtnImg);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    manager.login();
                } else {
                    Toast.makeText(AuthPageActivity.this, "请勾选同意协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        body.addView(login, top(dp(c.logBtnWidth), dp(c.logBtnHeight), c.logBtnOffsetY));
        for (final ShanYanUIConfig.CustomView custom : c.customViews) {
            detach(custom.view);
            if (custom.listener != null || custom.finishOnClick) {
                custom.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (custom.listener != null) custom.listener.onClick(v);
                        if (custom.finishOnClick) manager.finishAuthActivity();
                    }
                });
            }
            if (custom.inNavBar) {
                nav.addView(custom.view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
            } else {
                body.addView(custom.view, top(-1, -2, c.logBtnOffsetY + c.logBtnHeight + 20));
            }
        }

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        checkBox.setVisibility(c.checkBoxHidden ? View.GONE : View.VISIBLE);
        privacy.addView(checkBox);
        TextView terms = text("", c.privacyBaseColor, c.privacyTextSize);
        terms.setText(privacyText());
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.addView(terms);
        FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(-2, -2,
                Gravity.BOTTOM | (c.privacyOffsetGravityLeft ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL));
        pp.bottomMargin = dp(c.privacyOffsetBottomY);
        body.addView(privacy, pp);
        TextView brand = text("一键登录服务由闪验提供", c.sloganTextColor, c.sloganTextSize);
        brand.setVisibility(c.shanYanSloganHidden ? View.GONE : View.VISIBLE);
        body.addView(brand, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        if (c.loadingView != null) {
            detach(c.loadingView);
            c.loadingView.setVisibility(View.GONE);
            c.loadingView.setClickable(true);
            root.addView(c.loadingView, new FrameLayout.LayoutParams(-1, -1));
        }
        setContentView(root);
        manager.pageOpened(this);
    }

    void setLoading(boolean visible) {
        if (c.loadingView != null) c.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        manager.back();
    }

    @Override
    protected void onDestroy() {
        manager.pageClosed(this);
        super.onDestroy();
    }

    private CharSequence privacyText() {
        SpannableStringBuilder sb = new SpannableStringBuilder("登录即同意");
        String[][] docs = {{c.privacyOneName, c.privacyOneUrl}, {c.privacyTwoName, c.privacyTwoUrl}};
        for (final String[] doc : docs) {
            if (doc[0] == null) continue;
            if (sb.length() > 5) sb.append("和");
            int start = sb.length();
            sb.append(c.privacySmhHidden ? doc[0] : "《" + doc[0] + "》");
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(doc[1])));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(c.privacyNameColor);
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    private TextView text(String s, int color, int size) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(unit(), size);
        return t;
    }

    private int unit() {
        return c.textSizeIsdp ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_SP;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private FrameLayout.LayoutParams top(int w, int h, int offsetY) {
        return at(w, h, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offsetY);
    }

    private FrameLayout.LayoutParams at(int w, int h, int gravity, int offsetX, int offsetY) {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, h, gravity);
        p.leftMargin = dp(offsetX);
        p.topMargin = dp(offsetY);
        return p;
    }

    private static void detach(View v) {
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
    }
}

/*
 * Holds static helpers plus two pieces of process-wide state: the time of the last accepted click,
 * shared by every caller of handleOnDoubleClick, and one Gson instance used by all JSON helpers.
 * getIMEI reads its id from SaveUUidUtil and initialises it first if needed.
 */
package com.lorrolor.xcedu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用工具：手机号、输入法、防重复点击、网络状态、金额、JSON 转换
 */
public class Utils {

    /**
     * Matches an 11-digit string that starts with 1 and whose second digit is 3 to 9.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 两次点击间隔小于它时算重复点击（毫秒）
     */
    private static final long DOUBLE_CLICK_TIME = 1000;
    /**
     * Starting one interval in the past lets the first click pass even when elapsedRealtime is
     * still below 1000 just after boot, since now - (-1000) is at least 1000.
     */
    private static long lastClickTime = -DOUBLE_CLICK_TIME;

    private static final Gson gson = new Gson();

    /**
     * 是否为 11 位大陆手机号
     */
    public static boolean isPhoneNum(String phone) {
        // Spaces around the number are trimmed before matching.
        return phone != null && PHONE_PATTERN.matcher(phone.trim()).matches();
    }

    /**
     * 手机号中间 4 位显示为 *，如 138****0001；不足 11 位时原样返回
     */
    public static String phoneData(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        // Keeps the first 3 characters, adds four stars, then keeps everything from index 7, so an
        // 11-digit number shows its first 3 and last 4 digits; the input is not trimmed.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 隐藏当前页面的输入法
     */
    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the window's decor view still gives a usable window token.
            view = activity.getWindow().getDecorView();
        }
        hideInputMethod(activity, view);
    }

    /**
     * 隐藏 view 所在窗口的输入法
     */
    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让输入框获得焦点并弹出输入法
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 勾选时显示密码明文，取消时隐藏，光标留在末尾
     */
    public static void showPassWord(CheckBox checkBox, final EditText editText) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor to the end after the change, so typing continues after the
                // existing text.
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /**
     * 防重复点击：距上次点击不到 1 秒时返回 true（这次点击应忽略），否则记下这次并返回 false
     */
    public static synchronized boolean handleOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores changes to the wall clock; the window is global, so a click on
        // one button blocks a click on any other within the same second.
        if (now - lastClickTime < DOUBLE_CLICK_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 设备标识。不读取真实 IMEI（要电话权限，新系统也不再给出），用本机第一次运行时生成并保存的 UUID
     */
    public static String getIMEI(Context context) {
        SaveUUidUtil.initSharedPreference(context.getApplicationContext());
        return SaveUUidUtil.getInstance().getDeviceUUID();
    }

    /**
     * 移动数据（流量）开关是否打开
     */
    public static boolean getMobileDateMode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm.isDataEnabled();
            }
            // Below Android 8.0 the value comes from the hidden getDataEnabled method through
            // reflection; any failure, including a missing method, reports false.
            Method method = TelephonyManager.class.getDeclaredMethod("getDataEnabled");
            return (Boolean) method.invoke(tm);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected active network counts; a network still connecting, or none at all,
        // gives false.
        return info != null && info.isConnected();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * 金额保留两位小数（四舍五入），如 "12.5" 为 "12.50"；空为 "0.00"，不是数字时原样返回
     */
    public static String formatMoney(String money) {
        if (StringUtil.isEmpty(money)) {
            return "0.00";
        }
        try {
            // A BigDecimal built from the string keeps the exact decimal, so "2.675" rounds to
            // "2.68" and "-1.005" to "-1.01", since HALF_UP rounds halves away from zero.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    public static String formatMoney(double money) {
        // valueOf goes through Double.toString, so 2.675 rounds from the text "2.675" to "2.68"
        // rather than from its binary value.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 用 Gson 把 JSON 转成对象
     */
    public static <T> T getGosnT(String json, Class<T> clazz) {
        // Unlike toObject, malformed JSON throws out of this method.
        return gson.fromJson(json, clazz);
    }

    /**
     * JSON 转对象；为空或解析失败时返回 null
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * JSON 数组转 List；为空时是空 List，解析失败时返回 null
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // The parameterized List type makes Gson build clazz elements; a plain List type would
            // give maps instead.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * 按包名启动应用（从通知等非 Activity 的地方调用）
     */
    public static void launchAppByPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Starting from a non-Activity context needs NEW_TASK; a package with no launch intent
            // gives null and nothing is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

/*
 * Turns a link string into a screen to open. Links starting with http: or https: open in
 * AgreementActivity. Any other link is parsed as a Uri, its scheme and host are matched against
 * PageRouterType, and an id query parameter is URL-decoded and passed to the matching detail
 * screen. Daily-exercise links first request the exercise from BankService and open
 * EveryDayActivity only when the reply carries status 200 and a non-zero id. Ids that are missing
 * or not numeric make parseInt throw, and routerPage catches that and only logs it.
 */
package com.lorrolor.xcedu.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.mylive.detail.LiveDetailActivity;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.questionbank.everyday.EveryDayActivity;
import com.lorrolor.xcedu.store.detail.StoreDetailActivity;
import com.lorrolor.xcedu.ui.AgreementActivity;
import com.lorrolor.xcedu.ui.InfomDetailActivity;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DayHomeBeanVo;
import com.lorrolor.xcedu.vo.DayHomeVo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * description：路由跳转工具
 */

public class PageRouterUtil {

    /**
     * 跳转路由页面
     *
     * @param path
     */
    public static void routerPage(String path, Context mContext) {

        // A null or empty path does nothing.
        if (StringUtil.isEmpty(path)) {
            return;
        }

        // The prefix test is case-sensitive, so only lowercase http: and https: links go to the
        // web screen.
        if (path.startsWith("http:") || path.startsWith("https:")) {
            AgreementActivity.newInstance(mContext, path);
        } else {
            try {
                switchRouterPage(path, mContext);
            } catch (NumberFormatException e) {
                LogUtil.d("PageRouter", "跳转参数错误：" + path);
            }
        }

    }

    /**
     * 按跳转指令打开对应页面
     *
     * @param path
     */
    private static void switchRouterPage(String path, Context context) {
        Uri uri = Uri.parse(path);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        String flag = scheme + "://" + host;
        int id = 0;
        switch (flag) {
            case PageRouterType.PAGE_TYPE_HOME_CLASS://课程详情
                // A missing or non-numeric classid makes parseInt throw; routerPage catches it.
                id = Integer.parseInt(getValueDecode(uri.getQueryParameter("classid")));
                NetClassDetailActivity.newIntent(context, "", id);
                break;
            case PageRouterType.PAGE_TYPE_HOME_BOOK:
                id = Integer.parseInt(getValueDecode(uri.getQueryParameter("bookid")));
                StoreDetailActivity.newIntent(context, id);
                break;
            case PageRouterType.PAGE_TYPE_HOME_ARTICLE:
                String valueDecode = getValueDecode(uri.getQueryParameter("articleid"));
                // A link with no articleid opens nothing.
                if (valueDecode == null) {
                    break;
                }
                InfomDetailActivity.newInstance(context, valueDecode);
                break;
            case PageRouterType.PAGE_TYPE_HOME_DAYEXER:
                // A missing or empty courseid becomes "0"; otherwise it is decoded before
                // gotoEveryDay parses it.
                String openid = uri.getQueryParameter("courseid");
                if (StringUtil.isEmpty(openid)) {
                    openid = "0";
                } else {
                    openid = getValueDecode(openid);
                }
                gotoEveryDay(context, openid);
                break;
            case PageRouterType.PAGE_TYPE_HOME_LIVE:
                id = Integer.parseInt(getValueDecode(uri.getQueryParameter("roomid")));
                LiveDetailActivity.newIntent(context, id, 1, "");
                break;
            default:
                LogUtil.d("PageRouter", "没有对应跳转指令：" + path);
                break;
        }
    }

    public static void gotoEveryDay(Context context, String text) {
        try {
            // Empty text gives 0 and "7" gives 7; non-numeric text throws, so no request is sent
            // and the catch below swallows the error.
            int openid = StringUtil.isEmpty(text) ? 0 : Integer.parseInt(text);

            BankService.getInstance(context).reqeustEveryDayExercis(MyAppliction.getInstance().getSubjectDefultId(), openid, new StringCallBackView() {

                @Override
                public void onSuccess(String json) {
                    DayHomeVo dayHomeVo = Utils.getGosnT(json, DayHomeVo.class);
                    // Only status code 200 continues; any other code opens nothing.
                    if (dayHomeVo.getStatus().getCode() == 200) {
                        DayHomeBeanVo data = dayHomeVo.getData();
                        // Nothing opens when data is null or its id is 0.
                        if (data != null && data.getId() != 0) {//表示有每日一练
                            Intent entent = EveryDayActivity.start_Intent(context, data, openid);
                            context.startActivity(entent);
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * url中的转码问题URLDecoder().decode("编码")
     *
     * @param value
     * @return
     */
    private static String getValueDecode(String value) {
        try {
            // Decoding turns "+" into a space and %XX sequences into UTF-8 characters; a null
            // value is returned as null.
            if (value == null) {
                return null;
            }
            // For example, "a%20b+c" decodes to "a b c".
            return URLDecoder.decode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the charset lookup fails, the raw, still-encoded value is returned.
            return value;
        }
    }

}

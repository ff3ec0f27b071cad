/*
 * Turns a JSON string sent from page script into app navigation. routerPage parses it once into
 * the base bean only to read its type, then hands the same raw string to one goto method, which
 * parses it again into the bean class holding the fields that route needs. Listening-test and
 * detail routes start NetClassDetailActivity, the list route starts one of two list activities,
 * and the gift route posts a refresh event instead of opening a screen.
 */
package com.lorrolor.xcedu.router.webview;

import android.content.Context;

import com.lorrolor.xcedu.event.NetClassRefreshUIEvent;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.netclasss.list.NetClassBaseListActivity;
import com.lorrolor.xcedu.netclasss.list.NetClassRecommendListActivity;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * desription: H5页面路由工具类<br/>
 */
public class WebViewRouterUtil {

    /**
     * 路由到对应Activity
     *
     * @param context
     * @param mRouterJsonParam
     */
    public static void routerPage(Context context, String mRouterJsonParam) {

        WebViewRouterBaseBean baseBean = Utils.toObject(mRouterJsonParam, WebViewRouterBaseBean.class);

        try {

            // Anything thrown by a route is caught below and only logged, so the caller never sees
            // it; an unmatched type is logged too. Example: type 102 with producttype 11 reaches
            // gotoNetClassList and opens NetClassRecommendListActivity, while gifts use 1011, not
            // 101.
            switch (baseBean.getType()) {
                case WebViewRouterType.PAGE_TYPE_LISTENING_TEST:
                    gotoListeningTest(context, mRouterJsonParam);
                    break;
                case WebViewRouterType.PAGE_TYPE_NET_CLASS_DETAIL:
                    gotoNetClassDetial(context, mRouterJsonParam);
                    break;
                case WebViewRouterType.PAGE_TYPE_NET_CLASS_LIST:
                    gotoNetClassList(context, mRouterJsonParam);
                    break;
                case WebViewRouterType.PAGE_TYPE_NET_CLASS_GIFTS:
                    gotoNetClassGifts(context, mRouterJsonParam);
                    break;
                default:
                    LogUtil.d("PageRouter", "没有对应跳转指令：" + mRouterJsonParam);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("PageRouter", "跳转异常：" + mRouterJsonParam);
        }

    }


    /**
     * 听力测试
     *
     * @param mRouterJsonParam
     */
    public static void gotoListeningTest(Context context, String mRouterJsonParam) {

        ListeningTestRouterBean mRouterBean = Utils.toObject(mRouterJsonParam, ListeningTestRouterBean.class);

        // Opens the same detail activity as type 101 but passes true as the extra argument.
        NetClassDetailActivity.newIntent(context, "", mRouterBean.getClassid(), true);

    }


    /**
     * 网课详情
     *
     * @param context
     * @param mRouterJsonParam
     */
    public static void gotoNetClassDetial(Context context, String mRouterJsonParam) {
        NetClassDetailRouterBean mRouterBean = Utils.toObject(mRouterJsonParam, NetClassDetailRouterBean.class);
        NetClassDetailActivity.newIntent(context, "", mRouterBean.getClassid());
    }

    /**
     * 网课列表
     *
     * @param context
     * @param mRouterJsonParam
     */
    public static void gotoNetClassList(Context context, String mRouterJsonParam) {

        NetClassListRouterBean mRouterBean = Utils.toObject(mRouterJsonParam, NetClassListRouterBean.class);

        // Any producttype other than 10 or 11 starts no activity and logs nothing.
        if (mRouterBean.getProducttype()== 10) {
            NetClassBaseListActivity.newIntent(context);
        } else  if (mRouterBean.getProducttype()== 11) {
            NetClassRecommendListActivity.newIntent(context);
        }

    }

    /**
     * 网课赠送
     *
     * @param context
     * @param mRouterJsonParam
     */
    public static void gotoNetClassGifts(Context context, String mRouterJsonParam) {
        NetClassDetailRouterBean mRouterBean = Utils.toObject(mRouterJsonParam, NetClassDetailRouterBean.class);
        // No screen is opened here; the event carries 1 and the class id for
        // NetClassRefreshUIEvent subscribers to act on.
        EventBus.getDefault().post(new NetClassRefreshUIEvent(1,mRouterBean.getClassid()));
    }
}

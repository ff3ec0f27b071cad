/*
 * Routes a push-notification payload to a screen. The payload is JSON whose string "key" picks a
 * destination from the constants below and whose "extobj" object carries the ids that destination
 * needs. routerPage parses it, switches on the key and calls one goto method. A null parse result,
 * an absent or unknown key, or an exception thrown while routing sends the user to HomeActivity
 * through openApp. The daily-exercise route first asks BankService for the exercise and opens it
 * only from the success callback.
 */
package com.lorrolor.xcedu.router.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.message.MessageActivity;
import com.lorrolor.xcedu.mylive.detail.LiveDetailActivity;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.netclasss.my.MyNetClassActivity;
import com.lorrolor.xcedu.netclasss.my.detail.MyNetClassDetailActivity;
import com.lorrolor.xcedu.questionbank.everyday.EveryDayActivity;
import com.lorrolor.xcedu.questionbank.index.QuestionBankIndexActivity;
import com.lorrolor.xcedu.store.detail.StoreDetailActivity;
import com.lorrolor.xcedu.ui.InfomDetailActivity;
import com.lorrolor.xcedu.ui.me.OrderInfomActivity;
import com.lorrolor.xcedu.ui.me.TakeDeliveryActivity;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DayHomeBeanVo;
import com.lorrolor.xcedu.vo.DayHomeVo;

/**
 * desp
 * 推送跳转工具类
 */

public class PushRouterUtil {

    //每日一练
    public static final String KEY_PUSH_JUMP_DAYEXER = "dayexer";
    //题库
    public static final String KEY_PUSH_JUMP_QUESTION_INDEX = "questionindex";
    //我的网课列表
    public static final String KEY_PUSH_JUMP_VIDEOSET = "videosetindex";
    //商城-图书详情
    public static final String KEY_PUSH_JUMP_BOOK_DETAIL = "book";
    //文章详情
    public static final String KEY_PUSH_JUMP_ARTICLE = "article";
    //视频详情
    public static final String KEY_PUSH_JUMP_VIDESET = "videset";
    //网课详情
    public static final String KEY_PUSH_JUMP_CLASS = "class";
    //订单详情
    public static final String KEY_PUSH_JUMP_ORDER_DETAIL = "orderdetail";
    //消息列表
    public static final String KEY_PUSH_JUMP_MESSAGE = "messageindex";
    //确认地址
    public static final String KEY_PUSH_JUMP_ADDRESS = "address";
    //直播间
    public static final String KEY_PUSH_JUMP_LIVE_DETAIL = "live";


    /**
     * Example: {"key":"book","extobj":{"bookid":7}} matches KEY_PUSH_JUMP_BOOK_DETAIL and opens
     * StoreDetailActivity for 7. {"key":"Book"} matches nothing, since a String switch compares
     * exactly, so it goes home.
     */
    public static void routerPage(Context context, String jsonInfo) {
        try {
            JSONObject object = JSONObject.parseObject(jsonInfo);
            // Checked before the switch because switching on a null string would throw; this path
            // logs the raw payload and goes home.
            if (object == null || object.getString("key") == null) {
                openApp(context," JSON解析异常：" + jsonInfo);
                return;
            }
            // extobj is read once for all cases; messageindex and address never touch it. For the
            // other keys, a missing extobj or id leaves ext null, or leaves a null Integer to be
            // unboxed into an int parameter. The resulting NullPointerException is caught below
            // and sends the user home.
            JSONObject ext = object.getJSONObject("extobj");
            switch (object.getString("key")) {
                case KEY_PUSH_JUMP_DAYEXER:
                    //每日一练
                    gotoDayExer(context,ext.getInteger("subjectid"), ext.getInteger("couseid"));
                    break;
                case KEY_PUSH_JUMP_QUESTION_INDEX:
                    //题库模块
                    gotoQuestionIndex(context,ext.getInteger("subjectid"));
                    break;
                case KEY_PUSH_JUMP_VIDEOSET:
                    //分期课程
                    gotoMyNetClassIndex(context,ext.getInteger("subjectid"));
                    break;
                case KEY_PUSH_JUMP_BOOK_DETAIL:
                    //商城-图书详情
                    gotoBookInfo(context,ext.getInteger("bookid"));
                    break;
                case KEY_PUSH_JUMP_ARTICLE:
                    //文章详情
                    gotoArticleInfo(context,ext.getInteger("articleid"));
                    break;
                case KEY_PUSH_JUMP_VIDESET:
                    //课程详情-视频列表
                    gotoVideoInfo(context,ext.getInteger("videsetid"));
                    break;
                case KEY_PUSH_JUMP_CLASS:
                    //网课详情
                    gotoNetClassInfo(context,ext.getInteger("classid"));
                    break;
                case KEY_PUSH_JUMP_ORDER_DETAIL:
                    //订单详情
                    gotoOrderDetailInfo(context,ext.getString("ordernum"));
                    break;
                case KEY_PUSH_JUMP_MESSAGE:
                    //消息列表
                    gotoMessageIndex(context);
                    break;
                case KEY_PUSH_JUMP_ADDRESS:
                    //确认地址
                    gotoConfirmAddress(context);
                    break;
                case KEY_PUSH_JUMP_LIVE_DETAIL:
                    //直播
                    gotoLiveDetail(context,ext.getInteger("roomid"));
                    break;

                default:
                    openApp(context,"没有找到对应的跳转, 跳转信息："+jsonInfo);
                    break;
            }
        } catch (Exception e) {
            // Catches JSON errors and any runtime failure from the launchers called in the switch,
            // so such a failure ends at the home screen; only the payload is logged, not the
            // exception.
            openApp(context,"跳转异常, 跳转信息：" + jsonInfo);

        }
    }

    /**
     * Fallback for all three failure paths in routerPage: logs msg, then starts HomeActivity.
     * FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context, and
     * FLAG_ACTIVITY_CLEAR_TOP finishes screens above an existing HomeActivity in that task.
     */
    private static void openApp(Context context,String msg) {

        LogUtil.d("PushRouterUtil", msg);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * The exercise is fetched before any screen opens. The screen starts only when the status code
     * is 200 and data is present with a nonzero id. Any other result, and onError, open nothing
     * and do not call openApp. The payload's couseid arrives as classid and is read inside the
     * callback, so it must stay effectively final.
     */
    private static void gotoDayExer(final Context context, int subjectid, int classid) {
        BankService.getInstance(context).reqeustEveryDayExercis(subjectid, classid, new StringCallBackView() {
            @Override
            public void onSuccess(String result) {
                DayHomeVo dayHomeVo = Utils.getGosnT(result, DayHomeVo.class);
                if (dayHomeVo.getStatus().getCode() == 200) {
                    DayHomeBeanVo data = dayHomeVo.getData();
                    if (data != null && data.getId() != 0) {
                        Intent intent = EveryDayActivity.start_Intent(context, data, classid);
                        context.startActivity(intent);

                    }
                }
            }

            @Override
            public void onError(String msg) {
            }
        });

    }

    private static void gotoQuestionIndex(Context context, int subjectId) {
        QuestionBankIndexActivity.newIntent(context, subjectId);
    }

    private static void gotoMyNetClassIndex(Context context, int subjectId) {
        // When isGotoLogin returns true, the course list is not opened.
        if (UserCenter.instance().isGotoLogin(context)) {
            return;
        }
        MyNetClassActivity.newIntent(context, subjectId);
    }

    private static void gotoBookInfo(Context context, int bookid) {
        StoreDetailActivity.newIntent(context, bookid);
    }

    /**
     * routerPage passes the payload's articleid here; it reaches InfomDetailActivity as a decimal
     * string.
     */
    private static void gotoArticleInfo(Context context, int videsetid) {
        InfomDetailActivity.newInstance(context, String.valueOf(videsetid));
    }

    private static void gotoVideoInfo(Context context, int videoSetId) {
        MyNetClassDetailActivity.newIntent(context, "", videoSetId, 0, 0L);
    }

    private static void gotoNetClassInfo(Context context, int classid) {
        NetClassDetailActivity.newIntent(context, "", classid);
    }

    /**
     * Same steps as the message route: newInstance only builds the Intent, so the title extra is
     * set before it is started here.
     */
    private static void gotoOrderDetailInfo(Context context,String ordernum) {
        Intent intent = OrderInfomActivity.newInstance(context,
                ordernum);

        intent.putExtra("title", context.getResources().getString(R.string.order_detail));
        context.startActivity(intent);
    }

    private static void gotoMessageIndex(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    /**
     * addFlags keeps any flags newInstance set and adds CLEAR_TOP and NEW_TASK, unlike openApp's
     * setFlags, which replaces them.
     */
    private static void gotoConfirmAddress(Context context) {
        Intent intent = TakeDeliveryActivity.newInstance(context, "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void gotoLiveDetail(Context context,int roomId) {
        LiveDetailActivity.newIntent(context,roomId,1,"");
    }
}

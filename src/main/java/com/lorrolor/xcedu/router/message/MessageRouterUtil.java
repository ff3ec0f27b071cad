/*
 * Turns an in-app message's numeric type and JSON routing info into a screen or a review dialog.
 * routerPage switches on the type and hands the JSON to one private handler. That handler converts
 * it with Utils.toObject into a small bean and passes the bean's id or text to an activity
 * launcher or to DialogUtil. Comment (301) and like (302) messages then switch again on the bean's
 * own type to choose an article, question or video. Types with no case go to WebViewRouterUtil,
 * and the class keeps no state, so calls need no order.
 */
package com.lorrolor.xcedu.router.message;

import android.content.Context;
import android.content.Intent;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.index.center.FeedBackDetailActivity;
import com.lorrolor.xcedu.message.MessageVideoActivity;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.netclasss.my.detail.MyNetClassDetailActivity;
import com.lorrolor.xcedu.questionbank.answer.OneAnswerActivity;
import com.lorrolor.xcedu.router.PageRouterUtil;
import com.lorrolor.xcedu.router.webview.WebViewRouterUtil;
import com.lorrolor.xcedu.store.detail.StoreDetailActivity;
import com.lorrolor.xcedu.ui.InfomDetailActivity;
import com.lorrolor.xcedu.ui.me.OrderInfomActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.Utils;

/**
 * 消息跳转工具类
 *
 */

public class MessageRouterUtil {


    /**
     * @param type        跳转类型
     * @param routerInfo  跳转的相关信息--json格式
     */
    public static void routerPage(Context context, int type, String routerInfo) {
        // Each case ends in break, so one handler runs per call, and 201 sitting among the 10x
        // codes does not matter. Example: type 104 reaches skipStore, which opens the store detail
        // screen for the bean's book id.
        switch (type) {
            case 101:
                //头像审核弹窗
                reviewHead(context, routerInfo);
                break;
            case 102:
                //跳转HTML5
                skipWeb(context, routerInfo);
                break;

            case 103:
                //昵称审核弹窗
                reviewNickName(context, routerInfo);
                break;

            case 104:
                //跳转商城详情
                skipStore(context, routerInfo);
                break;

            case 105:
                //跳转网课详情
                skipNetWork(context, routerInfo);

                break;

            case 106:
                //跳转资讯详情
                skipArticle(context, routerInfo);

                break;


            case 201:
                //跳转订单详情
                skipOrder(context, routerInfo);

                break;


            case 107:
                //评论审核弹窗
                reviewCommet(context, routerInfo);

                break;

            case 301:
                //评论跳转文章详情、问题详情、专辑详情
                skipComment(context, routerInfo);
                break;

            case 302:
                //赞跳转文章详情、问题详情、专辑详情
                skipSupper(context, routerInfo);
                break;

            case 108:
                //跳转到视频专辑
                skipVideoInfo(context, routerInfo);

                break;


            case 109:
                //跳转到意见反馈
                skipFeedBack(context, routerInfo);

                break;


            // Unlisted types, including 0 or negative values, are not dropped: the raw routerInfo
            // goes to WebViewRouterUtil, and the log line is written only after that call returns.
            default:
                // 没有对应的type跳转,统一交给WebViewRouterUtil处理
                WebViewRouterUtil.routerPage(context, routerInfo);
                LogUtil.d("MessageRouterUtil", "没有找到对应的type:" + type + " 跳转信息：" + routerInfo);
                break;

        }
    }


    /**
     * 审核头像弹窗
     *
     * @param context
     * @param routerInfo
     */
    private static void reviewHead(Context context, String routerInfo) {

        // The three review handlers share one dialog and differ only by the code they pass with
        // the bean's single field: 2 here with the avatar image, 1 for nicknames, 3 for comments.
        ReviewHeadRouterBean bean = Utils.toObject(routerInfo, ReviewHeadRouterBean.class);
        DialogUtil.getInstance().showMessageReviewDialog(context, 2, bean.getImg());

    }


    /**
     * HTML5----跳转  data : { gourl : (页面地址) }
     *
     * @param context
     * @param routerInfo
     */
    private static void skipWeb(Context context, String routerInfo) {
        // The address is handed to PageRouterUtil rather than opened here, so that util decides
        // how gourl is shown.
        WebViewRouterBean bean = Utils.toObject(routerInfo, WebViewRouterBean.class);
        PageRouterUtil.routerPage(bean.getGourl(), context);

    }


    /**
     * 审核昵称弹窗
     *
     * @param context
     * @param routerInfo
     */
    private static void reviewNickName(Context context, String routerInfo) {

        ReviewNickNameRouterBean bean = Utils.toObject(routerInfo, ReviewNickNameRouterBean.class);
        DialogUtil.getInstance().showMessageReviewDialog(context, 1, bean.getNickname());

    }


    /**
     * 商铺商品详情
     *
     * @param context
     * @param routerInfo
     */
    private static void skipStore(Context context, String routerInfo) {

        SkipStoreRouterBean bean = Utils.toObject(routerInfo, SkipStoreRouterBean.class);
        StoreDetailActivity.newIntent(context, bean.getBookid());


    }


    /**
     * 网课详情界面
     *
     * @param context
     * @param routerInfo
     */
    private static void skipNetWork(Context context, String routerInfo) {

        SkipNetWorkRouterBean bean = Utils.toObject(routerInfo, SkipNetWorkRouterBean.class);

        NetClassDetailActivity.newIntent(context, "", bean.getClassid());

    }

    /**
     * 文章详情界面
     *
     * @param context
     * @param routerInfo
     */
    private static void skipArticle(Context context, String routerInfo) {

        SkipArticleRouterBean bean = Utils.toObject(routerInfo, SkipArticleRouterBean.class);

        // Reuses the three-argument overload with objectId 0; that overload reads only the id, so
        // the 0 has no effect.
        skipArticle(context, bean.getArticleid(), 0);
    }


    /**
     * 跳转订单详情界面
     *
     * @param context
     * @param routerInfo
     */
    private static void skipOrder(Context context, String routerInfo) {

        SkipOrderRouterBean bean = Utils.toObject(routerInfo, SkipOrderRouterBean.class);

        Intent intent = OrderInfomActivity.newInstance(context,
                bean.getOrdernum());

        // OrderInfomActivity.newInstance only builds an Intent, so this handler adds the title
        // extra from the order_detail string resource and must do so before startActivity for the
        // screen to receive it.
        intent.putExtra("title", context.getResources().getString(R.string.order_detail));
        context.startActivity(intent);
    }

    /**
     * 跳转video详情
     *
     * @param context
     * @param routerInfo
     */
    private static void skipVideoInfo(Context context, String routerInfo) {
        SkipVideoRouterBean bean = Utils.toObject(routerInfo, SkipVideoRouterBean.class);
        // Only the video-set id is passed; the push route to the same screen uses a five-argument
        // launcher instead.
        MyNetClassDetailActivity.newIntent(context, bean.getVideosetid());
    }

    /**
     * 跳转意见反馈详情
     *
     * @param context
     * @param routerInfo
     */
    private static void skipFeedBack(Context context, String routerInfo) {


        FeedbackRouterBean bean = Utils.toObject(routerInfo, FeedbackRouterBean.class);
        // The feedback id is the only value the detail screen receives.
        FeedBackDetailActivity.newIntent(context, bean.getAdviceid());

    }

    /**
     * 评论审核弹窗
     *
     * @param context
     * @param routerInfo
     */
    private static void reviewCommet(Context context, String routerInfo) {

        ReviewCommentRouterBean bean = Utils.toObject(routerInfo, ReviewCommentRouterBean.class);

        DialogUtil.getInstance().showMessageReviewDialog(context, 3, bean.getComment());

    }


    /**
     * 跳转文章详情，问题详情，专辑
     *
     * @param context
     * @param routerInfo
     */
    private static void skipComment(Context context, String routerInfo) {

        //{"type": {number}, "targetid": {number}, "objectid": {number}}

        SkipCommentRouterBean bean = Utils.toObject(routerInfo, SkipCommentRouterBean.class);

        // Comment messages use even codes for the target kind: 2 article, 4 question, 6 video,
        // with targetid naming the item. Example: {"type":4,"targetid":15,"objectid":8} opens
        // OneAnswerActivity for 15.
        switch (bean.getType()) {
            case 2:
                //跳转文章
                skipArticle(context, bean.getTargetid(), bean.getObjectid());

                break;
            case 4:
                //跳转问题
                skipQuestion(context,  bean.getTargetid(), bean.getObjectid());

                break;

            case 6:
                //跳转视频
                skipVideo(context,  bean.getTargetid(), bean.getObjectid());

                break;

            // An unknown kind only logs; unlike routerPage's default, nothing is opened.
            default:
                LogUtil.d("MessageRouterUtil", "评论没有找到对应的type:" + bean.getType() + " 跳转信息：" + routerInfo);
                break;
        }

    }

    /**
     * 跳转文章详情，问题详情，专辑
     *
     * @param context
     * @param routerInfo
     */
    private static void skipSupper(Context context, String routerInfo) {

        //{"type": {number}, "targetid": {number}, "objectid": {number}}

        SkipSupperRouterBean bean = Utils.toObject(routerInfo, SkipSupperRouterBean.class);

        // Likes use the odd codes 1, 3 and 5 for the same three targets, so a comment code such as
        // 2 falls to default here and only logs.
        switch (bean.getType()) {
            case 1:
                //跳转文章
                skipArticle(context, bean.getTargetid(), bean.getObjectid());

                break;
            case 3:
                //跳转问题
                skipQuestion(context, bean.getTargetid(), bean.getObjectid());

                break;

            case 5:
                //跳转视频
                skipVideo(context, bean.getTargetid(), bean.getObjectid());

                break;

            default:
                LogUtil.d("MessageRouterUtil", "赞没有找到对应的type:" + bean.getType() + " 跳转信息：" + routerInfo);
                break;
        }

    }

    /**
     * objectId is accepted but not used; only targetid, as a decimal string, reaches
     * InfomDetailActivity.
     */
    private static void skipArticle(Context context, int targetid, int objectId) {
        InfomDetailActivity.newInstance(context,String.valueOf(targetid));
    }

    /**
     * This method and skipVideo forward only targetid; the objectid from the JSON does not reach
     * the question or video screen.
     */
    private static void skipQuestion(Context context, int targetid, int objectId) {
        OneAnswerActivity.newIntent(context, targetid);
    }

    private static void skipVideo(Context context, int targetid, int objectId) {
        MessageVideoActivity.newIntent(context, targetid);
    }


}

package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import org.json.JSONObject;

import java.util.List;

/**
 * des: 通用服务：评论、评论列表和点赞
 */
public class CurrencyService extends BaseHttpServcie {

    private static CurrencyService service;
    private Context mContext;

    /**
     * Later calls reuse the first instance, and the context they pass is ignored.
     */
    public static CurrencyService getInstance(Context context) {
        if (service == null) {
            // Uses the application context so the shared instance does not pin an Activity.
            service = new CurrencyService(context.getApplicationContext());
        }
        return service;
    }

    /**
     * Public as well, so callers can bypass the shared instance. The context is stored as given.
     */
    public CurrencyService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 发表评论
     *
     * @param targetId 被评论的对象 id（题目、评论…）
     * @param content  评论内容
     * @param score    评分，可为空
     * @param type     对象类型：question 题目，qc 题目的评论，video 视频…
     */
    public void submitConmment(String targetId, String content, String score, String type, final StringCallBackView callBackView) {
        // score is passed through as given, null included.
        JSONObject jsonObj = jsonPairs("targetid", targetId, "content", content, "score", score, "type", type);
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_comment_submit), jsonObj, true, passOn(callBackView));
    }

    /**
     * 点赞或取消点赞
     *
     * @param targetId  评论 id
     * @param isSupport "true" 点赞，"false" 取消
     * @param type      评论的类型（qc 题目的评论…）
     */
    public void subimtSpport(String targetId, String isSupport, String type, final StringCallBackView callBackView) {
        // isSupport goes as the string "true" or "false", not as a JSON boolean.
        JSONObject jsonObj = jsonPairs("targetid", targetId, "issupport", isSupport, "type", type);
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_comment_support), jsonObj, true, passOn(callBackView));
    }

    /**
     * 评论列表，每页 10 条
     *
     * @param offset   从第几条开始（已加载的条数）
     * @param type     对象类型
     * @param targetId 对象 id
     */
    public void requestCommentList(int offset, String type, String targetId, ObjectCallBackView<CommonCommentResponseBean> callBackView) {
        // offset is the number of items already loaded. At 10 per page, the third page uses offset
        // 20.
        List<GetParamVo> vos = queryPairs("offset", offset, "type", type, "targetid", targetId);
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_comment_list), vos, true, callBackView);
    }
}

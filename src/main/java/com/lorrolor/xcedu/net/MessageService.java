/*
 * Wraps the message centre's list, delete and video calls, each one request with the typed
 * callback passed through. Lists page by type, page and pagesize. Deletes post the chosen ids as a
 * JSON array together with the same type value.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageVideoResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 消息中心服务：登录用户的消息（按类别分页）、删除消息、消息里的视频。都需要登录。
 */
public class MessageService extends BaseHttpServcie {

    private Context mContext;

    public MessageService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param type     消息类别：1 系统消息，2 订单消息，3 评论点赞
     * @param pageNum  页数，从 1 开始
     * @param pageSize 每页条数
     */
    public void requestMessageList(int type, int pageNum, int pageSize, ObjectCallBackView<MessageResponseBean> callBackView) {
        // Uses the key pagesize here, where LiveService and MyCenterService page with limit.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_message_list),
                queryPairs("type", type, "page", pageNum, "pagesize", pageSize), true, callBackView);
    }

    /**
     * 删除这个类别下的这些消息
     */
    public void delMessageList(int type, ArrayList<Integer> ids, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // new JSONArray(ids) puts the list's Integers into the body. For example, ids [4, 9] with
        // type 2 posts ids [4,9] and type 2.
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_message_delete), jsonPairs("type", type, "ids", new JSONArray(ids)), true, callBackView);
    }

    /**
     * 消息里的视频；没买的付费视频不给 vid
     */
    public void requestMessageVideo(int videoId, ObjectCallBackView<MessageVideoResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_message_video), queryPairs("videoid", videoId), true, callBackView);
    }
}

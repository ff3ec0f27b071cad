package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageVideoResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
        List<GetParamVo> vos = getListParamVo();
        vos.add(param("type", String.valueOf(type)));
        vos.add(param("page", String.valueOf(pageNum)));
        vos.add(param("pagesize", String.valueOf(pageSize)));
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_message_list), vos, true, callBackView);
    }

    /**
     * 删除这个类别下的这些消息
     */
    public void delMessageList(int type, ArrayList<Integer> ids, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        JSONObject jsonObj = getJsonObj();
        try {
            jsonObj.put("type", type);
            jsonObj.put("ids", new JSONArray(ids));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_message_delete), jsonObj, true, callBackView);
    }

    /**
     * 消息里的视频；没买的付费视频不给 vid
     */
    public void requestMessageVideo(int videoId, ObjectCallBackView<MessageVideoResponseBean> callBackView) {
        List<GetParamVo> vos = getListParamVo();
        vos.add(param("videoid", String.valueOf(videoId)));
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_message_video), vos, true, callBackView);
    }

    private GetParamVo param(String name, String value) {
        GetParamVo vo = getParamVo();
        vo.setParam(name);
        vo.setValue(value);
        return vo;
    }
}

/*
 * Wraps three live-room calls: two GETs for the list and for one room's detail, and one POST that
 * joins a room. Each resolves its URL from a string resource and passes the typed callback through
 * unchanged.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * des: 直播服务（直播列表、直播详情、加入直播）；带上登录用户，服务器据此回复是否已加入
 */
public class LiveService extends BaseHttpServcie {

    private Context mContext;

    public LiveService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 学科下的直播列表，分页
     *
     * @param subjectId    学科 id
     * @param pageNum      页码，从 1 开始
     * @param pageSize     每页条数
     * @param callBackView 回调接口
     */
    public void requestMyLiveList(int subjectId, int pageNum, int pageSize, ObjectCallBackView<LiveResponseBean> callBackView) {
        // Paging uses page plus limit, the same keys that MyCenterService uses. For example,
        // pageNum 2 with pageSize 10 asks for the second page of ten.
        ArrayList<GetParamVo> vos = queryPairs("subjectid", subjectId, "page", pageNum, "limit", pageSize);
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_live_list), vos, true, callBackView);
    }

    /**
     * 直播间详情及其课节
     *
     * @param roomId       直播间 id
     * @param callBackView 回调接口
     */
    public void requestLiveDetail(int roomId, ObjectCallBackView<MyLiveDetailResponseBean> callBackView) {
        ArrayList<GetParamVo> vos = queryPairs("roomid", roomId);
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_live_detail), vos, true, callBackView);
    }

    /**
     * 加入直播（开通直播间），需登录
     *
     * @param roomId       直播间 id
     * @param callBackView 回调接口
     */
    public void requestJoinLive(int roomId, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // The JSON body holds only roomid, and the reply parses into the shared
        // CommonStatusResponseBean rather than a live-specific bean.
        JSONObject jsonObj = jsonPairs("roomid", roomId);
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_live_join), jsonObj, true, callBackView);
    }
}

package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import org.json.JSONObject;

import java.util.List;

/**
 * 网课视频服务：观看进度、下载记录、视频评价。回复原样交给回调，都需要登录。
 */
public class NetService extends BaseHttpServcie {

    private Context mContext;

    public NetService(Context mContext) {
        // The context is stored as given. Each caller makes its own instance.
        this.mContext = mContext;
    }

    /**
     * 提交观看进度
     *
     * @param videoId     视频 id
     * @param classId     课程（视频集合）id
     * @param watchDura   当前播放位置（秒）
     * @param watchedtime 上次提交后新看的时长（秒）
     */
    public void SubmitViewProgres(String videoId, String classId, String watchDura, int watchedtime, StringCallBackView callBackView) {
        // watchDura goes under "progress" as a string. watchedtime goes under "watchtime" and
        // counts only the time since the last submission. For example, playing from 120 to 180
        // seconds sends progress "180" and watchtime 60.
        JSONObject jsonObj = jsonPairs("videoid", videoId, "classid", classId, "progress", watchDura, "watchtime", watchedtime);
        post(R.string.http_url_video_submit_progress, jsonObj, callBackView);
    }

    /**
     * 提交下载记录
     *
     * @param vid       播放器的视频 id
     * @param videoName 视频名
     */
    public void submitDownLoadVideo(String vid, String videoName, StringCallBackView callBackView) {
        // vid is the player's id for the video, not the videoId used by SubmitViewProgres.
        JSONObject jsonObj = jsonPairs("vid", vid, "videoname", videoName);
        post(R.string.http_url_video_submit_down, jsonObj, callBackView);
    }

    /**
     * 评价列表，每页 10 条
     *
     * @param start    已有的条数
     * @param type     评价对象的类型，视频为 video
     * @param targetId 评价对象 id
     */
    public void requestEvalueList(int start, String type, String targetId, final StringCallBackView callBackView) {
        // start is the number of items already loaded. At 10 per page, the third page uses start
        // 20. The key is "start", not the "offset" used by CurrencyService.
        List<GetParamVo> params = queryPairs("start", start, "type", type, "targetid", targetId);
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_video_evalue_list), params, true, passOn(callBackView));
    }

    /**
     * 发表评价
     *
     * @param targetId 视频 id
     * @param title    标题，可为空
     * @param content  内容
     */
    public void submitEvalue(String targetId, String title, String content, StringCallBackView callBackView) {
        // A null title becomes "", so the title key always holds a string.
        JSONObject jsonObj = jsonPairs("targetid", targetId, "title", title == null ? "" : title, "content", content);
        post(R.string.http_url_video_evalue_submit, jsonObj, callBackView);
    }

    /**
     * Shared POST path. It sends the JSON body and passes the raw reply through passOn.
     */
    private void post(int urlId, JSONObject jsonObj, StringCallBackView callBackView) {
        requestHttpServciePost(mContext, getUrl(mContext, urlId), jsonObj, true, passOn(callBackView));
    }
}

package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 网课视频服务：观看进度、下载记录、视频评价。回复原样交给回调，都需要登录。
 */
public class NetService extends BaseHttpServcie {

    private Context mContext;

    public NetService(Context mContext) {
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
        JSONObject jsonObj = getJsonObj();
        try {
            jsonObj.put("videoid", videoId);
            jsonObj.put("classid", classId);
            jsonObj.put("progress", watchDura);
            jsonObj.put("watchtime", watchedtime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(R.string.http_url_video_submit_progress, jsonObj, callBackView);
    }

    /**
     * 提交下载记录
     *
     * @param vid       播放器的视频 id
     * @param videoName 视频名
     */
    public void submitDownLoadVideo(String vid, String videoName, StringCallBackView callBackView) {
        JSONObject jsonObj = getJsonObj();
        try {
            jsonObj.put("vid", vid);
            jsonObj.put("videoname", videoName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
        List<GetParamVo> params = getListParamVo();
        params.add(param("start", String.valueOf(start)));
        params.add(param("type", type));
        params.add(param("targetid", targetId));
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_video_evalue_list), params, true, toObjectCallBack(callBackView));
    }

    /**
     * 发表评价
     *
     * @param targetId 视频 id
     * @param title    标题，可为空
     * @param content  内容
     */
    public void submitEvalue(String targetId, String title, String content, StringCallBackView callBackView) {
        JSONObject jsonObj = getJsonObj();
        try {
            jsonObj.put("targetid", targetId);
            jsonObj.put("title", title == null ? "" : title);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(R.string.http_url_video_evalue_submit, jsonObj, callBackView);
    }

    private GetParamVo param(String name, String value) {
        GetParamVo vo = getParamVo();
        vo.setParam(name);
        vo.setValue(value);
        return vo;
    }

    private void post(int urlId, JSONObject jsonObj, StringCallBackView callBackView) {
        requestHttpServciePost(mContext, getUrl(mContext, urlId), jsonObj, true, toObjectCallBack(callBackView));
    }

    private static ObjectCallBackView<String> toObjectCallBack(final StringCallBackView callBackView) {
        return new ObjectCallBackView<String>() {
            @Override
            public void onSuccess(String content) {
                callBackView.onSuccess(content);
            }

            @Override
            public void onError(String message) {
                callBackView.onError(message);
            }
        };
    }
}

/*
 * Collects the personal-centre requests, each one GET or POST to a string-resource URL with its
 * typed callback passed straight through. Both paged lists use the private page helper, so both
 * send page and limit. The subject change posts its id list as a JSON array. Only the Context
 * given at construction is kept.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.center.FeedBackDetailResponseBean;
import com.lorrolor.xcedu.data.response.center.MyLiveInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyNetClassInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyQuestionInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心：用户信息、意向科目、我的直播、网课、题库和反馈详情。请求都带登录用户的 token。
 */
public class MyCenterService extends BaseHttpServcie {

    private Context mContext;

    public MyCenterService(Context mContext) {
        this.mContext = mContext;
    }

    public void requestUserInfo(ObjectCallBackView<UserInfoResponseBean> callBackView) {
        // Passes null for the query because this request has no parameters of its own.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_center_user_info), null, true, callBackView);
    }

    /**
     * 保存意向科目
     */
    public void sendChangeSubjectInfo(ArrayList<Integer> subjectIds, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // The whole selection is sent at once as one JSON array, for example [2, 5] for two
        // subjects.
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_center_change_subject), jsonPairs("subjectids", new JSONArray(subjectIds)), true, callBackView);
    }

    public void getMyNetClassList(int page, int pageSize, ObjectCallBackView<MyNetClassInfoResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_center_my_net_class), page(page, pageSize), true, callBackView);
    }

    public void getMyLiveList(int page, int pageSize, ObjectCallBackView<MyLiveInfoResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_center_my_live), page(page, pageSize), true, callBackView);
    }

    /**
     * 某科目下买过的题库
     */
    public void getMyQuestionList(int subjectId, ObjectCallBackView<MyQuestionInfoResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_center_my_question), queryPairs("subjectid", subjectId), true, callBackView);
    }

    public void getFeedBackDetail(int adviceId, ObjectCallBackView<FeedBackDetailResponseBean> callBackView) {
        // A single feedback item is fetched by its id, with no paging.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_center_feedback_detail), queryPairs("adviceid", adviceId), true, callBackView);
    }

    /**
     * Builds the page and limit pair used by both list methods. For example, page 1 with pageSize
     * 20 gives page 1 and limit 20.
     */
    private List<GetParamVo> page(int page, int pageSize) {
        return queryPairs("page", page, "limit", pageSize);
    }
}

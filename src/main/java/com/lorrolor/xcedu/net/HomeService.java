package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import java.util.List;

/**
 * 首页服务：资讯详情和它的评论
 */
public class HomeService extends BaseHttpServcie {

    private static HomeService service;
    private Context mContext;

    public static HomeService getInstance(Context context) {
        if (service == null) {
            service = new HomeService(context.getApplicationContext());
        }
        return service;
    }

    public HomeService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 详情，回复原样交给回调；看一次浏览数加一
     */
    public void requestGetDetail(String id, StringCallBackView callBackView) {
        List<GetParamVo> vos = getListParamVo();
        vos.add(param("id", id));
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_detail), vos, true, stringCallBack(callBackView));
    }

    /**
     * 评论列表（每条带回复），回复原样交给回调
     *
     * @param type     评论对象的类型：1 资讯
     * @param targetId 评论对象的 id
     * @param createId 只看这个用户发的，空为所有人
     */
    public void requestCommentCommentData(int type, String targetId, String createId, StringCallBackView callBackView) {
        List<GetParamVo> vos = getListParamVo();
        vos.add(param("type", String.valueOf(type)));
        vos.add(param("targetid", targetId));
        vos.add(param("createid", createId));
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_comments), vos, true, stringCallBack(callBackView));
    }

    private GetParamVo param(String name, String value) {
        GetParamVo vo = getParamVo();
        vo.setParam(name);
        vo.setValue(value);
        return vo;
    }

    private ObjectCallBackView<String> stringCallBack(final StringCallBackView callBackView) {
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

/*
 * Fetches the system settings and the subject configuration, and saves the subject the user
 * picked. Each request resolves its endpoint URL from a string resource and hands it, with any
 * parameters and the callback, to the inherited request helpers. A single shared instance, created
 * by get_Instance, holds the application context that every request uses for resources and
 * networking.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.common.SaveSelectSubjectResponseBean;
import com.lorrolor.xcedu.data.response.common.SubjectResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * des: 系统参数服务
 */
public class ConfigService extends BaseHttpServcie {

    private Context mContext;

    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile ConfigService _singleton;

    private ConfigService(Context mContext) {
        this.mContext = mContext;

    }


    public static ConfigService get_Instance(Context context) {

        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the first test from each creating an
        // instance. The application context is stored so the singleton does not keep an Activity
        // alive.
        if (_singleton == null) {
            synchronized (ConfigService.class) {
                if (_singleton == null) {
                    _singleton = new ConfigService(context.getApplicationContext());
                }
            }
        }
        return _singleton;
    }

    /**
     * 获取系统参数
     *
     * @param stringCallBackView 回调接口
     */
    public void requestConfig(StringCallBackView stringCallBackView) {
        String url = getUrl(R.string.http_setting);
        sendRequestConfig(mContext, url, stringCallBackView);
    }

    /**
     * 获取学科配置（全部学科和默认学科；已登录时默认学科是用户选过的）
     *
     * @param callBackView 回调接口
     */
    public void requestSubjectConfig(ObjectCallBackView<SubjectResponseBean> callBackView) {
        String url = getUrl(R.string.http_url_subject_config);
        requestHttpServiceGet(mContext, url, getListParamVo(), true, callBackView);
    }

    /**
     * 保存用户选择的考试科目
     *
     * @param subjectId    科目 id
     * @param callBackView 回调接口
     */
    public void saveSelectSubject(int subjectId, ObjectCallBackView<SaveSelectSubjectResponseBean> callBackView) {
        requestHttpServciePost(mContext, getUrl(R.string.http_url_save_select_subject), jsonPairs("subjectid", subjectId), true, callBackView);
    }

    private String getUrl(int stringid) {
        return mContext.getResources().getString(stringid);
    }
}

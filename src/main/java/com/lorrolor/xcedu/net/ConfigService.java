package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * des: 系统参数服务
 */
public class ConfigService extends BaseHttpServcie {

    private Context mContext;

    private static volatile ConfigService _singleton;

    private ConfigService(Context mContext) {
        this.mContext = mContext;

    }


    public static ConfigService get_Instance(Context context) {

        // Double-checked locking; the volatile field makes the second check see a fully built
        // instance.
        if (_singleton == null) {
            synchronized (ConfigService.class) {
                if (_singleton == null) {
                    // Holding the application context rather than the caller's keeps the singleton
                    // from pinning an Activity for the life of the process.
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

    private String getUrl(int stringid) {
        return mContext.getResources().getString(stringid);
    }
}

/*
 * Fetches hot search words through a DiscoverService built for this call and relays the reply or
 * error unchanged to the RequestResulteView. The class implements no contract interface, so
 * callers use it directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.DiscoverService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 搜索页的数据：热词
 */
public class SearchModelImpl {

    /**
     * @param num 要几个热词
     */
    public void requestHostList(Context context, String num, final RequestResulteView resulteView) {
        // num is passed on as a string, unchanged, so any numeric check on it is left to the
        // caller or the service.
        new DiscoverService(context).requestHotKeyList(num, new StringCallBackView() {
            @Override
            public void onSuccess(String content) {
                resulteView.success(content);
            }

            @Override
            public void onError(String message) {
                resulteView.error(message);
            }
        });
    }
}

/*
 * Issues one GET for the purchased-course id list, using the URL from a string resource and
 * getListParamVo()'s parameters, and hands the reply to a callback typed to
 * BuyClassIdsResponseBean.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.netclass.BuyClassIdsResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 登录用户已购网课的 id
 */
public class BuyClassIdsService extends BaseHttpServcie {

    private Context mContext;

    public BuyClassIdsService(Context mContext) {
        this.mContext = mContext;
    }

    public void requestBuyClassIds(ObjectCallBackView<BuyClassIdsResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_buy_ids), getListParamVo(), true, callBackView);
    }
}

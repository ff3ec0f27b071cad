package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.StringCallBackView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 下单服务，回复原样交给回调
 */
public class PayService extends BaseHttpServcie {

    private Context mContext;

    public PayService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 网课下单：回复的 data.orderid 是新订单，下单后订单未支付
     *
     * @param paytype    weixin 或 zfb
     * @param productids 要买的网课
     * @param remark     备注
     * @param price      页面上显示的金额，和现价不符时下单失败
     * @param addressid  收礼包的地址，0 为没有
     */
    public void submitVideoPayForm(String paytype, List<Integer> productids, String remark, String price, int addressid, final StringCallBackView callBackView) {
        // productids is sent as a JSON array in list order, and price is sent as the caller's
        // string, not a number.
        JSONObject jsonObj = jsonPairs("paytype", paytype, "productids", new JSONArray(productids), "remark", remark, "price", price, "addressid", addressid);
        // The reply is handed to the callback as is, so the caller has to read data.orderid
        // itself.
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_netclass_order), jsonObj, true, passOn(callBackView));
    }
}

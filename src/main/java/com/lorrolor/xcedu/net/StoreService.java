package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商城服务：商品列表、商品详情、购物车和下单。回复原样交给回调；请求都带登录用户的 token，
 * 购物车和订单按用户保存。
 */
public class StoreService extends BaseHttpServcie {

    private Context mContext;

    public StoreService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 某学科的商品，一页一页取
     *
     * @param subjectid 学科 id
     * @param page      页码，从 1 开始
     */
    public void requestStoreHomeData(String subjectid, int page, StringCallBackView callBackView) {
        get(R.string.http_url_store_home, queryPairs("subjectid", subjectid, "page", page), callBackView);
    }

    /**
     * 商品详情（含规格）
     */
    public void requestStoreItemData(int id, StringCallBackView callBackView) {
        get(R.string.http_url_store_item, queryPairs("id", id), callBackView);
    }

    /**
     * 加入购物车
     *
     * @param bookid 商品 id
     * @param skuid  规格 id，商品没有规格时为 0
     * @param num    数量
     */
    public void requestAddCart(int bookid, int skuid, int num, StringCallBackView callBackView) {
        // All three ids go out as numbers even when skuid is 0.
        post(R.string.http_url_store_add_cart, jsonPairs("bookid", bookid, "skuid", skuid, "num", num), callBackView);
    }

    /**
     * 购物车
     */
    public void requestStoreCartData(StringCallBackView callBackView) {
        get(R.string.http_url_store_cart, null, callBackView);
    }

    /**
     * 修改购物车数量
     *
     * @param goods 每行 {"bookid","num","skuid","shopcartid"}
     */
    public void updateStoreCart(JSONArray goods, StringCallBackView callBackView) {
        // goods is put into the body as given; each row must already carry the four keys named
        // above.
        post(R.string.http_url_store_update_cart, jsonPairs("goods", goods), callBackView);
    }

    /**
     * 删除购物车里的行
     *
     * @param ids 购物车行 id
     */
    public void deleteStoreCart(ArrayList<Integer> ids, StringCallBackView callBackView) {
        // ids becomes a JSON array in list order; an empty list still sends a request.
        post(R.string.http_url_store_delete_cart, jsonPairs("ids", new JSONArray(ids)), callBackView);
    }

    /**
     * 下单，回复 data 里有 status 和订单号 orderid；订单未支付
     *
     * @param goods     每个商品 {"id"(购物车行 id，直接购买为 0),"bookid","num","skuid"}
     * @param remark    订单留言
     * @param addressId 收货地址 id
     */
    public void submitStoreOrderInfo(JSONArray goods, String remark, int addressId, StringCallBackView callBackView) {
        // addressId is sent under the lowercase key addressid.
        post(R.string.http_url_store_submit_order, jsonPairs("goods", goods, "remark", remark, "addressid", addressId), callBackView);
    }

    /**
     * Every store GET passes true for the flag, unlike the public class list.
     */
    private void get(int urlId, List<GetParamVo> vos, StringCallBackView callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, urlId), vos, true, passOn(callBackView));
    }

    /**
     * Shared by all store POSTs so the flag and the callback wrapping stay the same.
     */
    private void post(int urlId, JSONObject jsonObj, StringCallBackView callBackView) {
        requestHttpServciePost(mContext, getUrl(mContext, urlId), jsonObj, true, passOn(callBackView));
    }
}

/*
 * Most of the address, profile, password, order, redeem-code and feedback methods go through the
 * private get and post helpers. These resolve the URL from a string resource, pass true and wrap
 * the StringCallBackView with passOn, so the caller gets the raw reply. The two bean lookups,
 * requestChangerInfon and requestSncode, call requestHttpServiceGet directly with an
 * ObjectCallBackView. Methods with no query pass null as the parameter list.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.qrcode.ExChangeCodeResponseBean;
import com.lorrolor.xcedu.data.response.qrcode.SNCodeResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的服务：收货地址等。回复原样交给回调；请求都带登录用户的 token，数据按用户保存。
 */
public class MeService extends BaseHttpServcie {

    /**
     * submitdefaultOrDelectAddress 的 type：设为默认地址
     */
    public static final int ADDRESS_SET_DEFAULT = 1;
    /**
     * submitdefaultOrDelectAddress 的 type：删除地址
     */
    public static final int ADDRESS_DELETE = 2;

    private Context mContext;

    public MeService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 默认收货地址，没有地址时 data 为空
     */
    public void requestUserDefaultAddress(StringCallBackView callBackView) {
        get(R.string.http_url_address_default, null, callBackView);
    }

    /**
     * 收货地址列表，默认地址在前
     *
     * @param page 页码，从 1 开始
     */
    public void requestAllAddress(int page, StringCallBackView callBackView) {
        get(R.string.http_url_address_list, queryPairs("page", page), callBackView);
    }

    /**
     * 设为默认地址或删除地址
     *
     * @param type ADDRESS_SET_DEFAULT 或 ADDRESS_DELETE
     */
    public void submitdefaultOrDelectAddress(int addressId, int type, StringCallBackView callBackView) {
        // Only ADDRESS_SET_DEFAULT (1) and ADDRESS_DELETE (2) are defined here, and any other int
        // is sent unchanged.
        post(R.string.http_url_address_default_or_delete, jsonPairs("addressid", addressId, "type", type), callBackView);
    }

    /**
     * 新建（addressId 为 0）或修改收货地址
     *
     * @param code 邮编
     */
    public void submitCreateUpAddress(int addressId, String name, String phone, String province, String city, String area, String detailsAddress, String code, boolean isDefault, StringCallBackView callBackView) {
        // One endpoint serves both create and edit, with addressId (0 for new) selecting which.
        // isDefault is mapped to an int, so true sends isdefault 1 and false sends 0.
        post(R.string.http_url_address_save, jsonPairs("addressid", addressId, "receivename", name, "telphone", phone,
                "province", province, "city", city, "area", area, "address", detailsAddress, "code", code, "isdefault", isDefault ? 1 : 0), callBackView);
    }

    /**
     * 个人资料
     */
    public void requestMInfo(StringCallBackView callBackView) {
        get(R.string.http_url_center_user_infom, null, callBackView);
    }

    /**
     * 修改个人资料
     *
     * @param gender 1 男，2 女
     */
    public void submitMInfo(String nickname, int gender, String birthday, String province, String city, StringCallBackView callBackView) {
        // gender goes out as the bare int, while birthday, province and city are sent as the given
        // strings.
        post(R.string.http_url_center_save_user_infom, jsonPairs("nickname", nickname, "gender", gender, "birthday", birthday,
                "province", province, "city", city), callBackView);
    }

    /**
     * 修改密码，密码都是 md5 后的
     */
    public void submitMyPsw(String oldPsw, String newPsw, StringCallBackView callBackView) {
        // Both values are forwarded unchanged, so callers must hash them first because nothing
        // here does.
        post(R.string.http_url_center_change_password, jsonPairs("oldpassword", oldPsw, "newpassword", newPsw), callBackView);
    }

    /**
     * 我的订单
     *
     * @param page 页码，从 1 开始
     */
    public void requestMyOrder(int page, StringCallBackView callBackView) {
        get(R.string.http_url_center_orders, queryPairs("page", page), callBackView);
    }

    /**
     * 订单详情
     */
    public void requestGetOrderDetail(String orderNum, StringCallBackView callBackView) {
        get(R.string.http_url_center_order_detail, queryPairs("ordernum", orderNum), callBackView);
    }

    /**
     * 订单的物流信息
     */
    public void requestOrderTraces(long orderId, StringCallBackView callBackView) {
        get(R.string.http_url_center_order_traces, queryPairs("orderid", orderId), callBackView);
    }

    /**
     * 确认收货
     *
     * @param type 订单里商品的 id
     */
    public void submitConfirmReceive(String orderNum, int type, StringCallBackView callBackView) {
        // The int parameter named type is sent under the key id, not type.
        post(R.string.http_url_center_confirm_receive, jsonPairs("ordernum", orderNum, "id", type), callBackView);
    }

    /**
     * 等待确认收货地址的订单
     */
    public void requestWaitAddressOrder(StringCallBackView callBackView) {
        get(R.string.http_url_center_wait_address_orders, null, callBackView);
    }

    /**
     * 用默认收货地址确认订单的地址
     */
    public void submitConfirmAddress(int orderId, StringCallBackView callBackView) {
        // Only orderid is sent, and no address is part of this request.
        post(R.string.http_url_center_confirm_address, jsonPairs("orderid", orderId), callBackView);
    }

    /**
     * 兑换码能兑换的内容
     */
    public void requestChangerInfon(String code, ObjectCallBackView<ExChangeCodeResponseBean> callBackView) {
        // Bypasses the get helper so the reply parses into ExChangeCodeResponseBean.
        // requestExchange then redeems the same code as a POST.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_center_exchange_info), queryPairs("code", code), true, callBackView);
    }

    /**
     * 用兑换码兑换
     */
    public void requestExchange(String code, StringCallBackView callBackView) {
        post(R.string.http_url_center_exchange, jsonPairs("code", code), callBackView);
    }

    /**
     * 查询图书的防伪码
     */
    public void requestSncode(String code, ObjectCallBackView<SNCodeResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_center_sncode), queryPairs("code", code), true, callBackView);
    }

    /**
     * 提交意见反馈
     *
     * @param contact 联系方式
     */
    public void submitAdvice(String content, String contact, StringCallBackView callBackView) {
        // The content argument is sent under the key advice.
        post(R.string.http_url_center_feedback, jsonPairs("advice", content, "contact", contact), callBackView);
    }

    /**
     * Shared by every string-reply GET here. vos is null for endpoints that take no query.
     */
    private void get(int urlId, List<GetParamVo> vos, StringCallBackView callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, urlId), vos, true, passOn(callBackView));
    }

    /**
     * The POST counterpart of get: a JSON body, the same true flag and the same passOn wrapping.
     */
    private void post(int urlId, JSONObject jsonObj, StringCallBackView callBackView) {
        requestHttpServciePost(mContext, getUrl(mContext, urlId), jsonObj, true, passOn(callBackView));
    }
}

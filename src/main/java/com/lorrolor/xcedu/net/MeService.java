package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.vo.GetParamVo;

import java.util.List;

import org.json.JSONException;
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
        List<GetParamVo> vos = getListParamVo();
        GetParamVo vo = getParamVo();
        vo.setParam("page");
        vo.setValue(String.valueOf(page));
        vos.add(vo);
        get(R.string.http_url_address_list, vos, callBackView);
    }

    /**
     * 设为默认地址或删除地址
     *
     * @param type ADDRESS_SET_DEFAULT 或 ADDRESS_DELETE
     */
    public void submitdefaultOrDelectAddress(int addressId, int type, StringCallBackView callBackView) {
        JSONObject jsonObj = getJsonObj();
        try {
            jsonObj.put("addressid", addressId);
            jsonObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(R.string.http_url_address_default_or_delete, jsonObj, callBackView);
    }

    /**
     * 新建（addressId 为 0）或修改收货地址
     *
     * @param code 邮编
     */
    public void submitCreateUpAddress(int addressId, String name, String phone, String province, String city, String area, String detailsAddress, String code, boolean isDefault, StringCallBackView callBackView) {
        JSONObject jsonObj = getJsonObj();
        try {
            jsonObj.put("addressid", addressId);
            jsonObj.put("receivename", name);
            jsonObj.put("telphone", phone);
            jsonObj.put("province", province);
            jsonObj.put("city", city);
            jsonObj.put("area", area);
            jsonObj.put("address", detailsAddress);
            jsonObj.put("code", code);
            jsonObj.put("isdefault", isDefault ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(R.string.http_url_address_save, jsonObj, callBackView);
    }

    private void get(int urlId, List<GetParamVo> vos, StringCallBackView callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, urlId), vos, true, relay(callBackView));
    }

    private void post(int urlId, JSONObject jsonObj, StringCallBackView callBackView) {
        requestHttpServciePost(mContext, getUrl(mContext, urlId), jsonObj, true, relay(callBackView));
    }

    private ObjectCallBackView<String> relay(final StringCallBackView callBackView) {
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

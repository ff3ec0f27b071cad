/*
 * Submits an address with its id, contact and location fields to MeService.submitCreateUpAddress
 * on a new service, and relays the string callbacks onto the RequestResulteView unchanged.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.CreataOrUpAddressContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class CreataOrUpAddressModel implements CreataOrUpAddressContract.Model {
    @Override
    public void submitCreateUpAddress(Context context,int addressId, String name, String phone, String province, String city, String area, String detailsAddress, boolean isDefault, String code, RequestResulteView view) {
        // The service takes code before isDefault, the reverse of this method's parameter order,
        // so the two are swapped here. Because one is a String and the other a boolean, putting
        // them in the wrong order would not compile.
        new MeService(context).submitCreateUpAddress(addressId,name, phone, province, city, area, detailsAddress, code, isDefault, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                view.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                view.error(resultString);
            }
        });
    }
}

/*
 * Requests BuyClassIdsResponseBean data by handing the caller's ObjectCallBackView straight to a
 * new BuyClassIdsService, so results and errors reach the caller without passing through this
 * model.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.BuyClassIdsResponseBean;
import com.lorrolor.xcedu.mvp.contract.BuyClassIdsContract;
import com.lorrolor.xcedu.net.BuyClassIdsService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class BuyClassIdsModel implements BuyClassIdsContract.Model{
    @Override
    public void requestBuyClassIds(Context context, ObjectCallBackView<BuyClassIdsResponseBean> callBackView) {
        new BuyClassIdsService(context).requestBuyClassIds(callBackView);
    }
}

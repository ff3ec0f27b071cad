/*
 * Loads the information for one subject by id from a new BankService, handing the caller's typed
 * callback to the service unchanged.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.OneSubjectResponseBean;
import com.lorrolor.xcedu.mvp.contract.OneSubjectInfoContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class OneSubjectInfoModel implements OneSubjectInfoContract.Model {
    @Override
    public void getSubjectInfo(Context context, int subjectId, ObjectCallBackView<OneSubjectResponseBean> callBackView) {
        BankService service=new BankService(context);
        // No copy is cached here, so every call goes to the service again.
        service.requestOneSubjectInfo(subjectId, callBackView);
    }
}

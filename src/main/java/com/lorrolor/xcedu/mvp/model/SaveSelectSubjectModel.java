/*
 * Saves the chosen exam subject through the instance that ConfigService.get_Instance returns. The
 * caller's typed callback receives the parsed SaveSelectSubjectResponseBean with no adaptation.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.SaveSelectSubjectResponseBean;
import com.lorrolor.xcedu.mvp.contract.SaveSelectSubjectContract;
import com.lorrolor.xcedu.net.ConfigService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 描述：保存已选考试科目，经 ConfigService 请求
 */
public class SaveSelectSubjectModel implements SaveSelectSubjectContract.Model {
    @Override
    public void saveSelectSubject(Context context, int subjectId, ObjectCallBackView<SaveSelectSubjectResponseBean> callBackView) {
        ConfigService.get_Instance(context).saveSelectSubject(subjectId, callBackView);
    }
}

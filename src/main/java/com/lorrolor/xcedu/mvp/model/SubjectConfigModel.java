/*
 * Fetches the subject configuration through the instance that ConfigService.get_Instance returns.
 * The caller's typed callback receives the parsed SubjectResponseBean directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.SubjectResponseBean;
import com.lorrolor.xcedu.mvp.contract.SubjectConfigContract;
import com.lorrolor.xcedu.net.ConfigService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 描述：获取学科配置，经 ConfigService 请求
 */
public class SubjectConfigModel implements SubjectConfigContract.Model {
    @Override
    public void getSubjectConfig(Context context, ObjectCallBackView<SubjectResponseBean> callBackView) {
        ConfigService.get_Instance(context).requestSubjectConfig(callBackView);
    }
}

/*
 * Fetches the subject configuration through the model and returns the typed SubjectResponseBean,
 * or an error message, to the view. initModelView must be called before getSubjectConfig, since
 * the request dereferences both fields.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.SubjectResponseBean;
import com.lorrolor.xcedu.mvp.contract.SubjectConfigContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 描述：获取学科类型相关接口的逻辑层实现
 */
public class SubjectConfigPresenter implements SubjectConfigContract.Presenter {

    private SubjectConfigContract.Model model;
    private SubjectConfigContract.View view;

    /**
     * 初始化 model和view对象
     *
     * @param model
     * @param view
     */
    @Override
    public void initModelView(SubjectConfigContract.Model model, SubjectConfigContract.View view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 获取学科配置
     *
     * @param appContext
     */
    @Override
    public void getSubjectConfig(Context appContext) {
        // The callback reads the view field when the reply arrives, so replacing the view through
        // initModelView while a request is pending sends that reply to the new view.
        model.getSubjectConfig(appContext, new ObjectCallBackView<SubjectResponseBean>() {
            @Override
            public void onSuccess(SubjectResponseBean subjectResponseBean) {
                view.GetSubjectConfigSuccess(subjectResponseBean);
            }

            @Override
            public void onError(String massage) {
                view.GetSubjectConfigError(massage);
            }
        });
    }

}

/*
 * Relays a request to save the chosen exam subject from the view to the model, and routes the
 * model's asynchronous reply back to the view. initModelView must run before saveSelectSubject,
 * because saveSelectSubject dereferences both fields and would throw a NullPointerException while
 * they are still null.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.SaveSelectSubjectResponseBean;
import com.lorrolor.xcedu.mvp.contract.SaveSelectSubjectContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 描述：选择考试科目相关接口的逻辑层实现
 */
public class SaveSelectSubjectPresenter implements SaveSelectSubjectContract.Presenter {

    private SaveSelectSubjectContract.Model model;
    private SaveSelectSubjectContract.View view;

    /**
     * 初始化 model和view对象
     *
     * @param model
     * @param view
     */
    @Override
    public void initModelView(SaveSelectSubjectContract.Model model, SaveSelectSubjectContract.View view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 保存已选考试科目
     *
     * @param appContext
     * @param subjectId
     */
    @Override
    public void saveSelectSubject(Context appContext, int subjectId) {
        // The anonymous callback captures this presenter, so the reply reaches whichever view is
        // stored in the field when the reply arrives, not the one stored at call time.
        model.saveSelectSubject(appContext, subjectId, new ObjectCallBackView<SaveSelectSubjectResponseBean>() {
            @Override
            public void onSuccess(SaveSelectSubjectResponseBean saveSelectSubjectResponseBean) {
                view.SaveSelectSubjectSuccess(saveSelectSubjectResponseBean);
            }

            @Override
            public void onError(String massage) {
                view.SaveSelectSubjectError(massage);
            }
        });
    }

}

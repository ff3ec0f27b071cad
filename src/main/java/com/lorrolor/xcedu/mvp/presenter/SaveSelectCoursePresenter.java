/*
 * Saves a chosen subject and appointment pairing through the model and reports the status reply or
 * the error text to one view. initModelView stores both and must be called before
 * saveSelectCourse.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.SaveSelectCourseContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class SaveSelectCoursePresenter implements SaveSelectCourseContract.Presenter {
    private SaveSelectCourseContract.Model model;
    private SaveSelectCourseContract.View view;

    @Override
    public void initModelView(SaveSelectCourseContract.Model model, SaveSelectCourseContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void saveSelectCourse(Context ctx, int subjectId, int appointmentId) {
        // subjectId and appointmentId are forwarded unchanged. The callback reads view at reply
        // time, so the result goes to the view set by the latest initModelView call.
        model.saveSelectCourse(ctx, subjectId, appointmentId, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean bean) {
                view.SaveSelectCourseSuccess(bean);

            }

            @Override
            public void onError(String info) {
                view.SaveSelectCourseError(info);
            }
        });

    }
}

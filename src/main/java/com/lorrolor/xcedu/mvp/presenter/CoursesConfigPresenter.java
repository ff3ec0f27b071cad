/*
 * Fetches the course configuration for one category. initModelView stores the model and view, then
 * getCoursesConfig forwards the Context and categoryId. The CoursesResponseBean goes to
 * GetCoursesConfigSuccess, or the message goes to GetCoursesConfigError.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.selectcourse.CoursesResponseBean;
import com.lorrolor.xcedu.mvp.contract.CoursesConfigContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class CoursesConfigPresenter implements CoursesConfigContract.Presenter {
    private CoursesConfigContract.Model model;
    private CoursesConfigContract.View view;

    @Override
    public void initModelView(CoursesConfigContract.Model model, CoursesConfigContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getCoursesConfig(Context context, int categoryId) {
        // Calling again issues a new request, and each result goes to whichever view the field
        // holds when it arrives.
        model.getCoursesConfig(context, categoryId, new ObjectCallBackView<CoursesResponseBean>() {
            @Override
            public void onSuccess(CoursesResponseBean coursesResponseBean) {
                view.GetCoursesConfigSuccess(coursesResponseBean);
            }

            @Override
            public void onError(String message) {
                view.GetCoursesConfigError(message);
            }
        });
    }
}

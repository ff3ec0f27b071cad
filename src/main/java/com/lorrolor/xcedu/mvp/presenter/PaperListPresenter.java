/*
 * Requests the paper list for one subject from the model and reports the outcome to one view.
 * initModelView supplies both and must come first, since getPaperList uses the model at once and
 * the view inside the callback.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.paper.PaperListResponseBean;
import com.lorrolor.xcedu.mvp.contract.PaperListContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class PaperListPresenter implements PaperListContract.Presenter {

    private PaperListContract.Model model;
    private PaperListContract.View view;

    @Override
    public void initModelView(PaperListContract.Model model, PaperListContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getPaperList(Context ctx, int subjectId) {
        // subjectId is passed unchanged. Success delivers the PaperListResponseBean as received
        // and failure delivers only the error string, with no retry here.
        model.getPaperList(ctx, subjectId, new ObjectCallBackView<PaperListResponseBean>() {
            @Override
            public void onSuccess(PaperListResponseBean bean) {
                view.GetPaperListSuccess(bean);
            }

            @Override
            public void onError(String info) {
                view.GetPaperListError(info);
            }
        });
    }
}

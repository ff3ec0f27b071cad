/*
 * Fetches the tag group list for one subject and group type through the model, and forwards the
 * typed TagGroupListResponseBean or the error message to the view. subjectId and type pass through
 * untouched. initModelView must have run before getTagGroupList, since the method uses the model
 * and view fields directly.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.tag.TagGroupListResponseBean;
import com.lorrolor.xcedu.mvp.contract.TagGroupListContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 描述：标签相关接口的逻辑层实现
 */
public class TagGroupListPresenter implements TagGroupListContract.Presenter {

    private TagGroupListContract.Model model;
    private TagGroupListContract.View view;

    /**
     * 初始化 model和view对象
     *
     * @param model
     * @param view
     */
    @Override
    public void initModelView(TagGroupListContract.Model model, TagGroupListContract.View view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 获取某个学科下的标签分类列表
     *
     * @param appContext
     * @param subjectId  学科ID
     * @param type       分组类型
     */
    @Override
    public void getTagGroupList(Context appContext, int subjectId, int type) {
        // Success and failure each call exactly one view method, and the presenter keeps no state
        // from the reply.
        model.getTagGroupList(appContext, subjectId, type, new ObjectCallBackView<TagGroupListResponseBean>() {
            @Override
            public void onSuccess(TagGroupListResponseBean tagGroupListResponseBean) {
                view.GetTagGroupListSuccess(tagGroupListResponseBean);
            }

            @Override
            public void onError(String massage) {
                view.GetTagGroupListError(massage);
            }
        });
    }

}

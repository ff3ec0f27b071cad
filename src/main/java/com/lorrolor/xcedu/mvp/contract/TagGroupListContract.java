/*
 * Declares the roles for loading one page of tag groups for a subject, where subjectId and page
 * are both ints. The View receives a TagGroupListResponseBean or an error String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.tag.TagGroupListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface TagGroupListContract {

    interface Model {

        void getTagGroupList(Context context, int subjectId, int page, ObjectCallBackView<TagGroupListResponseBean> callBackView);

    }

    interface View {

        void GetTagGroupListSuccess(TagGroupListResponseBean msg);

        void GetTagGroupListError(String msg);

    }

    interface Presenter {


        void getTagGroupList(Context context, int subjectId, int page);

        void initModelView(Model model, View view);
    }
}

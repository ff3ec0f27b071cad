/*
 * Requests the tag group list for one category and subject by building a BankService from the
 * Context. The caller's typed ObjectCallBackView is passed straight through, so results reach the
 * caller unchanged with no adapter in between.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.tag.TagGroupListResponseBean;
import com.lorrolor.xcedu.mvp.contract.TagGroupListContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class TagGroupListModel implements TagGroupListContract.Model {
    @Override
    public void getTagGroupList(Context context, int categoryId, int subjectId, ObjectCallBackView<TagGroupListResponseBean> view) {
        BankService bankService = new BankService(context);
        bankService.requestTagGroupList(categoryId, subjectId, view);
    }
}

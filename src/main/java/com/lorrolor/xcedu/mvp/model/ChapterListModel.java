/*
 * Loads the chapter index for one subject by forwarding the subject id and the caller's
 * ObjectCallBackView to a new BankService, so the ChapterListResponseBean reaches the caller
 * directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ChapterListContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ChapterListModel implements ChapterListContract.Model {
    @Override
    public void getChapterListIndex(Context context, int subjectId, ObjectCallBackView<ChapterListResponseBean> callBackView) {
        new BankService(context).requestChapterIndex(subjectId, callBackView);
    }
}

/*
 * Declares one request that takes a file URL and reports its outcome through a RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface ExamModel {
    void requestContent(Context context, String fileUrl, RequestResulteView resulteView);
}

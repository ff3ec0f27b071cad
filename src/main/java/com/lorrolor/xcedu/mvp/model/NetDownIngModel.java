/*
 * Declares the single operation for reporting a video download's progress, with the outcome
 * delivered to a RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**NetDownIng
 */
public interface NetDownIngModel {
    public void submitBookDownProgress(Context context, String mDownLoadVideoId, String Progress, RequestResulteView resulteView);

}

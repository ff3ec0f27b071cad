/*
 * Declares a feedback submission that takes two strings, content and contnet, and reports its
 * outcome through a RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface FeedBackModel {
    void submitFeedBack(Context context, String content, String contnet, RequestResulteView view);
}

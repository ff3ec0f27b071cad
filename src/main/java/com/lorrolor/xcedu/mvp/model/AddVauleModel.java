/*
 * Declares one call that sends a code and reports its result through a RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface AddVauleModel {
    void requestAddValue(Context context, String code, RequestResulteView requestResulteView);
}

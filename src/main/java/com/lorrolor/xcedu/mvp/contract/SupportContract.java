/*
 * Declares the roles for submitting a support message with a title, a msg body and xlevel1. The
 * Model reports through RequestResulteView, and the View gets String results.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface SupportContract {

    interface Model {

        void submitSupport(Context context, String title, String msg, String xlevel1, RequestResulteView resulteView);

    }

    interface View {

        void SupportSuc(String msg);

        void SupportErr(String msg);

    }

    interface Presenter {


        void submitSupport(Context context, String title, String msg, String xlevel1);

        void initModelView(Model model, View view);
    }
}

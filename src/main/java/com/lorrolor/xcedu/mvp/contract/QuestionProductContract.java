/*
 * Declares the roles for listing question products for a subject and for buying a selection of
 * them. One Model serves both requests, but the results go to two separate views, ProductView and
 * BuyProductView. Each view is bound by its own init method, so a screen can implement one without
 * the other. Both requests report through ObjectCallBackView with typed response beans.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.order.BuyQuestionProductResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

public interface QuestionProductContract {

    interface Model {

        void getProductData(Context context, int subject, ObjectCallBackView<QuestionProductListResponseBean> callBackView);

        /**
         * products is an ArrayList of Integer values; the Presenter's BuyProduct takes this list
         * and the other arguments, but not the callback.
         */
        void BuyProduct(Context context,
                        double amount,
                        int type,
                        ArrayList<Integer> products,
                        String xlevel1,
                        String deadlineAlert,
                        ObjectCallBackView<BuyQuestionProductResponseBean> callBackView);
    }

    interface ProductView {

        void GetProductDataSuccess(QuestionProductListResponseBean msg);

        void GetProductDataError(String msg);

    }

    interface BuyProductView {

        void BuyProductDataSuccess(BuyQuestionProductResponseBean msg);

        void BuyProductDataError(String msg);

    }

    interface Presenter {


        void getProductData(Context context, int subject);

        void BuyProduct(Context context,
                        double amount,
                        int type,
                        ArrayList<Integer> products,
                        String xlevel1,
                        String deadlineAlert);
        void initProductDataView(Model model, ProductView view);

        void initBuyProductView(Model model, BuyProductView view);
    }
}

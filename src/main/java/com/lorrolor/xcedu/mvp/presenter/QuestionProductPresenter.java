/*
 * Loads question-bank products and submits a purchase through one shared model, with two views: a
 * product view for the listing and a buy view for the purchase result. Each init method sets the
 * model and its own view, so getProductData needs initProductDataView first and BuyProduct needs
 * initBuyProductView first. The init called later replaces the model for both requests.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.order.BuyQuestionProductResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductListResponseBean;
import com.lorrolor.xcedu.mvp.contract.QuestionProductContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

public class QuestionProductPresenter implements QuestionProductContract.Presenter {

    /**
     * Written by both init methods, while productView and buyProductView are each written by only
     * one, so the two views can be registered in either order.
     */
    QuestionProductContract.Model model;
    QuestionProductContract.ProductView productView;
    QuestionProductContract.BuyProductView buyProductView;

    @Override
    public void initProductDataView(QuestionProductContract.Model model, QuestionProductContract.ProductView view) {
        this.model = model;
        this.productView = view;
    }

    @Override
    public void initBuyProductView(QuestionProductContract.Model model, QuestionProductContract.BuyProductView view) {
        this.model = model;
        this.buyProductView = view;
    }

    @Override
    public void getProductData(Context ctx, int type) {

        // type is the only argument passed. The product list bean or the error text goes to
        // productView alone.
        model.getProductData(ctx, type, new ObjectCallBackView<QuestionProductListResponseBean>() {

            @Override
            public void onSuccess(QuestionProductListResponseBean bean) {
                productView.GetProductDataSuccess(bean);

            }

            @Override
            public void onError(String info) {
                productView.GetProductDataError(info);

            }
        });
    }

    @Override
    public void BuyProduct(Context ctx, double preferentialPrice, int productId, ArrayList<Integer> appointmentIds, String paymentType, String couponId) {
        model.BuyProduct(ctx, preferentialPrice, productId, appointmentIds, paymentType, couponId, new ObjectCallBackView<BuyQuestionProductResponseBean>() {
            @Override
            public void onSuccess(BuyQuestionProductResponseBean bean) {
                // Purchase results go to buyProductView, never to productView, even when both
                // views are registered.
                buyProductView.BuyProductDataSuccess(bean);
            }

            @Override
            public void onError(String info) {
                buyProductView.BuyProductDataError(info);
            }
        });
    }
}

/*
 * Lists the question bank products of a subject and places an order for one of them. Each call
 * builds a new BankService and hands over the caller's typed callback, so the parsed list or order
 * response reaches the caller with no adapter in between.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.order.BuyQuestionProductResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductListResponseBean;
import com.lorrolor.xcedu.mvp.contract.QuestionProductContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

/**
 * 题库产品列表和下单，经 BankService 请求
 */
public class QuestionProductModel implements QuestionProductContract.Model {
    @Override
    public void getProductData(Context context, int subjectId, ObjectCallBackView<QuestionProductListResponseBean> callBackView) {
        new BankService(context).requestQuestionProductList(subjectId, callBackView);
    }

    /**
     * 参数依次是金额、产品 id、选中的课程、支付方式和订单留言
     */
    @Override
    public void BuyProduct(Context context, double amount, int productId, ArrayList<Integer> courses, String payType, String remark,
                           ObjectCallBackView<BuyQuestionProductResponseBean> callBackView) {
        // The six values go to requestBuyQuestionProduct in the same order as they are received
        // here, so callers must keep amount, productId, courses, payType and remark in this order.
        new BankService(context).requestBuyQuestionProduct(amount, productId, courses, payType, remark, callBackView);
    }
}

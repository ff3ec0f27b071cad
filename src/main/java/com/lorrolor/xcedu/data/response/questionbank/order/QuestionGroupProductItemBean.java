/*
 * A bundle product. On top of the shared product fields it carries one price for the whole bundle,
 * a duration in months and the ids of the courses it covers.
 */
package com.lorrolor.xcedu.data.response.questionbank.order;

import com.lorrolor.xcedu.data.response.common.ProductItemBean;

import java.util.ArrayList;

/**
 * 组合题库商品：一组科目打包的价格，courses 是其中科目的 id
 */
public class QuestionGroupProductItemBean extends ProductItemBean {

    /**
     * The price is a String, so any arithmetic on it needs parsing first.
     */
    private String price;
    private int delaymonth;
    /**
     * Declared as ArrayList rather than List, so callers of the setter must pass that concrete
     * type.
     */
    private ArrayList<Integer> courses;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDelaymonth() {
        return delaymonth;
    }

    public void setDelaymonth(int delaymonth) {
        this.delaymonth = delaymonth;
    }

    public ArrayList<Integer> getCourses() {
        return courses;
    }

    public void setCourses(ArrayList<Integer> courses) {
        this.courses = courses;
    }
}

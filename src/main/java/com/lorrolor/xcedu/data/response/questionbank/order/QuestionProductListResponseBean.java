/*
 * Holds the question product lists in one DataBean: basequesproducts of QuestionProductItemBean
 * and comquesproducts of QuestionGroupProductItemBean, kept as two separately typed lists. The
 * class only stores and returns them.
 */
package com.lorrolor.xcedu.data.response.questionbank.order;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class QuestionProductListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists stay null until their setters are called, so a caller reading either one must
     * allow for null as well as for an empty list.
     */
    public static class DataBean {

        private List<QuestionProductItemBean> basequesproducts;
        private List<QuestionGroupProductItemBean> comquesproducts;

        public List<QuestionProductItemBean> getBasequesproducts() {
            return basequesproducts;
        }

        public void setBasequesproducts(List<QuestionProductItemBean> basequesproducts) {
            this.basequesproducts = basequesproducts;
        }

        public List<QuestionGroupProductItemBean> getComquesproducts() {
            return comquesproducts;
        }

        public void setComquesproducts(List<QuestionGroupProductItemBean> comquesproducts) {
            this.comquesproducts = comquesproducts;
        }
    }
}

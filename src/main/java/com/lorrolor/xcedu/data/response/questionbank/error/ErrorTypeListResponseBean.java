/*
 * Has the same shape as the favourites-by-type reply but binds TypesBean to ErrorTypeItemBean.
 * Both screens therefore share allnum and the types list.
 */
package com.lorrolor.xcedu.data.response.questionbank.error;

import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeListResponseBean;

/**
 * 错题按题型归类
 */
public class ErrorTypeListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends CollectTypeListResponseBean.TypesBean<ErrorTypeItemBean> {
    }
}

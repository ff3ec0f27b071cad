/*
 * Carries a list of MyQuestionInfoItemBean on a BaseResponseBean subtype. The list starts null,
 * and getDatas exposes the stored reference, so edits to it change this response.
 */
package com.lorrolor.xcedu.data.response.center;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * @desc 我的问答
 */
public class MyQuestionInfoResponseBean extends BaseResponseBean {
    /**
     * 我的问答集合
     */

    private List<MyQuestionInfoItemBean> datas;

    public List<MyQuestionInfoItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MyQuestionInfoItemBean> datas) {
        this.datas = datas;
    }
}

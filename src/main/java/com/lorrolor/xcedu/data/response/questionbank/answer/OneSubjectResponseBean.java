/*
 * Wraps one SubjectParentItemBean in data, with no logic; data is null until setData is called.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 题库中某道题目
 */
public class OneSubjectResponseBean extends BaseResponseBean {

    private SubjectParentItemBean data;

    public SubjectParentItemBean getData() {
        return data;
    }

    public void setData(SubjectParentItemBean data) {
        this.data = data;
    }


}

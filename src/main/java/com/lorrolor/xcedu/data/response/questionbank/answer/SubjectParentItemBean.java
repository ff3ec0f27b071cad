/*
 * Extends SubjectItemBean with a cl list of SubjectItemBean children, so an item carries its own
 * list of child items; cl is null until set.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer;

import java.util.List;

/**
 * 某一道题目的信息。或者是总的题目信息
 */
public class SubjectParentItemBean extends SubjectItemBean {


    private List<SubjectItemBean> cl;

    public List<SubjectItemBean> getCl() {
        return cl;
    }

    public void setCl(List<SubjectItemBean> cl) {
        this.cl = cl;
    }

}

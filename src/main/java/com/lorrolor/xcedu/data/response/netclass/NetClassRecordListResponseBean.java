/*
 * Record list response that reuses CourseListItemBean from the home package as its element type.
 * datas starts null, and setDatas keeps the passed list by reference.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.data.response.home.CourseListItemBean;

import java.util.List;

public class NetClassRecordListResponseBean extends BaseResponseBean {
    private List<CourseListItemBean> datas;

    public List<CourseListItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CourseListItemBean> datas) {
        this.datas = datas;
    }
}

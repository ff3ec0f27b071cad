/*
 * List response of LiveItemBean entries on a BaseResponseBean subtype. datas is null until set and
 * is shared by reference.
 */
package com.lorrolor.xcedu.data.response.home;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class LiveResponseBean extends BaseResponseBean {

    private List<LiveItemBean> datas;

    public List<LiveItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<LiveItemBean> datas) {
        this.datas = datas;
    }
}

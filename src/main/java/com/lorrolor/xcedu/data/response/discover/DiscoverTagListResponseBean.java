/*
 * Tag list response extending BaseResponseBean. Its datas field holds DiscoverTagListItemBean
 * entries, starts null, and is stored and returned by reference.
 */
package com.lorrolor.xcedu.data.response.discover;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class DiscoverTagListResponseBean extends BaseResponseBean {
    private List<DiscoverTagListItemBean> datas;

    public List<DiscoverTagListItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DiscoverTagListItemBean> datas) {
        this.datas = datas;
    }
}

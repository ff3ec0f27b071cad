/*
 * Wraps a list of MyLiveDetailItemBean records in a BaseResponseBean subtype. The list is null
 * until setDatas is called, and getDatas hands back that same list rather than a copy.
 */
package com.lorrolor.xcedu.data.response.center;

import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailItemBean;

import java.util.List;

/**
 * @desc 我的直播信息
 */
public class MyLiveInfoResponseBean extends BaseResponseBean {

    private List<MyLiveDetailItemBean> datas;

    public List<MyLiveDetailItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MyLiveDetailItemBean> datas) {
        this.datas = datas;
    }
}

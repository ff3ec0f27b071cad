/*
 * Course list response on a BaseResponseBean subtype. datas holds NetWorkClassListItemBean
 * entries, starts null, and is stored and returned as the same list reference.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class NetWorkClassListResponseBean extends BaseResponseBean {
    /**
     * 网课列表
     */

    private List<NetWorkClassListItemBean> datas;

    public List<NetWorkClassListItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<NetWorkClassListItemBean> datas) {
        this.datas = datas;
    }

}

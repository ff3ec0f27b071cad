/*
 * Wraps a list of MyNetClassInfoItemBean in a BaseResponseBean subtype. setDatas stores the
 * caller's list reference, and getDatas returns it unchanged, or null if it was never set.
 */
package com.lorrolor.xcedu.data.response.center;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class MyNetClassInfoResponseBean extends BaseResponseBean {
    private List<MyNetClassInfoItemBean> datas;

    public List<MyNetClassInfoItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MyNetClassInfoItemBean> datas) {
        this.datas = datas;
    }
}

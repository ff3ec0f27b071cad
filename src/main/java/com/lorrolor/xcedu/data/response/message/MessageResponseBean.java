/*
 * BaseResponseBean subtype carrying a list of MessageItemBean in datas. The list is null until
 * setDatas is called and is returned by reference without copying.
 */
package com.lorrolor.xcedu.data.response.message;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class MessageResponseBean extends BaseResponseBean {
    private List<MessageItemBean> datas;

    public List<MessageItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MessageItemBean> datas) {
        this.datas = datas;
    }
}

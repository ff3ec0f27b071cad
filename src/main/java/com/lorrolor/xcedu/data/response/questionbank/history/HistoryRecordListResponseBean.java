/*
 * Holds a list of HistoryRecordItemBean entries in datas, placed directly on the response rather
 * than inside a nested DataBean; datas is null until set.
 */
package com.lorrolor.xcedu.data.response.questionbank.history;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class HistoryRecordListResponseBean extends BaseResponseBean{
    private List<HistoryRecordItemBean> datas;

    public List<HistoryRecordItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<HistoryRecordItemBean> datas) {
        this.datas = datas;
    }
}

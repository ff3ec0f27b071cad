/*
 * Live detail response whose data is a single MyLiveDetailItemBean rather than a list, with a
 * setter next to the getter.
 */
package com.lorrolor.xcedu.data.response.live;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 直播详情：{"status":{"code":200,"message":""},"data":{直播间的字段, "descripturl":.., "lives":[课节..]}}
 */
public class MyLiveDetailResponseBean extends BaseResponseBean {

    private MyLiveDetailItemBean data;

    public MyLiveDetailItemBean getData() {
        return data;
    }

    public void setData(MyLiveDetailItemBean data) {
        this.data = data;
    }
}

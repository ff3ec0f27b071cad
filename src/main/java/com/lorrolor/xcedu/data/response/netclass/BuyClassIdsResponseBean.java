/*
 * The purchased-course ids come as a bare list of integers directly under data, with no inner
 * DataBean wrapper.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 登录用户已购网课的 productid：data
 */
public class BuyClassIdsResponseBean extends BaseResponseBean {

    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}

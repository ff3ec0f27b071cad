/*
 * Wraps the default-address reply, reusing AddressItemsBean as data, so read its fields only after
 * a null check.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

/**
 * 默认收货地址的回复：data 是地址，用户没有地址时为空
 */
public class DefaultVo extends BaseVo {

    private AddressItemsBean data;

    public AddressItemsBean getData() {
        return data;
    }
}

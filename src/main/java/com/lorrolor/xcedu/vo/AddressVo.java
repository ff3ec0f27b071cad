/*
 * Wraps an address-list reply. data holds an items list of AddressItemsBean, and both are
 * read-only and null until filled, so check data and items before iterating.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表的回复：data.items 是用户的地址，默认地址在前
 */
public class AddressVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<AddressItemsBean> items;

        public List<AddressItemsBean> getItems() {
            return items;
        }
    }
}

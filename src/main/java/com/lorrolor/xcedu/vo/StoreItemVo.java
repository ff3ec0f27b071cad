/*
 * Read-only reply holder: only getters exist, so every value comes from parsing the reply, and
 * shopnum reads 0 when the reply omits it; the product type is reused from StoreHomeVo.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.io.Serializable;

/**
 * 商品详情的回复：data.item 是商品（含规格），data.shopnum 是购物车里的商品行数
 */
public class StoreItemVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private StoreHomeVo.ItemBean item;
        private int shopnum;

        public StoreHomeVo.ItemBean getItem() {
            return item;
        }

        public int getShopnum() {
            return shopnum;
        }
    }
}

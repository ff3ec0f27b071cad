/*
 * Course list row that extends ProductItemBean and adds only price, kept as text, and buynum, an
 * int.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.data.response.common.ProductItemBean;

/**
 * 网课列表里的一门课：商品 id、名称、封面、价格和学习人数
 */
public class NetWorkClassListItemBean extends ProductItemBean {

    private String price;
    private int buynum;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }
}

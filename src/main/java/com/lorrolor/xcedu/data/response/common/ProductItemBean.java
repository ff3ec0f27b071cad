/*
 * Fields shared by product list items, filled by field name from JSON; subclasses add their own
 * extra fields.
 */
package com.lorrolor.xcedu.data.response.common;

/**
 * 一个商品（网课、题库）共有的：商品 id、名称和封面
 */
public class ProductItemBean {

    /**
     * 0 when the JSON has no productid.
     */
    private int productid;
    private String productname;
    /**
     * Cover image address as received.
     */
    private String coverimg;

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }
}

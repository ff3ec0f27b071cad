package com.lorrolor.xcedu.data.response.netclass;

/**
 * 网课列表里的一门课：商品 id、名称、封面、价格和学习人数
 */
public class NetWorkClassListItemBean {

    private int productid;
    private String productname;
    private String coverimg;
    private String price;
    private int buynum;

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

/*
 * Holds one order line read-only, with getters only. price is text, so a line total needs a parse:
 * "12.50" with num 2 gives 25.00. state is a plain int. isgift and isvirtual are separate flags,
 * so one line can carry both.
 */
package com.lorrolor.xcedu.vo;

/**
 * 订单里的一件商品：封面、名称、规格、单价、数量，实物的物流状态（0 待发货，1 待接单，
 * 11 已出库，12 待签收，13 已签收），以及是否赠品、是否虚拟商品
 */
public class DetailsBeanMainVo {

    private int id;
    private String coverimg;
    private String productname;
    private String skuinfo;
    private String price;
    private int num;
    private int state;
    private boolean isgift;
    private boolean isvirtual;

    public int getId() {
        return id;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getProductname() {
        return productname;
    }

    public String getSkuinfo() {
        return skuinfo;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public int getState() {
        return state;
    }

    public boolean isIsgift() {
        return isgift;
    }

    public boolean isIsvirtual() {
        return isvirtual;
    }
}

/*
 * Holds one gift line read-only. It is shaped like DetailsBeanMainVo but uses giftname and has no
 * id, state or isvirtual. price is text, so a cost needs parsing: "8.00" with num 3 gives 24.00.
 */
package com.lorrolor.xcedu.vo;

/**
 * 订单附带的一件赠品（随网课寄出的图书等）
 */
public class GiftVo {

    private String coverimg;
    private String giftname;
    private String skuinfo;
    private String price;
    private int num;
    private boolean isgift;

    public String getCoverimg() {
        return coverimg;
    }

    public String getGiftname() {
        return giftname;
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

    public boolean isIsgift() {
        return isgift;
    }
}

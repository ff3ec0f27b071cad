/*
 * Serializable, read-only holder for the name of one gift, with no setter.
 */
package com.lorrolor.xcedu.data.response.netclass;

import java.io.Serializable;

/**
 * 网课赠送的一个礼包：名称
 */
public class NetWorkGifsInfoBean implements Serializable {

    private String giftname;

    public String getGiftname() {
        return giftname;
    }
}

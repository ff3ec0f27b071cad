package com.lorrolor.xcedu.data.response.netclass;

import java.io.Serializable;

/**
 * 网课赠送的一个礼包。详情页只转交这个列表，不读其中的字段
 */
public class NetWorkGifsInfoBean implements Serializable {
}

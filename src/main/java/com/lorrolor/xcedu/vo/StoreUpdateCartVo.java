package com.lorrolor.xcedu.vo;

/**
 * 修改购物车数量的回复：data.status 为 1 时成功，否则 data.message 是原因
 */
public class StoreUpdateCartVo extends StoreAddCartVo {
}

package com.lorrolor.xcedu.vo;

/**
 * 删除购物车商品的回复：data.status 为 1 时成功，否则 data.message 是原因
 */
public class StoreDeleteCartVo extends StoreAddCartVo {
}

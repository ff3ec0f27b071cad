package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * @desc 网课礼品
 */
public class NetWorkClassGiftsResponseBean extends BaseResponseBean {
}

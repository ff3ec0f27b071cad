package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

/**
 * 只看结果状态的回复：{"status":{"code":200,"message":""}}
 */
public class ResultVo extends BaseVo {
}

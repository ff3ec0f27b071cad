/*
 * Wraps the daily practice reply with a settable DayHomeBeanVo data that is null until filled.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

/**
 * 每日一练的回复
 */
public class DayHomeVo extends BaseVo {

    private DayHomeBeanVo data;

    public DayHomeBeanVo getData() {
        return data;
    }

    public void setData(DayHomeBeanVo data) {
        this.data = data;
    }
}

/*
 * Wraps the hot-word reply. datas is a read-only String list that is null until filled.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.util.List;

/**
 * 搜索热词：datas 是热词，按热度排列
 */
public class HotKeyVo extends BaseVo {

    private List<String> datas;

    public List<String> getDatas() {
        return datas;
    }
}

package com.lorrolor.xcedu.data.response.questionbank.error;

import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeItemBean;

/**
 * 错题按题型归类的一项：tid 是题型（字段同收藏的那一项）
 */
public class ErrorTypeItemBean extends CollectTypeItemBean {
}

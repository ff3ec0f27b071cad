package com.lorrolor.xcedu.data.response.common;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 保存所选考试科目的回复，只有外层状态
 */
public class SaveSelectSubjectResponseBean extends BaseResponseBean {
}

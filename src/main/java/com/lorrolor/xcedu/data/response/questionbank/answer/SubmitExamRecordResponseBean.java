package com.lorrolor.xcedu.data.response.questionbank.answer;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;

/**
 * 提交做题记录的结果：status 为 1 表示记录已保存，message 是服务器的说明。
 */
public class SubmitExamRecordResponseBean extends CommonStatusResponseBean {
}

package com.lorrolor.xcedu.event;

/**
 * 获取考试科目列表成功
 */
public class GetSubjectListSuccessEvent {
}

package com.lorrolor.xcedu.event;

/**
 * 获取考试科目列表事件
 */
public class GetSubjectListEvent {
}

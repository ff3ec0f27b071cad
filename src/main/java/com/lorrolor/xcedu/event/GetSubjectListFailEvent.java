package com.lorrolor.xcedu.event;

/**
 * 获取科目列表失败事件
 */
public class GetSubjectListFailEvent {
}

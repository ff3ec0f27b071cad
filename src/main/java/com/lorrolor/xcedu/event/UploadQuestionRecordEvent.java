package com.lorrolor.xcedu.event;

//上传答题记录
public class UploadQuestionRecordEvent {
}

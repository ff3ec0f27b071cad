package com.lorrolor.xcedu.data.response.questionbank.error;

import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterChildItemBean;

/**
 * 一个章节的子列表项：章节 id、章节名和题数
 */
public class ErrorChapterChildItemBean extends CollectChapterChildItemBean {
}

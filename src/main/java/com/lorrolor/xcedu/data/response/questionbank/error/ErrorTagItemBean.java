package com.lorrolor.xcedu.data.response.questionbank.error;

import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagItemBean;

/**
 * 一个考点标签：标签 id、标签名和题数
 */
public class ErrorTagItemBean extends CollectTagItemBean {
}

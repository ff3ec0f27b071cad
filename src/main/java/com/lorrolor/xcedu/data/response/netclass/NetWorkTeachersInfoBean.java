package com.lorrolor.xcedu.data.response.netclass;

import java.io.Serializable;

/**
 * 网课的一位老师。详情页只转交这个列表，不读其中的字段
 */
public class NetWorkTeachersInfoBean implements Serializable {
}

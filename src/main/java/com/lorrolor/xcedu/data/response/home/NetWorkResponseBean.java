/*
 * Home recommended-courses response that reuses NetWorkClassListItemBean from the netclass
 * package, so home rows and course-list rows have the same shape.
 */
package com.lorrolor.xcedu.data.response.home;

import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListItemBean;

import java.util.List;

/**
 * 首页推荐网课，data.classes 是当前学科推荐的课程
 */
public class NetWorkResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NetWorkClassListItemBean> classes;

        public List<NetWorkClassListItemBean> getClasses() {
            return classes;
        }
    }
}

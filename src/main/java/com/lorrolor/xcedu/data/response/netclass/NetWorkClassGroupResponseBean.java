/*
 * Group list response for courses that come in class groups; basic classes have no groups, so
 * check groups for null or empty before iterating.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 班级组网课的分组：data.groups；基础班没有分组
 */
public class NetWorkClassGroupResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NetWorkClassGroupItemBean> groups;

        public List<NetWorkClassGroupItemBean> getGroups() {
            return groups;
        }
    }
}

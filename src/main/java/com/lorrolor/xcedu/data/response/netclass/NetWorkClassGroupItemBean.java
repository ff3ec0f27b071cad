/*
 * Read-only holder for one named group of selectable classes.
 */
package com.lorrolor.xcedu.data.response.netclass;

import java.util.List;

/**
 * 班级组里的一组：组名和可选的班级
 */
public class NetWorkClassGroupItemBean {

    private String groupname;
    private List<NetWorkClassGroupClassItemBean> classes;

    public String getGroupname() {
        return groupname;
    }

    public List<NetWorkClassGroupClassItemBean> getClasses() {
        return classes;
    }
}

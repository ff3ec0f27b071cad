/*
 * Home menu response: modules is a list of plain string keys, so any match against an entry type
 * has to use the exact string.
 */
package com.lorrolor.xcedu.data.response.home;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 首页菜单，data.modules 是入口类型：questionbank、shop、myclass、dailyexer
 */
public class MenuResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> modules;

        public List<String> getModules() {
            return modules;
        }
    }
}

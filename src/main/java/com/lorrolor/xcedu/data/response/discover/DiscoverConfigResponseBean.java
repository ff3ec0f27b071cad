/*
 * Response for the discover page's tab setup: the tabs are reached through getData().getConfigs(),
 * and each one is a DiscoverConfigTabBeanBean.
 */
package com.lorrolor.xcedu.data.response.discover;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 发现页的配置：data.configs 是顶部的各个标签，顺序即标签顺序
 */
public class DiscoverConfigResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DiscoverConfigTabBeanBean> configs;

        public List<DiscoverConfigTabBeanBean> getConfigs() {
            return configs;
        }
    }
}

/*
 * Wraps the favourites-by-type reply. data is a TypesBean bound to CollectTypeItemBean, giving one
 * total allnum and a list with one entry per type.
 */
package com.lorrolor.xcedu.data.response.questionbank.collect;

import com.lorrolor.xcedu.base.BaseResponseBean;
import java.util.List;

/**
 * 收藏按题型归类
 */
public class CollectTypeListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Binds T to CollectTypeItemBean in a concrete class, so the declared type of the data field
     * names the element class.
     */
    public static class DataBean extends TypesBean<CollectTypeItemBean> {
    }

    /**
     * data 的字段：allnum 和按题型的各项 types（错题按题型归类的回复也用它）
     */
    public static class TypesBean<T> {

        /**
         * Total over all types, kept apart from each item's own allnum; it defaults to 0 when
         * unset.
         */
        private int allnum;
        private List<T> types;

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

        public List<T> getTypes() {
            return types;
        }

        public void setTypes(List<T> types) {
            this.types = types;
        }
    }
}

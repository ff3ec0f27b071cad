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

    public static class DataBean {

        private int allnum;
        private List<CollectTypeItemBean> types;

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

        public List<CollectTypeItemBean> getTypes() {
            return types;
        }

        public void setTypes(List<CollectTypeItemBean> types) {
            this.types = types;
        }
    }
}

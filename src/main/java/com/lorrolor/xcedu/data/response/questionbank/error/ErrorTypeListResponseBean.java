package com.lorrolor.xcedu.data.response.questionbank.error;

import com.lorrolor.xcedu.base.BaseResponseBean;
import java.util.List;

/**
 * 错题按题型归类
 */
public class ErrorTypeListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int allnum;
        private List<ErrorTypeItemBean> types;

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

        public List<ErrorTypeItemBean> getTypes() {
            return types;
        }

        public void setTypes(List<ErrorTypeItemBean> types) {
            this.types = types;
        }
    }
}

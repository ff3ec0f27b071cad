package com.lorrolor.xcedu.base;

import java.io.Serializable;

/**
 * data/response 下各个回复的基类：外层的 status 和 BaseVo 相同，分页的列表另带 total，
 * 形如 {"status":{"code":200,"message":""},"total":{"total":45},"datas":[...]}。
 * 子类加上自己的 data 或 datas。
 */
public class BaseResponseBean extends BaseVo {

    /**
     * Null when the reply has no "total" object; check it before reading the count.
     */
    private TotalBean total;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public static class TotalBean implements Serializable {

        /**
         * 服务器上的总条数，列表据此判断是否还有下一页
         */
        private int total;

        /**
         * A total object without a count reads as 0.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}

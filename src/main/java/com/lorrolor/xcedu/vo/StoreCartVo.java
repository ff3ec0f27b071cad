/*
 * Holds the cart reply. data.items are ItemBean rows, read-only apart from num and check, so a
 * page can change quantity and selection without touching other values. DataBean and ItemBean are
 * Serializable, so the cart can be stored or passed as one object. A selected subtotal sums price
 * times num over checked rows: "12.50" x 2 plus "3.00" x 1 gives 28.00.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车回复：data.items 是购物车里的每一行。
 * check 不是服务器给的，是购物车页面上的勾选状态。
 */
public class StoreCartVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ItemBean> items;

        public List<ItemBean> getItems() {
            return items;
        }
    }

    public static class ItemBean implements Serializable {

        /**
         * 购物车行 id（shopcartid）
         */
        private int id;
        private int bookid;
        private int skuid;
        private String title;
        private String img;
        private String skuinfo;
        /**
         * 单价，如 "12.50"
         */
        private String price;
        /**
         * setNum stores any value with no check against toplimit. With toplimit 3, keeping a
         * request for 5 within the limit means capping it at 3 before the call.
         */
        private int num;
        /**
         * 每单限购数量，0 或更小时不限
         */
        private int toplimit;
        /**
         * check defaults to false, so no row is selected until setCheck(true) runs.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public int getBookid() {
            return bookid;
        }

        public int getSkuid() {
            return skuid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getSkuinfo() {
            return skuinfo;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getToplimit() {
            return toplimit;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

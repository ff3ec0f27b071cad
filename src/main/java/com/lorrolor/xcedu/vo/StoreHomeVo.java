/*
 * Models a store page and a single product, read-only apart from AttributesBean.checkId. DataBean
 * wraps the cart count, a TotalBean count and the ItemBean list. Each ItemBean links its
 * attributes, which are groups of OptionBean choices, to its skus, so picking one option per group
 * yields a key that names one SkuBean. Each nested class is Serializable, so a product can be
 * passed whole.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页一页商品的回复：data.items 是这一页的商品，data.total.total 是该学科的商品总数，
 * data.shopnum 是购物车里的商品行数。ItemBean 也是商品详情（StoreItemVo）的商品。
 */
public class StoreHomeVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * shopnum counts cart rows, not units, so two rows with num 3 each give 2.
         */
        private int shopnum;
        /**
         * total sits in its own TotalBean, so the count is data.getTotal().getTotal(), and
         * getTotal() returns null until filled.
         */
        private TotalBean total;
        private List<ItemBean> items;

        public int getShopnum() {
            return shopnum;
        }

        public TotalBean getTotal() {
            return total;
        }

        public List<ItemBean> getItems() {
            return items;
        }
    }

    /**
     * Exists only to hold the nested count from the reply.
     */
    public static class TotalBean implements Serializable {

        private int total;

        public int getTotal() {
            return total;
        }
    }

    /**
     * 商品。hassku 为 true 时要在 attributes 里每组选一项，选中的 "attid_optid" 按 attid 排序、
     * 用 "|" 连起来就是 skus 里某个规格的 sku_key。
     */
    public static class ItemBean implements Serializable {

        private int id;
        private String title;
        private String subtitle;
        private String img;
        /**
         * img is one String while imgs is a list, and either may be null until filled.
         */
        private List<String> imgs;
        /**
         * 售价，如 "12.50"
         */
        private String price;
        /**
         * salenum is held as a String, unlike the int counts elsewhere.
         */
        private String salenum;
        private boolean isbooking;
        private boolean hassku;
        /**
         * 每单限购数量，0 或更小时不限
         */
        private int toplimit;
        private String detailurl;
        private List<AttributesBean> attributes;
        private List<SkuBean> skus;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getPrice() {
            return price;
        }

        public String getSalenum() {
            return salenum;
        }

        public boolean isIsbooking() {
            return isbooking;
        }

        public boolean isHassku() {
            return hassku;
        }

        public int getToplimit() {
            return toplimit;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }
    }

    /**
     * 一组规格（如 "版本"），items 是可选的项。checkId 不是服务器给的，是弹窗里选中的项。
     */
    public static class AttributesBean implements Serializable {

        private int id;
        private String groupname;
        private List<OptionBean> items;
        /**
         * The field initializer sets -1 to mark a group with no pick yet, and it stays -1 until
         * setCheckId runs. Every group must move off -1 before a full key exists.
         */
        private int checkId = -1;

        public int getId() {
            return id;
        }

        public String getGroupname() {
            return groupname;
        }

        public List<OptionBean> getItems() {
            return items;
        }

        public int getCheckId() {
            return checkId;
        }

        public void setCheckId(int checkId) {
            this.checkId = checkId;
        }
    }

    /**
     * One selectable option within an AttributesBean group, read-only.
     */
    public static class OptionBean implements Serializable {

        private int id;
        private String itemname;

        public int getId() {
            return id;
        }

        public String getItemname() {
            return itemname;
        }
    }

    /**
     * One purchasable variant. Its price and toplimit are separate from ItemBean's own price and
     * toplimit.
     */
    public static class SkuBean implements Serializable {

        private int id;
        /**
         * Picking option 11 in attid 5 and option 7 in attid 2 gives "2_7|5_11" after sorting by
         * attid. That key must equal this string exactly, so order and separator matter.
         */
        private String sku_key;
        private String price;
        private int toplimit;

        public int getId() {
            return id;
        }

        public String getSku_key() {
            return sku_key;
        }

        public String getPrice() {
            return price;
        }

        public int getToplimit() {
            return toplimit;
        }
    }
}

/*
 * Lists a question-bank product's courses mixed with group-name rows, and keeps the selected
 * course ids in a set separate from the row list. Tapping a row toggles its id in the set, and
 * selectAll adds every course row. Both then call changePrice, which rebuilds the id list and
 * total from the current rows, redraws and reports to the listener. Because the set holds ids
 * rather than positions, a selected id missing from the current rows stays in the set but is left
 * out of the price and the names.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductItemBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 题库产品的课程：type 0 是可勾选的课程（带价格），type 1 是分组名。
 * 勾选变化时把选中的课程 id 和总价交给 onItemClickListener。
 */
public class QuestionProductAdapter extends BaseRVAdapter<QuestionProductItemBean.DataGroupBean.CourseBean> {

    /**
     * 选中的课程 id；换有效期时按 id 保留
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    /**
     * Optional; changePrice skips the callback while this is null.
     */
    private onItemClickListener onItemClickListener;

    public QuestionProductAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickLinstener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts every row, group-name rows included.
        return datas.size();
    }

    /**
     * 勾选全部课程
     */
    public void selectAll() {
        for (QuestionProductItemBean.DataGroupBean.CourseBean bean : datas) {
            if (bean.getType() == 0) {
                // Group rows (type 1) are never added. Adding an id that is already selected
                // changes nothing, so calling this twice does not double-count.
                selected.add(bean.getCourseid());
            }
        }
        changePrice();
    }

    /**
     * 按当前列表里选中的课程重新算总价
     */
    public void changePrice() {
        ArrayList<Integer> ids = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        // Walks datas rather than the set, so the ids come out in row order and only courses
        // present in the current rows are priced. A course listed twice in datas would be counted
        // twice.
        for (QuestionProductItemBean.DataGroupBean.CourseBean bean : datas) {
            if (bean.getType() == 0 && selected.contains(bean.getCourseid())) {
                ids.add(bean.getCourseid());
                // The total is kept in BigDecimal and rounded only once, when it is reported.
                total = total.add(new BigDecimal(bean.getPrice()));
            }
        }
        // Redraws before the callback so the check icons match the selection being reported.
        notifyDataSetChanged();
        if (onItemClickListener != null) {
            // Example: prices 19.9 and 30 give 49.9, reported as "49.90" after half-up rounding to
            // two places. With nothing selected the listener gets an empty list and "0.00".
            onItemClickListener.uploadPrice(ids, total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
    }

    /**
     * 选中课程的名称，用"、"隔开
     */
    public String getProductNames() {
        StringBuilder names = new StringBuilder();
        for (QuestionProductItemBean.DataGroupBean.CourseBean bean : datas) {
            if (bean.getType() == 0 && selected.contains(bean.getCourseid())) {
                // The "、" separator goes only before the second and later names, so two courses
                // give "A、B" and no selection gives an empty string.
                names.append(names.length() == 0 ? "" : "、").append(bean.getCoursename());
            }
        }
        return names.toString();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<QuestionProductItemBean.DataGroupBean.CourseBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {
        private final ImageView checkIv;
        private final TextView nameText;
        private final TextView priceText;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_product_course_item_layout);
            checkIv = root.findViewById(R.id.question_product_course_item_check_iv);
            nameText = root.findViewById(R.id.question_product_course_item_name_text);
            priceText = root.findViewById(R.id.question_product_course_item_price_text);
            root.findViewById(R.id.question_product_course_item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on group rows, or on a holder with no bound item, do nothing.
                    if (data == null || data.getType() != 0) {
                        return;
                    }
                    // remove returns false when the id was not selected, so a single tap either
                    // unselects the course or selects it.
                    if (!selected.remove(data.getCourseid())) {
                        selected.add(data.getCourseid());
                    }
                    changePrice();
                }
            });
        }

        @Override
        public void setData(QuestionProductItemBean.DataGroupBean.CourseBean bean) {
            super.setData(bean);
            boolean isCourse = bean.getType() == 0;
            nameText.setText(bean.getCoursename());
            checkIv.setVisibility(isCourse ? View.VISIBLE : View.GONE);
            priceText.setVisibility(isCourse ? View.VISIBLE : View.GONE);
            if (isCourse) {
                // The icon is read from the set on every bind, so notifyDataSetChanged alone
                // refreshes all check marks.
                checkIv.setImageResource(selected.contains(bean.getCourseid()) ? R.mipmap.store_cart_select_icon : R.mipmap.store_cart_select_default_icon);
                priceText.setText("￥" + bean.getPrice());
            }
        }
    }

    public interface onItemClickListener {
        /**
         * Receives the selected course ids in row order and the total as a string with two
         * decimals.
         */
        void uploadPrice(ArrayList<Integer> list, String totalPrice);
    }
}

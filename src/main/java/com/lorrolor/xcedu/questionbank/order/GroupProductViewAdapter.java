/*
 * Lists group products in a RecyclerView and starts the purchase of one of them. Each row holder
 * inflates the item layout and shows the bean's cover image with rounded corners, its name, and
 * its price with a "￥" sign. A tap on a row's buy button opens BuyQuestionProductActivity in group
 * mode, with that row's product id and course list. The rows come from the datas list that the
 * adapter inherits from BaseRVAdapter.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionGroupProductItemBean;

public class GroupProductViewAdapter extends BaseRVAdapter<QuestionGroupProductItemBean> {

    private Context mContext;

    public GroupProductViewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so no rows are shown before data is set.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<QuestionGroupProductItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.question_group_product_recycler_item_image)
        ImageView image;
        @BindView(R.id.question_group_product_recycler_item_title_text)
        TextView titleText;
        @BindView(R.id.question_group_product_recycler_item_price_text)
        TextView priceText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_group_product_recycler_item_layout);
        }

        @Override
        public void setData(QuestionGroupProductItemBean data) {
            super.setData(data);
            MyAppliction.getInstance().
                    displayRoundImages(image, data.getCoverimg(),
                            DisplayUtil.dip2px(mContext, 2));
            titleText.setText(data.getProductname());
            // The displayed price has the "￥" sign, while the purchase screen gets the same price
            // as plain text through String.valueOf.
            priceText.setText("￥" + data.getPrice());
        }

        @OnClick({R.id.question_group_product_recycler_item_buy_btn, R.id.question_group_product_recycler_item_root})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.question_group_product_recycler_item_buy_btn:
                    // Passes an empty subtitle and isGroup as true, so the purchase screen hides
                    // its subtitle row. The course list of the bound bean is passed on as the
                    // order's courses.
                    BuyQuestionProductActivity.newIntent(mContext,
                            data.getCoverimg(),
                            data.getProductname(),
                            "",
                            String.valueOf(data.getPrice()),
                            data.getProductid(),
                            data.getCourses(),
                            true);
                    break;
                case R.id.question_group_product_recycler_item_root:
                    break;
                default:
                    break;
            }
        }
    }
}

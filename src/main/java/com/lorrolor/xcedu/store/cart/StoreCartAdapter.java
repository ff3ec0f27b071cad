/*
 * Shows shopping-cart items in a RecyclerView, one row per StoreCartVo.ItemBean, with a normal
 * mode for selecting items and an edit mode for changing quantities. Each ViewHolder binds its row
 * views, fills them in setData, and attaches listeners that change the bound item in place. Those
 * listeners report to the screen through onItemClickListener: onClick after a selection toggle,
 * changeNum after a quantity change, and hideKeytool on most taps. The quantity EditText is the
 * one source of the count. The plus and minus buttons only rewrite its text, and its TextWatcher
 * clamps the value, copies it into the item and refreshes both buttons. setEdit switches the mode
 * for all rows by rebinding them.
 */
package com.lorrolor.xcedu.store.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.store.detail.StoreDetailActivity;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.StoreCartVo;

public class StoreCartAdapter extends BaseRVAdapter<StoreCartVo.ItemBean>{

    /**
     * Optional; every use below checks it for null, so rows still work when no listener is set.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Read by rows at bind and click time; false is selection mode, true hides the title and shows
     * the quantity editor.
     */
    private boolean isEdit = false;
    private Context mContext;

    public StoreCartAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * notifyDataSetChanged makes rows already on screen rebind, so setData applies the new
     * visibility to them.
     */
    public void setEdit(boolean edit){
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null datas list counts as zero rows.
        return datas == null ?0:datas.size();
    }

    public void setOnItemClickLinstener(onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseRvViewHolder<StoreCartVo.ItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder{
        @BindView(R.id.store_cart_item_select_img)
        ImageView selectImg;
        @BindView(R.id.store_cart_item_bookimg)
        ImageView bookimg;
        @BindView(R.id.store_cart_item_title_text)
        TextView titleText;
        @BindView(R.id.store_cart_item_sub_btn)
        TextView subBtn;
        @BindView(R.id.store_cart_item_num_edittext)
        EditText numEdittext;
        @BindView(R.id.store_cart_item_add_btn)
        TextView addBtn;
        @BindView(R.id.store_cart_item_num_layout)
        LinearLayout numLayout;
        @BindView(R.id.store_cart_item_tip_text)
        TextView tipText;
        @BindView(R.id.store_cart_item_price_text)
        TextView priceText;
        @BindView(R.id.store_cart_item_shownum_text)
        TextView showNumText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.store_cart_item_layout);

        }

        @Override
        public void setData(StoreCartVo.ItemBean data) {
            super.setData(data);
            // The image URL is cached in the view's tag so rebinding a recycled row to the same
            // image skips the reload; an untagged row or a different URL triggers a new load.
            if(bookimg.getTag() == null || !bookimg.getTag().equals(data.getImg())){
                bookimg.setTag(data.getImg());
                MyAppliction.getInstance().displayImages(bookimg,data.getImg());
            }
            selectImg.setImageResource(data.isCheck() ? R.mipmap.store_cart_select_icon : R.mipmap.store_cart_select_default_icon);
            titleText.setText(data.getTitle());
            tipText.setText(data.getSkuinfo());
            priceText.setText("￥"+Utils.formatMoney(data.getPrice()));
            // Once the watcher from initLisenter is attached, this setText runs it, so the
            // clamping, the button states and the item's num are refreshed on every bind as well.
            numEdittext.setText(String.valueOf(data.getNum()));
            showNumText.setText(String.valueOf(data.getNum()));
            // Edit mode swaps the title for the quantity editor; normal mode shows the title and
            // hides the editor.
            titleText.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            numLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a tap on the row body does nothing, while a tap on the
                    // selection icon below still toggles.
                    if(isEdit){
                        return;
                    }
                    // Flips the flag on the shared item object itself, so the change survives
                    // rebinding and is what onClick passes to the listener.
                    data.setCheck(!data.isCheck());
                    selectImg.setImageResource(data.isCheck() ? R.mipmap.store_cart_select_icon : R.mipmap.store_cart_select_default_icon);
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(data);
                        onItemClickListener.hideKeytool();
                    }

                }
            });

            selectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setCheck(!data.isCheck());
                    selectImg.setImageResource(data.isCheck() ? R.mipmap.store_cart_select_icon : R.mipmap.store_cart_select_default_icon);
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(data);
                        onItemClickListener.hideKeytool();
                    }
                }
            });

            bookimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.hideKeytool();
                    }
                    // hideKeytool runs before this check, so the keyboard is dismissed even when
                    // edit mode blocks opening the detail page.
                    if(isEdit){
                        return;
                    }
                    // Opens the detail page with the item's book id, which that page reads as its
                    // pid.
                    StoreDetailActivity.newIntent(mContext,data.getBookid());
                }
            });

            numEdittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text or a count of 0 or less is reset to 1; that setText runs this
                    // watcher again with the corrected value before this call continues.
                    if("".equals(numEdittext.getText().toString()) || getNum() <=0){
                        numEdittext.setText("1");
                    }
                    // A toplimit of 0 or less means no cap; with a toplimit of 5 and an entry of
                    // 8, the text becomes 5.
                    if(getNum() > data.getToplimit() && data.getToplimit()>0){
                        numEdittext.setText(String.valueOf(data.getToplimit()));
                    }
                    setShowNum();
                }
            });
        }

        @OnClick({R.id.store_cart_item_add_btn, R.id.store_cart_item_sub_btn})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.store_cart_item_add_btn:
                    // Only rewrites the text and lets the watcher clamp it; pressing plus at 5
                    // with a toplimit of 5 gives 6, which the watcher turns back into 5.
                    numEdittext.setText(String.valueOf(getNum()+1));
                    if(onItemClickListener != null){
                        onItemClickListener.hideKeytool();
                    }
                    break;
                case R.id.store_cart_item_sub_btn:
                    // Pressing minus at 1 would give 0, which the watcher turns back into 1.
                    numEdittext.setText(String.valueOf(getNum()-1));
                    if(onItemClickListener != null){
                        onItemClickListener.hideKeytool();
                    }
                    break;
            }
        }

        /**
         * 设置购物车数量
         */
        public void setShowNum(){
            // Plus stays enabled while the count is below a positive toplimit, or always when
            // toplimit is 0 or less; minus is enabled only above 1, so at count 5 with toplimit 5
            // only minus works.
            addBtn.setEnabled(data.getToplimit() <= 0 || getNum() < data.getToplimit());
            subBtn.setEnabled(getNum() > 1);
            // Keeps the cursor after the last digit when the text is rewritten.
            numEdittext.setSelection(numEdittext.getText().length());
            // Writes the count back into the item so the adapter's data and the changeNum callback
            // both see the new value.
            data.setNum(getNum());
            showNumText.setText(String.valueOf(getNum()));
            if(onItemClickListener != null){
                onItemClickListener.changeNum(data);
            }
        }

        private int getNum(){
            // Parses the whole text as an int; the watcher relies on the empty-text check coming
            // first in its condition.
            return Integer.parseInt(numEdittext.getText().toString());
        }

    }
    /**
     * Callbacks supplied by the cart screen through setOnItemClickLinstener.
     */
    interface onItemClickListener{
        void onClick(StoreCartVo.ItemBean bean);
        void changeNum(StoreCartVo.ItemBean bean);
        void hideKeytool();
    }
}

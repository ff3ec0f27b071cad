/*
 * Lists a product's attribute groups, each shown as a title plus a radio group with one button per
 * option. setData rebuilds the buttons from the group's items and checks the one whose id equals
 * the group's stored check id. A tap stores the chosen id back on the bean, so a recycled row
 * shows the same choice, and then reports the group id, option id and label to the registered
 * listener.
 */
package com.lorrolor.xcedu.store.sku;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.vo.StoreHomeVo;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

public class SkuAdapter extends EasyAdapter<StoreHomeVo.AttributesBean> {


    //点击adapter里面子view的回调
    interface onItemClickListener {
        /**
         * id is the attribute group's id, checkItemId the chosen option's id, and checkName that
         * option's label.
         */
        void onClick(int id, int checkItemId, String checkName);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickLinstener(onItemClickListener linstener) {
        this.onItemClickListener = linstener;
    }

    public SkuAdapter(Context context) {
        super(context);
    }


    @Override
    protected EasyViewHolder.AdapterViewHolder<StoreHomeVo.AttributesBean> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.store_sku_item_group_title)
        TextView groupTitle;
        @BindView(R.id.store_sku_item_groupradio)
        CustomRadioGroup groupradio;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.store_sku_popup_item_layout);
        }

        @Override
        protected void initView() {
            super.initView();
            // Spacing is set once per holder here rather than on every bind.
            groupradio.setHorizontalSpacing(10);
            groupradio.setVerticalSpacing(10);
        }

        @Override
        public void setData(StoreHomeVo.AttributesBean data) {
            super.setData(data);
            groupTitle.setText(data.getGroupname());
            // Buttons from the previously bound group are removed first, since a recycled holder
            // would otherwise show both groups' options.
            groupradio.removeAllViews();
            groupradio.check(-1);
            for (int i = 0; i < data.getItems().size(); i++) {
                // Inflating with a null parent skips the parent's layout params, and the cast
                // requires the layout's root to be a RadioButton.
                RadioButton rb = (RadioButton) inflater.inflate(R.layout.store_popup_sku_item_radio_layout, null);


                rb.setText(data.getItems().get(i).getItemname());
                // Using the option's id as the view id is what lets the tap handler and the
                // check-id comparison map a button back to its option.
                rb.setId(data.getItems().get(i).getId());
                rb.setChecked(data.getCheckId() == rb.getId());
                groupradio.addView(rb);
            }

        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            groupradio.setListener(new CustomRadioGroup.OnclickListener() {
                @Override
                public void onClickView(int id) {
                    // The id is looked up within this row only, and an id with no matching view is
                    // ignored.
                    RadioButton radioButton = (RadioButton) root.findViewById(id);
                    if (radioButton == null) {
                        return;
                    }
                    // Storing the choice on the bound bean makes the next setData re-check this
                    // button.
                    data.setCheckId(id);
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(data.getId(), id, radioButton.getText().toString());
                    }
                }
            });
        }
    }


}

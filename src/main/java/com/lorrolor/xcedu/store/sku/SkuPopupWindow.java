/*
 * Shows a bottom-anchored popup where a shopper picks one option per product attribute, sets a
 * quantity, then adds the item to the cart or goes to checkout. Option taps from SkuAdapter
 * collect in a TreeMap keyed by attribute id. Once every attribute has a pick, the joined key is
 * matched against the item's SKU list to set price, skuId and the purchase limit, and after each
 * tap the chosen option names go to the listener. The cart button goes through gotoNext and the
 * presenter, whose addCartSuccess/addCartError callbacks close the loading dialog; the buy button
 * opens StoreBuyActivity with the displayed price. The host activity's window is dimmed while the
 * popup is shown.
 */
package com.lorrolor.xcedu.store.sku;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseVo;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.mvp.contract.StoreAddCardContract;
import com.lorrolor.xcedu.mvp.model.StoreAddCartModel;
import com.lorrolor.xcedu.mvp.presenter.StoreAddCartPresenter;
import com.lorrolor.xcedu.store.order.StoreBuyActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.StoreAddCartVo;
import com.lorrolor.xcedu.vo.StoreHomeVo;
import com.lorrolor.xcedu.weight.ConstraintHeightListView;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * describe: 选择规格弹出框
 */
public class SkuPopupWindow implements StoreAddCardContract.View {

    protected Context mContext;
    @BindView(R.id.store_sku_pop_title_text)
    TextView titleText;
    @BindView(R.id.store_sku_pop_price_text)
    TextView priceText;
    @BindView(R.id.store_sku_pop_listview)
    ConstraintHeightListView listview;
    @BindView(R.id.store_sku_pop_sub_btn)
    TextView subBtn;
    @BindView(R.id.store_sku_pop_num_edittext)
    EditText numEdittext;
    @BindView(R.id.store_sku_pop_add_btn)
    TextView addBtn;
    @BindView(R.id.store_sku_pop_addcart_btn)
    TextView addcartBtn;
    @BindView(R.id.store_sku_pop_shop_img)
    ImageView shopImg;
    @BindView(R.id.store_sku_pop_buy_btn)
    TextView buyBtn;
    @BindView(R.id.lineBottom)
    View lineBottom;

    protected PopupWindow mInstance;
    private SkuAdapter adapter;
    private int type;//窗口类型  1 全部数据   2 点击加入购物车弹出, 不需要显示立即购买按钮    3 点击立即购买显示 不需要显示加入购物车按钮
    /**
     * Passed as showPopUpWindow's type: setData hides the add-cart button for TYPE_BUY and the buy
     * button for TYPE_ADD_CART, and any other value shows both.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ADD_CART = 2;
    public static final int TYPE_BUY = 3;

    private StoreHomeVo.ItemBean itemBean;//商品bean
    protected View contentView;
    private TreeMap<Integer, String> treeMap;//当前选中的规格集合,方便后期取商品的规格数据
    private int skuId;//规格id
    private String skuinfo;//当前选中的规格名称
    private StoreAddCartPresenter addCartPresenter;
    /**
     * Zero or less means no cap: the quantity watcher only clamps the value and disables + when
     * this is positive.
     */
    private int topLimit;//最大限购数量
    private onPopupWindowClickListener onPopupWindowClickListener;
    private AlertDialog mShowDialog;
    /**
     * Id of the item setData last loaded; -1 makes the first item always load, and reopening for
     * the same id keeps the earlier picks, quantity and price.
     */
    private int lastPid=-1;

    public void setOnPopupWindowClickListener(SkuPopupWindow.onPopupWindowClickListener onPopupWindowClickListener) {
        this.onPopupWindowClickListener = onPopupWindowClickListener;
    }

    /**
     * The context must be an Activity, since setBackgroundAlpha and addCart cast it. initView runs
     * first because initListener attaches to the bound views and the adapter it creates; initData
     * creates treeMap before any tap can reach it.
     */
    public SkuPopupWindow(Context context) {

        this.mContext = context;

        contentView = LayoutInflater.from(mContext).inflate(R.layout.store_sku_popup_window_layout, null, false);

        // The last argument makes the popup focusable, so the quantity EditText can take keyboard
        // input.
        mInstance = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        initView();
        initWindow();
        initListener();
        initData();

    }

    public void initView() {
        ButterKnife.bind(this, contentView);


        adapter = new SkuAdapter(mContext);
        listview.setAdapter(adapter);

    }

    protected void initWindow() {
        // A background drawable is set so outside touches can close the popup; the dismiss
        // listener undoes the 0.5 dimming from showPopUpWindow however the popup closes.
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private void initListener() {


        numEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps the quantity to 1..topLimit. The empty check must come first because
                // getNum would throw on "". Each setText re-enters this watcher, which then finds
                // the value in range and stops. Example: topLimit 5, user types 9 -> text becomes
                // "5", + disabled, - enabled.
                if ("".equals(numEdittext.getText().toString()) || getNum() <= 0) {
                    numEdittext.setText("1");
                }
                if (getNum() > topLimit && topLimit > 0) {
                    numEdittext.setText(String.valueOf(topLimit));
                }
                addBtn.setEnabled(topLimit <= 0 || getNum() < topLimit);
                subBtn.setEnabled(getNum() > 1);
                //设置光标到最后
                numEdittext.setSelection(numEdittext.getText().length());
            }
        });

        adapter.setOnItemClickLinstener(new SkuAdapter.onItemClickListener() {
            @Override
            public void onClick(int attid, int optid, String optname) {
                // A new option for the same attribute replaces that attribute's entry. Value
                // format: attid 3, optid 7, optname "Red" -> "3_7~Red".
                treeMap.put(attid, attid + "_" + optid + "~" + optname);
                // A SKU lookup needs a pick for every attribute; until then only the partial
                // option names are reported, with an empty price.
                if (treeMap.size() == itemBean.getAttributes().size()) {
                    //key 拼接好了   下一步  价格变化  和传给那个接口
                    changePrice();

                } else {
                    //当前选中的参数
                    StringBuffer sbf = new StringBuffer();
                    int i = 0;
                    for (Map.Entry<Integer, String> entry : treeMap.entrySet()) {//treeMap 是自动排序的
                        //attid+"_"+optid+"~"+optname
                        String itemStr = entry.getValue();
                        String[] split = itemStr.split("~");
                        sbf.append(split[1]);
                        i++;
                        // Commas go between names but not after the last, e.g. picks for
                        // attributes 1 and 3 give "L,Red".
                        if (i < treeMap.size()) {
                            sbf.append(",");
                        }
                    }

                    changeOption(sbf.toString(), "");

                }


            }

        });

    }

    private void initData() {
        // Ascending attribute id, so the keys are joined in the same order no matter which
        // attribute was tapped first.
        treeMap = new TreeMap(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });

        // The presenter gets this popup as its view, so requestAddCart reports back through
        // addCartSuccess or addCartError.
        addCartPresenter = new StoreAddCartPresenter();
        addCartPresenter.initModelView(new StoreAddCartModel(), this);
    }

    /**
     * Builds two strings in ascending attribute order: sbf1 joins the "attid_optid" parts with "|"
     * to match a SKU's sku_key, and sbf2 joins option names with ",". Example: {1:"1_2~L",
     * 3:"3_7~Red"} gives "1_2|3_7" and "L,Red".
     */
    private void changePrice() {
        StringBuffer sbf1 = new StringBuffer();
        StringBuffer sbf2 = new StringBuffer();
        int i = 0;
        for (Map.Entry<Integer, String> entry : treeMap.entrySet()) {//treeMap 是自动排序的
            String itemStr = entry.getValue();
            String[] split = itemStr.split("~");
            sbf1.append(split[0]);
            sbf2.append(split[1]);
            i++;
            if (i < treeMap.size()) {
                sbf1.append("|");
                sbf2.append(",");
            }
        }
        // If no SKU matches, the price stays empty, skuId is cleared, and topLimit keeps its
        // earlier value.
        skuId = 0;
        String newPrice = "";//新的价格
        if (itemBean!=null&&itemBean.getSkus()!=null){
            List<StoreHomeVo.SkuBean> skus = itemBean.getSkus();
            for (StoreHomeVo.SkuBean skuBean : skus) {
                // The first SKU whose key equals the joined string wins. Its limit replaces the
                // item-level one, and the quantity reset to "1" makes the watcher re-check +
                // against it.
                if (String.valueOf(sbf1).equals(skuBean.getSku_key())) {
                    // 找到对应的规格key了
                    newPrice = Utils.formatMoney(skuBean.getPrice());
                    priceText.setText("￥" + newPrice);


                    skuId = skuBean.getId();
                    topLimit = skuBean.getToplimit();
                    numEdittext.setText("1");
                    break;
                }
            }
        }

        //回调买哪种规格了
        changeOption(sbf2.toString(), newPrice);
    }

    private void changeOption(String sku_key, String price) {
        // placeOrder passes this string on; it is also set for partial selections.
        skuinfo = sku_key;
        if (onPopupWindowClickListener != null) {
            onPopupWindowClickListener.onChooseSku(sku_key, price);
        }
    }

    /**
     * 弹出商品规格选择弹窗
     *
     * @param v
     */
    public void showPopUpWindow(View v, StoreHomeVo.ItemBean itemBean, int type) {
        if (itemBean == null) {
            T.showToast(mContext, "数据异常");
            return;
        }
        // Both fields are stored before setData, which reads them.
        this.type = type;
        this.itemBean = itemBean;

        setData();//设置数据

        setBackgroundAlpha(0.5f);

        mInstance.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    //设置数据
    private void setData() {

        // Selection state resets only when a different item id arrives. Reopening the same item
        // keeps the picks, quantity, skuId and price text, while the button visibility below is
        // refreshed on every call.
        if (itemBean != null&&lastPid!=itemBean.getId()) {
           lastPid= itemBean.getId();
            //加载图片
            MyAppliction.getInstance().displayRoundImages(shopImg, itemBean.getImg(), 0);
            titleText.setText(itemBean.getTitle());
            priceText.setText("￥" + itemBean.getPrice());

            listview.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            // The attribute list and its divider show only for items that have SKUs.
            if (itemBean.isHassku()) {
                listview.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                adapter.refresh(itemBean.getAttributes());
            }
            // The quantity is reset after topLimit is set, so the watcher checks it against this
            // item's limit.
            topLimit = itemBean.getToplimit();
            numEdittext.setText("1");
            treeMap.clear();
            skuId = 0;
            skuinfo = null;
        }

        addcartBtn.setVisibility(type==TYPE_BUY?View.GONE:View.VISIBLE);
        buyBtn.setVisibility(type==TYPE_ADD_CART?View.GONE:View.VISIBLE);
    }

    /**
     * 1 restores the activity window; 0.5 dims it behind the popup.
     */
    private void setBackgroundAlpha(float v) {
        if (mContext == null)
            return;
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = v;
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.store_sku_pop_close_btn, R.id.store_sku_pop_sub_btn, R.id.store_sku_pop_add_btn
            , R.id.store_sku_pop_addcart_btn, R.id.store_sku_pop_buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_sku_pop_close_btn:
                mInstance.dismiss();
                break;
            case R.id.store_sku_pop_sub_btn:
                //- 号
                int num = getNum();
                // No bounds check here: the watcher turns values below 1 into 1 and caps at
                // topLimit, and the buttons' enabled state follows it.
                numEdittext.setText(String.valueOf(num - 1));
                break;
            case R.id.store_sku_pop_add_btn:
                //+ 号
                int mnum = getNum();
                numEdittext.setText(String.valueOf(mnum + 1));
                break;
            case R.id.store_sku_pop_addcart_btn:
                //加入购物车  要判断是否选定了规格
                if (gotoNext()) {
                    addCart();
                }
                break;
            case R.id.store_sku_pop_buy_btn:
                //立即购买  要判断是否选定了规格
                if (gotoNext()) {
                    placeOrder();
                }
                break;
        }
    }

    /**
     * 下一步操作
     *
     * @return
     */
    public boolean gotoNext() {
        // Items without specs go ahead with skuId 0, which setData sets when the item is shown.
        if (itemBean.isHassku()) {//如果有规格  则一定要选择规格才能下一步
            // skuId == 0 also catches a full pick whose key matched no SKU, since changePrice
            // clears it in that case.
            if (treeMap.size() != itemBean.getAttributes().size() || skuId == 0) {
                //还没选择规格
                T.showToast(mContext, "请选择规格");
                return false;
            }
        }
        return true;
    }

    public void addCart() {
        if (UserCenter.instance().isGotoLogin(mContext)) {//验证是否登录
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // The loading dialog is made once and reused on later calls; addCartSuccess or
        // addCartError dismisses it.
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        } else {
            mShowDialog.show();
        }
        addCartPresenter.requestAddCart(mContext, itemBean.getId(), skuId, getNum());
    }

    public void placeOrder() {
        if (UserCenter.instance().isGotoLogin(mContext)) {//验证是否登录
            return;
        }
        // The price comes from the displayed text: the matched SKU price, or otherwise whatever
        // was last shown. Parsing only checks that it is numeric; the text string itself is passed
        // on.
        String priceStr = priceText.getText().toString();
        priceStr = priceStr.replace("￥","");
        try {
            double price = Double.parseDouble(priceStr);
        }catch (Exception e){
            T.showToast(mContext, "数据异常,请稍后重试");
            return;
        }
        StoreBuyActivity.newIntent(mContext, itemBean, skuinfo, skuId, priceStr,getNum());


    }

    /**
     * parseInt throws on empty text, which is why the watcher checks for "" before calling this.
     */
    private int getNum() {
        return Integer.parseInt(numEdittext.getText().toString());
    }

    @Override
    public void addCartSuccess(String response) {
        // The dialog closes before parsing, so it comes down whatever the response holds.
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }
        StoreAddCartVo vo = new Gson().fromJson(response, StoreAddCartVo.class);
        BaseVo.StatusBean status = vo.getStatus();
        // Two levels: code 200 means the request went through, and data status 1 means the item
        // was added; any other result shows that level's message.
        if (status.getCode() == 200) {
            //成功
            StoreAddCartVo.DataBean data = vo.getData();
            if (data.getStatus() == 1) {
                T.showToast(mContext, "已成功添加到购物车");
                mInstance.dismiss();
                if(onPopupWindowClickListener!=null){
                    onPopupWindowClickListener.onAddCart();
                }
            } else {
                T.showToast(mContext, data.getMessage());
            }

        } else {
            T.showToast(mContext, status.getMessage());
        }
    }

    @Override
    public void addCartError(String msg) {
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }
        T.showToast(mContext, msg);
    }

    /**
     * onChooseSku gets the comma-joined option names and a price that stays empty until a full
     * selection matches a SKU.
     */
    public interface onPopupWindowClickListener {
        void onAddCart();
        void onChooseSku(String skuinfo,String price);
    }
}

/*
 * Manages delivery addresses on one screen that switches between a list and an edit form. loadData
 * fetches the addresses through AddressPresenter into AddressAdapter, and the add and edit buttons
 * open the form through showForm, which records editId. save checks the fields and sends them
 * through CreataOrUpAddressPresenter; set-default and delete go through AddressPresenter. All of
 * these writes end in onDone, which shows the server message and reloads the list on status 1.
 * When opened with type "select", tapping a row hands that address back as "select_address" and
 * finishes.
 */
package com.lorrolor.xcedu.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.AddressContract;
import com.lorrolor.xcedu.mvp.contract.CreataOrUpAddressContract;
import com.lorrolor.xcedu.mvp.model.AddressModel;
import com.lorrolor.xcedu.mvp.model.CreataOrUpAddressModel;
import com.lorrolor.xcedu.mvp.presenter.AddressPresenter;
import com.lorrolor.xcedu.mvp.presenter.CreataOrUpAddressPresenter;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.AddressItemsBean;
import com.lorrolor.xcedu.vo.AddressVo;

import java.util.List;

/**
 * 收货地址管理：列表、新增、修改、设为默认、删除。以 "select" 打开时点一个地址就把它
 * 以 "select_address" 交回给打开的页面。
 */
public class AddressMangerActivity extends BaseActivity implements AddressContract.View, CreataOrUpAddressContract.View {

    /**
     * Matched against the "type" extra; any other value, or none, gives plain management with no
     * row selection.
     */
    public static final String TYPE_SELECT = "select";

    /**
     * Null when no "type" extra was given; then a tap on a row does nothing.
     */
    private String type;
    private RecyclerView recycler;
    private TextView emptyText;
    private View listLayout;
    private View formLayout;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText provinceEdit;
    private EditText cityEdit;
    private EditText areaEdit;
    private EditText addressEdit;
    private EditText codeEdit;
    private CheckBox defaultCheck;

    private AddressAdapter adapter;
    private AddressPresenter presenter;
    private CreataOrUpAddressPresenter savePresenter;
    /**
     * 表单在改的地址 id，新建时为 0
     */
    private int editId;

    public static Intent newInstance(Context context, String type) {
        Intent intent = new Intent(context, AddressMangerActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_manger);
        type = getIntent().getStringExtra("type");
        recycler = findViewById(R.id.address_manger_recycler);
        emptyText = findViewById(R.id.address_manger_empty_text);
        listLayout = findViewById(R.id.address_manger_list_layout);
        formLayout = findViewById(R.id.address_manger_form_layout);
        nameEdit = findViewById(R.id.address_manger_name_edit);
        phoneEdit = findViewById(R.id.address_manger_phone_edit);
        provinceEdit = findViewById(R.id.address_manger_province_edit);
        cityEdit = findViewById(R.id.address_manger_city_edit);
        areaEdit = findViewById(R.id.address_manger_area_edit);
        addressEdit = findViewById(R.id.address_manger_address_edit);
        codeEdit = findViewById(R.id.address_manger_code_edit);
        defaultCheck = findViewById(R.id.address_manger_default_check);

        // A grid with one column lays the addresses out as a single vertical list.
        setGridLayoutManger(this, recycler, 1);
        adapter = new AddressAdapter(this);
        recycler.setAdapter(adapter);

        presenter = new AddressPresenter();
        presenter.initModelView(new AddressModel(), this);
        savePresenter = new CreataOrUpAddressPresenter();
        savePresenter.initModelView(new CreataOrUpAddressModel(), this);

        findViewById(R.id.address_manger_add_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(null);
            }
        });
        findViewById(R.id.address_manger_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadData();
    }

    private void loadData() {
        presenter.requestAllAddress(this, 1);
    }

    /**
     * 打开表单：bean 为空时新建，否则修改它
     */
    private void showForm(AddressItemsBean bean) {
        // 新建时填一个空地址：id 为 0，各栏为空（setText(null) 清空）
        if (bean == null) {
            bean = new AddressItemsBean();
        }
        // save sends editId, so the form's target (new or existing address) is fixed when the form
        // opens.
        editId = bean.getId();
        nameEdit.setText(bean.getReceivename());
        phoneEdit.setText(bean.getTelphone());
        provinceEdit.setText(bean.getProvince());
        cityEdit.setText(bean.getCity());
        areaEdit.setText(bean.getArea());
        addressEdit.setText(bean.getAddress());
        codeEdit.setText(bean.getCode());
        // Only an isdefault value of 1 ticks the box; any other value leaves it clear.
        defaultCheck.setChecked(bean.getIsdefault() == 1);
        // Only one of the two layouts is visible at a time; onBackPressed checks the form's
        // visibility to know which one is showing.
        listLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
    }

    private void hideForm() {
        formLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }

    private void save() {
        String name = getTextStr(nameEdit);
        String phone = getTextStr(phoneEdit);
        String province = getTextStr(provinceEdit);
        String city = getTextStr(cityEdit);
        String area = getTextStr(areaEdit);
        String address = getTextStr(addressEdit);
        // The postal code is optional, and the phone is not in this check because isPhoneNum
        // rejects a bad or empty number next.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(province) || StringUtil.isEmpty(city)
                || StringUtil.isEmpty(area) || StringUtil.isEmpty(address)) {
            T.showToast(this, getString(R.string.address_incomplete));
            return;
        }
        if (!Utils.isPhoneNum(phone)) {
            T.showToast(this, getString(R.string.address_phone_error));
            return;
        }
        // The form stays open here; createUpAddressSuccess closes it only when the save succeeds.
        savePresenter.submitCreateUpAddress(this, editId, name, phone, province, city, area, address,
                defaultCheck.isChecked(), getTextStr(codeEdit));
    }

    @Override
    public void onBackPressed() {
        // With the form open, back returns to the list without saving; only a back press from the
        // list leaves the screen.
        if (formLayout.getVisibility() == View.VISIBLE) {
            hideForm();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void requestAllAddressSuccess(String json) {
        AddressVo vo = new Gson().fromJson(json, AddressVo.class);
        // items may be null; refresh then gets null, the adapter counts 0 rows and the empty hint
        // is shown.
        List<AddressItemsBean> items = vo.getData().getItems();
        adapter.refresh(items);
        emptyText.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestAllAddressError(String msg) {
        T_ERROR(this, msg);
    }

    @Override
    public void submitOrDelectSuccess(String json) {
        // The returned flag is not needed here because set-default and delete are started from the
        // list, which is already showing.
        onDone(json);
    }

    @Override
    public void submitOrDelectError(String msg) {
        T_ERROR(this, msg);
    }

    @Override
    public void createUpAddressSuccess(String json) {
        // The form closes only on status 1, so after a failed save the user's input stays for
        // correcting.
        if (onDone(json)) {
            hideForm();
        }
    }

    @Override
    public void createUpAddressError(String msg) {
        T_ERROR(this, msg);
    }

    /**
     * 保存、设为默认或删除之后：成功时重新取列表；显示服务器的提示
     */
    private boolean onDone(String json) {
        CommonStatusResponseBean bean = new Gson().fromJson(json, CommonStatusResponseBean.class);
        // Status 1 means success, and any other value means failure; the server's message is shown
        // in both cases.
        boolean done = bean.getData().getStatus() == 1;
        T.showToast(this, bean.getData().getMessage());
        if (done) {
            // On success the whole list is fetched again instead of being patched, so the default
            // tick and removed rows come from the server.
            loadData();
        }
        return done;
    }

    class AddressAdapter extends BaseRVAdapter<AddressItemsBean> {

        AddressAdapter(Context context) {
            super(context);
        }

        @Override
        public int getAdapterItemCount() {
            // datas is null until the first refresh, which gives 0 rows instead of throwing.
            return datas == null ? 0 : datas.size();
        }

        @NonNull
        @Override
        public BaseRvViewHolder<AddressItemsBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        class ViewHolder extends EasySimpleViewHolder {
            TextView nameText;
            TextView phoneText;
            TextView addressText;
            CheckBox defaultCheck;

            ViewHolder(ViewGroup parent) {
                super(parent, R.layout.address_manger_item_layout);
            }

            @Override
            protected void initView() {
                nameText = root.findViewById(R.id.address_manger_item_name_text);
                phoneText = root.findViewById(R.id.address_manger_item_phone_text);
                addressText = root.findViewById(R.id.address_manger_item_address_text);
                defaultCheck = root.findViewById(R.id.address_manger_item_default_check);
            }

            @Override
            public void setData(AddressItemsBean data) {
                super.setData(data);
                nameText.setText(data.getReceivename());
                phoneText.setText(data.getTelphone());
                // The parts are joined with no separator, in the order province, city, area,
                // street address.
                addressText.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
                defaultCheck.setChecked(data.getIsdefault() == 1);
            }

            @Override
            protected void initLisenter() {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only in select mode does a row tap return the address; in management
                        // mode, editing is done through the edit button.
                        if (TYPE_SELECT.equals(type)) {
                            // The listener reads the holder's data when it is tapped, so a
                            // recycled holder returns whichever address it is bound to at that
                            // moment.
                            setResult(RESULT_OK, new Intent().putExtra("select_address", data));
                            finish();
                        }
                    }
                });
                defaultCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 已是默认地址时不取消，只能把别的地址设为默认
                        defaultCheck.setChecked(data.getIsdefault() == 1);
                        // Only an address that is not yet the default sends a request; after
                        // success onDone reloads the list, which moves the tick.
                        if (data.getIsdefault() != 1) {
                            presenter.submitOrDelectDafaultAddress(context, data.getId(), MeService.ADDRESS_SET_DEFAULT);
                        }
                    }
                });
                root.findViewById(R.id.address_manger_item_edit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showForm(data);
                    }
                });
                root.findViewById(R.id.address_manger_item_delete_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete is sent at once with no confirmation; onDone shows the reply and
                        // reloads the list.
                        presenter.submitOrDelectDafaultAddress(context, data.getId(), MeService.ADDRESS_DELETE);
                    }
                });
            }
        }
    }
}

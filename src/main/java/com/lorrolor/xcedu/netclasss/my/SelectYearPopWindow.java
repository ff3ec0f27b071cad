/*
 * Drops down a single-column list of years below an anchor view and remembers the chosen year per
 * key through SaveAppSettingUtil. setData supplies the key and the years and picks the starting
 * year. showPopUpWindow marks that year in the adapter and shows the window. A tap on a row saves
 * the year, dismisses the window and reports the year to the listener.
 */
package com.lorrolor.xcedu.netclasss.my;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

import java.util.List;

public class SelectYearPopWindow {
    @BindView(R.id.my_net_class_year_list_recycler)
    RecyclerView recycler;

    protected View contentView;

    protected Context mContext;

    protected PopupWindow mInstance;

    private SelectYearAdapter adapter;

    /**
     * Key under which the chosen year is saved; set by setData.
     */
    private String mKey;

    private String mYear;

    public String getmYear() {
        return mYear;
    }

    interface onSelectYearListener {
        void onSelect(String content);
    }

    private onSelectYearListener onSelectYearListener;

    public void setOnSelectYearListener(SelectYearPopWindow.onSelectYearListener onSelectYearListener) {
        this.onSelectYearListener = onSelectYearListener;
    }

    /**
     * initView must run before initListener, which attaches to the adapter that initView creates;
     * the last PopupWindow argument makes the window focusable.
     */
    public SelectYearPopWindow(Context context) {
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.my_net_class_year_list_layout, null, false);
        mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initView();
        initWindow();
        initListener();

    }

    public void initView() {
        ButterKnife.bind(this, contentView);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);


        adapter = new SelectYearAdapter(mContext);
        recycler.setAdapter(adapter);

    }

    protected void initWindow() {
        // A background drawable, here fully transparent, is set together with outside touch so
        // that a tap outside the window dismisses it.
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new SelectYearAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(String year) {
                mYear = year;
                SaveAppSettingUtil.getInstance().putMyNetClassLastYear(mKey,mYear);
                mInstance.dismiss();
                if (onSelectYearListener != null) {
                    onSelectYearListener.onSelect(mYear);
                }
            }
        });
    }

    /**
     * 设置内容
     *
     * @param key
     * @param content
     */
    public void setData(String key, List<String> content) {
        mKey = key;
        if (content == null || content.isEmpty()) {
            return;
        }
        mYear = SaveAppSettingUtil.getInstance().getMyNetClassLastYear(mKey);

        // A saved year that is missing from the new list falls back to the first entry, which is
        // then saved; for example, a saved "2018" with years ["2020", "2019"] becomes "2020".
        if (!content.contains(mYear)) {
            mYear = content.get(0);
            SaveAppSettingUtil.getInstance().putMyNetClassLastYear(mKey,mYear);
        }
        adapter.refresh(content);
    }

    public void showPopUpWindow(View view) {
        // The current year is passed to the adapter on every show, so the marked row follows a
        // selection made since the window was last open.
        adapter.setYear(mYear);
        mInstance.showAsDropDown(view, 0, 0);
    }


}

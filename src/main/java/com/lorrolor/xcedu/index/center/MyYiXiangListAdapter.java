/*
 * Lists subjects as rows the user can tick, keeping the ticked subjects as a list of id strings
 * shared by the adapter and every row holder. A row tap adds or removes its subject's id and
 * redraws all rows. Each row colours its name and picks its icon by whether its id is in that
 * list. setCheckList must be called before rows are drawn or tapped, because checkList starts out
 * null.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;

import java.util.ArrayList;
import java.util.List;

public class MyYiXiangListAdapter extends EasyAdapter<UserInfoResponseBean.SubjectInfoBean> {
    private Context mContext;

    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Replaces the shared selection and redraws, so every visible row updates its colour and icon
     * at once. The list passed in must allow add and remove, because row taps change it in place.
     */
    public void setCheckList(List<String> checkList) {
        this.checkList = checkList;
        notifyDataSetChanged();
    }

    private List<String> checkList;

    public MyYiXiangListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<UserInfoResponseBean.SubjectInfoBean> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Converts the selected id strings to integers in list order, for example ["3","12"] becomes
     * [3, 12]. An empty selection returns null rather than an empty list, which callers use as the
     * "nothing chosen" signal. A non-numeric id would throw NumberFormatException.
     */
    public ArrayList<Integer> getCheckIds() {
        if (checkList.isEmpty()) {
            return null;
        }
        ArrayList<Integer> integers = new ArrayList<>();
        for (String s : checkList) {
            integers.add(Integer.parseInt(s));
        }
        return integers;
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.my_center_yixiang_popup_window_item_img)
        ImageView img;
        @BindView(R.id.my_center_yixiang_popup_window_item_name_text)
        TextView nameText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_center_yixiang_popup_window_item_layout);
        }

        @Override
        public void setData(UserInfoResponseBean.SubjectInfoBean item) {
            super.setData(item);
            nameText.setText(item.getSubjectname());

            // A selected row gets the highlight colour and the selected icon, and an unselected
            // row gets the default pair. Both come from the same contains test on the subject id
            // turned into a string.
            nameText.setTextColor(Color.parseColor(checkList.contains(String.valueOf(item.getSubjectid())) ? "#FC7678" : "#363D44"));
            img.setImageResource(checkList.contains(String.valueOf(item.getSubjectid())) ? R.mipmap.wd_icon_xz : R.mipmap.wd_icon_mr);

        }


        @OnClick(R.id.my_center_yixiang_popup_window_item_root)
        public void onViewClicked() {
            // Toggles membership. Because the argument is a String, remove takes out the matching
            // element rather than an index.
            if (checkList.contains(String.valueOf(data.getSubjectid()))) {
                checkList.remove(String.valueOf(data.getSubjectid()));
            } else {
                checkList.add(String.valueOf(data.getSubjectid()));
            }

            // The whole list is redrawn, not just this row, because each row's look is worked out
            // from the shared selection.
            notifyDataSetChanged();
        }
    }


}

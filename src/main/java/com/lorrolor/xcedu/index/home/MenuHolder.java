/*
 * Renders the home-page menu row of up to four entry tiles from a MenuResponseBean and routes taps
 * on them to other screens. setData hides everything, shows the content area, and fills tile slots
 * in list order from the module type strings, storing each type as its tile's tag. onClick reads
 * that tag back and click dispatches on it. The daily-practice tile goes through a lazily created
 * EveryDayExercisePresenter, which answers through DaySuccess or DayError, the contract callbacks
 * this holder implements. setNormal shows a placeholder image instead of the content.
 */
package com.lorrolor.xcedu.index.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.home.MenuResponseBean;
import com.lorrolor.xcedu.mvp.contract.EveryDayExerciseContract;
import com.lorrolor.xcedu.mvp.model.EveryDayExerciseModel;
import com.lorrolor.xcedu.mvp.presenter.EveryDayExercisePresenter;
import com.lorrolor.xcedu.netclasss.my.MyNetClassActivity;
import com.lorrolor.xcedu.questionbank.everyday.EveryDayActivity;
import com.lorrolor.xcedu.questionbank.index.QuestionBankIndexActivity;
import com.lorrolor.xcedu.store.home.StoreActivity;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DayHomeBeanVo;
import com.lorrolor.xcedu.vo.DayHomeVo;

public class MenuHolder extends EasyViewHolder<View, MenuResponseBean> implements View.OnClickListener, EveryDayExerciseContract.View {

    @BindView(R.id.home_fragment_menu_normal_img)
    ImageView normalImg;
    @BindView(R.id.home_fragment_menu_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.home_fragment_menu_bottom_line_view)
    View bottomLineView;
    @BindView(R.id.home_fragment_menu_one_img)
    ImageView oneImg;
    @BindView(R.id.home_fragment_menu_one_title)
    TextView oneTitle;
    @BindView(R.id.home_fragment_menu_one_layout)
    LinearLayout oneLayout;
    @BindView(R.id.home_fragment_menu_two_img)
    ImageView twoImg;
    @BindView(R.id.home_fragment_menu_two_title)
    TextView twoTitle;
    @BindView(R.id.home_fragment_menu_two_layout)
    LinearLayout twoLayout;
    @BindView(R.id.home_fragment_menu_three_img)
    ImageView threeImg;
    @BindView(R.id.home_fragment_menu_three_title)
    TextView threeTitle;
    @BindView(R.id.home_fragment_menu_three_layout)
    LinearLayout threeLayout;
    @BindView(R.id.home_fragment_menu_four_img)
    ImageView fourImg;
    @BindView(R.id.home_fragment_menu_four_title)
    TextView fourTitle;
    @BindView(R.id.home_fragment_menu_four_layout)
    LinearLayout fourLayout;
    /**
     * Context given at construction; it starts screens, shows toasts and is passed to presenter
     * requests.
     */
    private Context mContext;
    /**
     * Built on the first daily-practice tap with this holder as its view, then reused for every
     * later tap.
     */
    private EveryDayExercisePresenter everyDayExercisePresenter;

    public MenuHolder(Context context, View view) {
        super(context, view);
        mContext = context;
    }

    @Override
    public void setData(MenuResponseBean data) {
        super.setData(data);

        // All three areas are reset first, so a reused holder shows nothing stale. With a null or
        // empty module list the whole row stays hidden, placeholder included.
        normalImg.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        bottomLineView.setVisibility(View.GONE);


        if (data != null && data.getData() != null && data.getData().getModules() != null && !data.getData().getModules().isEmpty()) {
            contentLayout.setVisibility(View.VISIBLE);
            bottomLineView.setVisibility(View.VISIBLE);

            // Each tile starts hidden and is shown only if the list reaches its position. For
            // example, with 2 modules tiles one and two show and three and four stay gone. Modules
            // past the fourth are ignored.
            oneLayout.setVisibility(View.GONE);
            twoLayout.setVisibility(View.GONE);
            threeLayout.setVisibility(View.GONE);
            fourLayout.setVisibility(View.GONE);

            if (data.getData().getModules().size() >= 1) {
                oneLayout.setVisibility(View.VISIBLE);
                oneImg.setImageResource(getImgResource(data.getData().getModules().get(0)));
                oneTitle.setText(getTitle(data.getData().getModules().get(0)));
                // The raw type string becomes the tag that onClick later hands to click.
                oneLayout.setTag(data.getData().getModules().get(0));
            }

            if (data.getData().getModules().size() >= 2) {
                twoLayout.setVisibility(View.VISIBLE);
                twoImg.setImageResource(getImgResource(data.getData().getModules().get(1)));
                twoTitle.setText(getTitle(data.getData().getModules().get(1)));
                twoLayout.setTag(data.getData().getModules().get(1));
            }

            if (data.getData().getModules().size() >= 3) {
                threeLayout.setVisibility(View.VISIBLE);
                threeImg.setImageResource(getImgResource(data.getData().getModules().get(2)));
                threeTitle.setText(getTitle(data.getData().getModules().get(2)));
                threeLayout.setTag(data.getData().getModules().get(2));
            }

            if (data.getData().getModules().size() >= 4) {
                fourLayout.setVisibility(View.VISIBLE);
                fourImg.setImageResource(getImgResource(data.getData().getModules().get(3)));
                fourTitle.setText(getTitle(data.getData().getModules().get(3)));
                fourLayout.setTag(data.getData().getModules().get(3));
            }

        }

    }

    /**
     * Maps a module type to its tile icon. Any other type returns 0, and a null type throws
     * because a String switch calls hashCode on it.
     */
    public int getImgResource(String type) {
        int resId = 0;
        switch (type) {
            case "questionbank":
                resId = R.mipmap.home_entrance_tk;
                break;
            case "shop":
                resId = R.mipmap.home_entrance_sc;
                break;
            case "myclass":
                resId = R.mipmap.home_entrance_wk;
                break;
            case "dailyexer":
                resId = R.mipmap.home_entrance_mryl;
                break;
            default:

        }
        return resId;
    }

    /**
     * Registers this holder as the single click handler for all four tiles; click tells them apart
     * by their tags, not by view id.
     */
    @Override
    protected void initLisenter() {
        super.initLisenter();
        oneLayout.setOnClickListener(this);
        twoLayout.setOnClickListener(this);
        threeLayout.setOnClickListener(this);
        fourLayout.setOnClickListener(this);
    }

    /**
     * Returns the tile title for a module type, using the same four keys as getImgResource and
     * click. Unknown types give an empty string.
     */
    public String getTitle(String type) {
        String text = "";
        switch (type) {
            case "questionbank":
                text = "题库";
                break;
            case "shop":
                text = "商城";
                break;
            case "myclass":
                text = "我的网课";
                break;
            case "dailyexer":
                text = "每日一练";
                break;
            default:

        }
        return text;
    }

    /**
     * Dispatches on the module type. Question bank and shop open directly, my classes first checks
     * login, and daily practice fetches data before anything opens. Unknown types do nothing.
     */
    public void click(String menuData) {
        switch (menuData) {
            case "questionbank":
                QuestionBankIndexActivity.newIntent(mContext);
                break;
            case "shop":
                StoreActivity.newIntent(mContext);
                break;
            case "myclass":
                // When isGotoLogin returns true the tap ends here, so the class list opens only
                // when it returns false.
                if (UserCenter.instance().isGotoLogin(mContext)) {
                    return;
                }
                MyNetClassActivity.newIntent(mContext);
                break;
            case "dailyexer":
                if (everyDayExercisePresenter == null) {
                    everyDayExercisePresenter = new EveryDayExercisePresenter();
                    everyDayExercisePresenter.initModelView(new EveryDayExerciseModel(), MenuHolder.this);

                }
                // Requests the exercise for the application's default subject id. The outcome
                // arrives later in DaySuccess or DayError, not here.
                everyDayExercisePresenter.requestiDayExercise(mContext, MyAppliction.getInstance().getSubjectDefultId(), 0);
                break;
            default:

        }
    }


    /**
     * The alternative to setData's content: only the placeholder image is visible.
     */
    public void setNormal() {
        normalImg.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        bottomLineView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        String menuData = (String) v.getTag();
        click(menuData);
    }

    /**
     * Parses the JSON into DayHomeVo. Only status 200 with non-null data and a nonzero id opens
     * the daily-practice screen, passing 0 as the third argument. Missing data or id 0 shows a
     * fixed message, and any other status shows the server's message.
     */
    @Override
    public void DaySuccess(String json) {
        DayHomeVo vo = Utils.getGosnT(json, DayHomeVo.class);
        if (vo.getStatus().getCode() == 200) {
            DayHomeBeanVo data = vo.getData();
            if (data == null || data.getId() == 0) {
                T.showToast(mContext, "暂无每日一练");
                return;
            }
            Intent intent = EveryDayActivity.start_Intent(mContext, data, 0);
            context.startActivity(intent);
        } else {
            T.showToast(mContext, vo.getStatus().getMessage());
        }
    }

    /**
     * An empty error text is replaced by a fixed message, so a toast always appears.
     */
    @Override
    public void DayError(String error) {
        if (StringUtil.isEmpty(error)) {
            error = "暂无每日一练！";
        }
        T.showToast(mContext, error);
    }
}

/*
 * Popup that lists the subjects from the application's subject config as a grid of radio buttons
 * and switches the app's current subject when one is tapped. Each choice goes to
 * MyAppliction.changeSubject and is announced as a sticky SelectSubjectEvent on EventBus. When it
 * differs from the current default, it is also saved through SaveSelectSubjectPresenter. When
 * constructed with a subject id, the popup applies that switch while building the buttons, without
 * any tap. Every close path also posts SelectSubjectEvent(1, 0, "").
 */
package com.lorrolor.xcedu.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.data.response.common.SaveSelectSubjectResponseBean;
import com.lorrolor.xcedu.data.response.common.SubjectItemBean;
import com.lorrolor.xcedu.data.response.common.SubjectResponseBean;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.mvp.contract.SaveSelectSubjectContract;
import com.lorrolor.xcedu.mvp.model.SaveSelectSubjectModel;
import com.lorrolor.xcedu.mvp.presenter.SaveSelectSubjectPresenter;
import com.lorrolor.xcedu.weight.CustomRadioGroup;
import com.lorrolor.xcedu.weight.Solve7PopupWindow;

import org.greenrobot.eventbus.EventBus;

public class SelectSubjectPopWindow implements SaveSelectSubjectContract.View {
    protected View contentView;
    protected Solve7PopupWindow mInstance;
    protected Context mContext;

    @BindView(R.id.select_subject_pop_radioGroup)
    CustomRadioGroup radioGroup;
    @BindView(R.id.select_subject_pop_gray_background)
    View grayBackground;
    @BindView(R.id.select_subject_pop_content_layout)
    LinearLayout contentLayout;

    private SubjectResponseBean bean;

    private SaveSelectSubjectPresenter presenter;

    private int mSubjectId = -1;  //切换科目- 不为-1

    public SelectSubjectPopWindow(Context mContext) {
        init(mContext);
    }

    public SelectSubjectPopWindow(Context mContext, int mSubjectId) {
        this.mSubjectId = mSubjectId;
        init(mContext);
    }

    /**
     * initView must run before initData, because initData may call the presenter that initView
     * creates; initListener relies on the views that initView binds.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.select_subject_popup_window_layout, null, false);
        mInstance = new Solve7PopupWindow(contentView, -1, -2, true);
        initView();
        initWindow();
        initListener();
        initData();
    }

    public void initView() {
        ButterKnife.bind(this, contentView);
        radioGroup.setVerticalSpacing(15); //行之间的间距
        radioGroup.setHorizontalSpacing(20); //列之间的间距
        presenter = new SaveSelectSubjectPresenter();
        // This popup acts as the presenter's view and receives save results through the two
        // callbacks at the end.
        presenter.initModelView(new SaveSelectSubjectModel(), this);
    }

    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    private void initListener() {
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the ones below, so a backdrop tap posts this
                // event twice; EventBus keeps only the latest sticky event per class.
                EventBus.getDefault().postSticky(new SelectSubjectEvent(1, 0, ""));
            }
        });
        grayBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new SelectSubjectEvent(1, 0, ""));
                mInstance.dismiss();
            }
        });
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new SelectSubjectEvent(1, 0, ""));
                mInstance.dismiss();
            }
        });

        radioGroup.setListener(new CustomRadioGroup.OnclickListener() {
            @Override
            public void onClickView(int id) {
                // Button ids were set to list indices in initData, so id selects the subject by
                // position.
                SubjectItemBean subjectItemBean = bean.getData().getSubjects().get(id);

                int res = 2;
                /**
                 * 切换科目  返回结果
                 * res = 1 返回的科目相等
                 * res = 2 返回的科目不等
                 */
                if (MyAppliction.getInstance().getSubjectDefultId() == subjectItemBean.getSubjectid()) {
                    res = 1;
                }

                //联动科目改变
                MyAppliction.getInstance().changeSubject(subjectItemBean.getSubjectid(), subjectItemBean.getSubjectname());

                // Posted before dismissal; the dismiss listener then posts SelectSubjectEvent(1,
                // 0, ""), which replaces this one as the held sticky event.
                EventBus.getDefault().postSticky(new SelectSubjectEvent(res, subjectItemBean.getSubjectid(), subjectItemBean.getSubjectname()));
                // Only a real change is saved. Example: with default id 5, tapping subject 5 gives
                // res 1 and no save, while tapping subject 8 gives res 2 and saves 8.
                if (res == 2) {
                    presenter.saveSelectSubject(mContext, subjectItemBean.getSubjectid());
                }
                mInstance.dismiss();
            }
        });
    }

    public void initData() {
        bean = MyAppliction.getInstance().getSubjectConfig();
        // With no config, the method returns before touching the grid.
        if (bean == null) return;

        // Cleared so that rebuilding the grid does not duplicate buttons.
        radioGroup.removeAllViews(); //清空view
        boolean isChangeSubject = false;
        for (int i = 0; i < bean.getData().getSubjects().size(); i++) {
            SubjectItemBean subjectItemBean = bean.getData().getSubjects().get(i);
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.select_subject_radiobutton_item_layout, null);
            radioButton.setText(subjectItemBean.getSubjectname());
            // The list index serves as the view id, which the radio listener reads back.
            radioButton.setId(i);
            radioButton.setChecked(subjectItemBean.getSubjectid() == bean.getData().getDefaultsubjectid());//选中当前默认科目
            radioButton.setHeight(DisplayUtil.dip2px(mContext, 30)); //设置高度
            // Two columns. Example: on a 1080 px screen where 50 dp is 150 px, each button is
            // (1080 − 150) / 2 = 465 px wide.
            radioButton.setWidth((DisplayUtil.screenWidthPx - DisplayUtil.dip2px(mContext, 50)) /
                    2);  //设置宽度 = （屏幕宽度-左右50dp） / 2

            radioGroup.addView(radioButton);
            // Matches only when the constructor received a subject id; the default -1 matches no
            // subject unless one has id -1.
            if (subjectItemBean.getSubjectid() == mSubjectId) { //切换科目
                presenter.saveSelectSubject(mContext, subjectItemBean.getSubjectid());

                //联动科目改变
                MyAppliction.getInstance().changeSubject(subjectItemBean.getSubjectid(), subjectItemBean.getSubjectname());

                isChangeSubject = true;
            }
            // An item that matches both the config's default id and default name also counts as
            // found, so the fallback below is skipped.
            if (isChangeSubject == false &&
                    subjectItemBean.getSubjectid() == bean.getData().getDefaultsubjectid() &&
                    subjectItemBean.getSubjectname().equals(bean.getData().getDefaultsubject())
            ) {
                isChangeSubject = true;
            }
        }
        //没有匹配的科目时，以第一个科目为默认科目
        if (!isChangeSubject) {
            // Any exception, such as from an empty subject list, is swallowed and the config is
            // left as it is.
            try {
                SubjectItemBean subjectItemBean = bean.getData().getSubjects().get(0);
                // Writes into the app's config object, the same one initData read into bean.
                MyAppliction.getInstance().getSubjectConfig().getData().setDefaultsubject(subjectItemBean.getSubjectname());
                MyAppliction.getInstance().getSubjectConfig().getData().setDefaultsubjectid(subjectItemBean.getSubjectid());
            } catch (Exception e) {

            }
        }
    }

    public void showPopUpWindow(View view) {
        mInstance.showAsDropDown(view);
    }

    /**
     * Save results are not acted on; local state was already changed before the request.
     */
    @Override
    public void SaveSelectSubjectSuccess(SaveSelectSubjectResponseBean bean) {

    }

    @Override
    public void SaveSelectSubjectError(String msg) {

    }
}

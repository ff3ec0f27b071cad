/*
 * Shows the purchase screen for question-bank products of the subject that the application holds
 * as its default. On create it asks a presenter for the product list, and the success callback
 * fills three views: a grid of duration options, a two-column course list and a horizontal list of
 * bundled products. Picking a duration rebuilds the course list from that option's groups. The
 * course adapter reports the selected course ids and the total, which are kept in mCourses and the
 * price label. On buy, the selection is compared with each bundle of the same duration, and a
 * match is offered in a dialog as an alternative. A sticky purchase event of type 1 closes the
 * screen.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionGroupProductItemBean;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductItemBean;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductListResponseBean;
import com.lorrolor.xcedu.event.BuySuccessEvent;
import com.lorrolor.xcedu.mvp.contract.QuestionProductContract;
import com.lorrolor.xcedu.mvp.model.QuestionProductModel;
import com.lorrolor.xcedu.mvp.presenter.QuestionProductPresenter;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.ToolBarUtil;
import com.lorrolor.xcedu.weight.CaseGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionProductActivity extends BaseActivity implements QuestionProductContract.ProductView {


    @BindView(R.id.question_product_activity_header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.question_product_activity_recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.question_product_activity_recycler)
    RecyclerView recycler;
    @BindView(R.id.question_product_activity_price_text)
    TextView priceText;
    @BindView(R.id.question_product_activity_group_title)
    TextView groupTitle;
    @BindView(R.id.question_product_activity_date_title)
    TextView dateTitle;
    @BindView(R.id.question_product_activity_gridview)
    CaseGridView gridview;
    /**
     * Wired to this view in initData; its success and error callbacks both dismiss mShowDialog.
     */
    private QuestionProductPresenter productPresenter;
    private QuestionProductAdapter productAdapter;
    private QuestionProductDateAdapter dateAdapter;
    private GroupProductViewAdapter groupProductViewAdapter;
    private Context mContext;
    /**
     * Read once from the application in initContentView and sent with the product request; the
     * intent carries no extras.
     */
    private int mSubjectid;
    private AlertDialog mShowDialog;
    /**
     * Reset on every buy click and set only when a bundle matches the current selection.
     */
    private QuestionGroupProductItemBean mRecommendBean = null;
    /**
     * One list instance, cleared and refilled by changeCourseData and passed to the course
     * adapter; the span lookup reads it by position.
     */
    private List<QuestionProductItemBean.DataGroupBean.CourseBean> courseBeans;
    /**
     * The duration option currently chosen; the buy handler takes cover, name, id and delay months
     * from it.
     */
    private QuestionProductItemBean mProBean;
    /**
     * Course ids last reported by the course adapter; null until the first report, and the buy
     * button refuses while it is null or empty.
     */
    private ArrayList<Integer> mCourses;

    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, QuestionProductActivity.class));
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.question_product_activity);
        ToolBarUtil toolBarUtil = new ToolBarUtil(this);
        toolBarUtil.setStatusTextColor((false));
        ButterKnife.bind(this);
        // The guard matters because EventBus throws when the same subscriber registers twice. The
        // subscriber is sticky, so a type-1 BuySuccessEvent still held by the bus is delivered
        // during registration and finishes the screen at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mContext = this;
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        // initView must run first: it creates the adapters that initListener attaches to and that
        // the data callback refreshes.
        initView();

        initData();

        initListener();
    }

    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycler.setLayoutManager(layoutManager);

        dateAdapter = new QuestionProductDateAdapter(mContext);

        gridview.setAdapter(dateAdapter);

        groupProductViewAdapter = new GroupProductViewAdapter(mContext);

        recycler.setAdapter(groupProductViewAdapter);


        final GridLayoutManager layoutmanger = new GridLayoutManager(this, 2);

        // Course items with type 0 take one of the two columns, so they sit two per row.
        // Everything else, including the type-1 headers that changeCourseData inserts, spans the
        // full width. Before any data arrives every item spans 2.
        layoutmanger.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (courseBeans != null && courseBeans.get(position).getType() == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        recyclerProduct.setLayoutManager(layoutmanger);
        productAdapter = new QuestionProductAdapter(this);
        recyclerProduct.setAdapter(productAdapter);
        recyclerProduct.setNestedScrollingEnabled(false);
    }

    public void initData() {
        productPresenter = new QuestionProductPresenter();
        productPresenter.initProductDataView(new QuestionProductModel(), this);

        mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        productPresenter.getProductData(mContext, mSubjectid);
    }

    public void initListener() {
        // Choosing a duration stores it in mProBean before the course list is rebuilt, so a later
        // buy uses the same option that the list shows.
        dateAdapter.setOnItemClickLinstener(new QuestionProductDateAdapter.onItemClickListener() {
            @Override
            public void onClick(QuestionProductItemBean bean) {
                mProBean = bean;
                changeCourseData(mProBean);
                productAdapter.changePrice();
            }
        });
        productAdapter.setOnItemClickLinstener(new QuestionProductAdapter.onItemClickListener() {
            @Override
            public void uploadPrice(ArrayList<Integer> list, String totalPrice) {
                priceText.setText("￥" + totalPrice);
                mCourses = list;
            }
        });
    }

    @Override
    public void GetProductDataSuccess(QuestionProductListResponseBean data) {
        dismissDialog(mShowDialog);
        // A null response reports an error and closes the screen. The next check only shows the
        // status message and leaves the screen open, empty, when the data is missing or both
        // product lists are null or empty.
        if (data == null) {
            T_ERROR(mContext);
            finish();
            return;
        } else {
            if ((data.getData() == null) || ((data.getData().getBasequesproducts() == null || data.getData().getBasequesproducts().isEmpty()) && (data.getData().getComquesproducts() == null || data.getData().getComquesproducts().isEmpty()))) {
                T_ERROR(mContext, data.getStatus().getMessage());
                return;
            }

            // The first duration is preselected, which matches the date adapter's initial position
            // of 0. All of its courses are then selected, so the adapter can report a starting
            // total.
            if (data.getData().getBasequesproducts() != null && !data.getData().getBasequesproducts().isEmpty()) {
                dateTitle.setVisibility(View.VISIBLE);
                gridview.setVisibility(View.VISIBLE);
                dateAdapter.refresh(data.getData().getBasequesproducts());
                mProBean = data.getData().getBasequesproducts().get(0);
                changeCourseData(mProBean);
                productAdapter.selectAll();
            }

            // Without bundles, both the bundle title and its list are hidden.
            if (data.getData().getComquesproducts() != null && !data.getData().getComquesproducts().isEmpty()) {
                groupProductViewAdapter.refresh(data.getData().getComquesproducts());
            } else {
                groupTitle.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Flattens the option's groups into one list. When there is more than one group, each group's
     * courses are preceded by a header item of type 1 that carries the group name as its course
     * name. For example, groups A (2 courses) and B (3 courses) give 7 rows: header A, 2 courses,
     * header B, 3 courses. A single group gets no header.
     */
    public void changeCourseData(QuestionProductItemBean bean) {
        if (courseBeans == null) {
            courseBeans = new ArrayList<>();
        }

        courseBeans.clear();
        for (int i = 0; i < bean.getGroups().size(); i++) {

            //多科班添加分区标题
            if (bean.getGroups().size() > 1) {
                QuestionProductItemBean.DataGroupBean.CourseBean bean1 = new QuestionProductItemBean.DataGroupBean.CourseBean();
                bean1.setType(1);
                bean1.setCoursename(bean.getGroups().get(i).getGroupname());
                courseBeans.add(bean1);
            }

            //添加分区数据
            courseBeans.addAll(bean.getGroups().get(i).getCourses()
            );
        }


        productAdapter.refresh(courseBeans);
    }

    @Override
    public void GetProductDataError(String error) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, error);
    }


    @OnClick(R.id.question_product_activity_buy_btn)
    public void onViewClicked() {

        // mCourses is filled only by the course adapter's callback, so this also blocks a buy
        // before any selection has been reported.
        if (mCourses == null || mCourses.isEmpty()) {
            T_ERROR(mContext, "请选择需要购买的产品");
            return;
        }


        // Cleared so that a match from an earlier click cannot carry over.
        mRecommendBean = null;

        // A bundle matches when it has the same delay months and the same number of course ids,
        // and both id lists, sorted in place and joined with hyphens, give the same string. For
        // example, a selection [5, 2] and a bundle [2, 5] both become 2-5, while [2, 2, 5] and [2,
        // 5, 5] do not match.
        for (QuestionGroupProductItemBean bean : groupProductViewAdapter.getDatas()) {
            if (mProBean.getDelaymonth() == bean.getDelaymonth()
                    && bean.getCourses() != null && !bean.getCourses().isEmpty() && bean.getCourses().size() == mCourses.size()) {
                ArrayList<Integer> coursesId = bean.getCourses();
                Collections.sort(coursesId);
                Collections.sort(mCourses);
                if (StringUtils.join(coursesId, "-").equals(StringUtils.join(mCourses, "-"))) {
                    mRecommendBean = bean;
                    break;
                }
            }
        }

        if (mRecommendBean != null) {
            // The first listener continues with the user's own courses and price. The second buys
            // the matched bundle at its own price, with an empty course-name text and the extra
            // true flag.
            DialogUtil.getInstance().showQuestionProductRemmondDialog(mContext, mRecommendBean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyQuestionProductActivity.newIntent(mContext,
                            mProBean.getCoverimg(), mProBean.getProductname(),
                            productAdapter.getProductNames(), priceText.getText().toString().replace("￥", ""), mProBean.getProductid(),
                            mCourses);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyQuestionProductActivity.newIntent(mContext, mRecommendBean.getCoverimg(), mRecommendBean.getProductname(), "",
                            String.valueOf(mRecommendBean.getPrice()),
                            mRecommendBean.getProductid(),
                            mRecommendBean.getCourses(), true);
                }
            });
        } else {
            // With no matching bundle, the buy screen opens directly with the current selection
            // and the displayed total.
            BuyQuestionProductActivity.newIntent(mContext,
                    mProBean.getCoverimg(), mProBean.getProductname(),
                    productAdapter.getProductNames(), priceText.getText().toString().replace("￥", ""), mProBean.getProductid(), mCourses);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initContentView, so the bus stops delivering events to a
        // finished screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it calls finish. Event types other than 1 are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBuyQuestionSuccess(BuySuccessEvent event) {


        //购买成功
        if (event.getType() == 1) {
            finish();
        }
    }


}

/*
 * Shows today's practice from the intent and two tabs, ranking and past practices, each filled by
 * presenter callbacks that pass JSON. onResume resets paging and requests both lists every time
 * the screen comes back, so returning from a finished practice refreshes them. History pages with
 * indexTime: the first request sends 0, and each "more" tap sends the createtime of the last
 * loaded item. historyItems is kept row for row with historyAdapter, so a tapped row index finds
 * its item.
 */
package com.lorrolor.xcedu.questionbank.everyday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.mvp.contract.EveryDayRankContract;
import com.lorrolor.xcedu.mvp.model.EveryDayRankModel;
import com.lorrolor.xcedu.mvp.presenter.EveryDayRankPresenter;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.ExamAnswerActivity;
import com.lorrolor.xcedu.utils.TimeTools;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DayHistoryVo;
import com.lorrolor.xcedu.vo.DayHomeBeanVo;
import com.lorrolor.xcedu.vo.DayRankVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练：当天的练习（开始答题）、当天的排行和往期练习
 */
public class EveryDayActivity extends BaseActivity implements EveryDayRankContract.View {

    private EveryDayRankPresenter presenter;
    private DayHomeBeanVo day;
    private int courseId;
    private int subjectId;
    private TextView myRankText;
    private TextView moreText;
    private ListView rankList;
    private ListView historyList;
    private ArrayAdapter<String> rankAdapter;
    private ArrayAdapter<String> historyAdapter;
    /**
     * Same order and size as the rows in historyAdapter, because both are appended in the same
     * loop and cleared together.
     */
    private final List<DayHistoryVo.HistoryItem> historyItems = new ArrayList<>();
    /**
     * 0 为最新一页，之后是已加载的最后一条的 createtime
     */
    private int indexTime;

    /**
     * @param data     当天的练习
     * @param courseId 当前科目
     */
    public static Intent start_Intent(Context context, DayHomeBeanVo data, int courseId) {
        Intent intent = new Intent(context, EveryDayActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("courseid", courseId);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.every_day_activity);
        setActivityTitle(getStringWithId(R.string.every_day_title));
        // The intent must carry the practice, because its title and count are read right below.
        day = (DayHomeBeanVo) getIntent().getSerializableExtra("data");
        courseId = getIntent().getIntExtra("courseid", 0);
        // The subject comes from the application, not from the intent; courseId defaults to 0 when
        // the extra is missing.
        subjectId = MyAppliction.getInstance().getSubjectDefultId();
        ((TextView) findViewById(R.id.every_day_name)).setText(getString(R.string.every_day_name, day.getTitle(), day.getTotalnum()));
        myRankText = findViewById(R.id.every_day_my_rank);
        moreText = findViewById(R.id.every_day_more);
        rankList = findViewById(R.id.every_day_rank_list);
        historyList = findViewById(R.id.every_day_history_list);
        rankAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        rankList.setAdapter(rankAdapter);
        historyList.setAdapter(historyAdapter);
        presenter = new EveryDayRankPresenter();
        presenter.initModelView(new EveryDayRankModel(), this);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.every_day_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts today's practice as the every-day course type, with its question count
                // and id.
                ExamAnswerActivity.newIntent(EveryDayActivity.this, day.getTotalnum(), AnswerDataUtils.COURSE_TYPE_EVERY, courseId, day.getId());
            }
        });
        findViewById(R.id.every_day_rank_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        findViewById(R.id.every_day_history_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes historyItems directly, since items and rows are added
                // in the same loop.
                DayHistoryVo.HistoryItem item = historyItems.get(position);
                ExamAnswerActivity.newIntent(EveryDayActivity.this, item.getTotalnum(), AnswerDataUtils.COURSE_TYPE_EVERY, courseId, item.getId());
            }
        });
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexTime is non-zero here once a page has loaded, so the reply is appended
                // rather than replacing the list.
                presenter.requestHistory(EveryDayActivity.this, subjectId, indexTime);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 做完练习回来后刷新排行和往期成绩
        indexTime = 0;
        presenter.requestRank(this, subjectId);
        presenter.requestHistory(this, subjectId, indexTime);
    }

    private void showTab(boolean rank) {
        rankList.setVisibility(rank ? View.VISIBLE : View.GONE);
        historyList.setVisibility(rank ? View.GONE : View.VISIBLE);
        // "More" stays hidden on the ranking tab and when there is no history.
        moreText.setVisibility(rank || historyItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void RankSuccess(String json) {
        DayRankVo vo = Utils.toObject(json, DayRankVo.class);
        if (vo == null || vo.getData() == null) {
            // A reply that fails to parse, or has no data, shows the network error and leaves the
            // current rows.
            RankError(getStringWithId(R.string.net_error));
            return;
        }
        DayRankVo.DataBean data = vo.getData();
        // A rank of 0 or less shows the "no rank" text; for example, rank 5 shows the rank string
        // with 5.
        myRankText.setText(data.getMyrank() > 0 ? getString(R.string.every_day_my_rank, data.getMyrank()) : getStringWithId(R.string.every_day_no_rank));
        // The ranking is rebuilt from scratch on every reply; use time is formatted with
        // TimeTools.
        rankAdapter.clear();
        for (DayRankVo.RankItem item : data.getList()) {
            rankAdapter.add(getString(R.string.every_day_rank_item, item.getRank(), item.getNickname(), item.getRightnum(), TimeTools.getCountTimeByLongOne(item.getUsetime())));
        }
    }

    @Override
    public void RankError(String msg) {
        T_ERROR(this, msg);
    }

    @Override
    public void HistorySuccess(String json) {
        DayHistoryVo vo = Utils.toObject(json, DayHistoryVo.class);
        // A missing list counts as a failure, and the rows already loaded are kept.
        if (vo == null || vo.getData() == null || vo.getData().getList() == null) {
            HistoryError(getStringWithId(R.string.net_error));
            return;
        }
        // indexTime 0 means a first page, which replaces the old rows; any other value appends.
        if (indexTime == 0) {
            historyItems.clear();
            historyAdapter.clear();
        }
        List<DayHistoryVo.HistoryItem> list = vo.getData().getList();
        for (DayHistoryVo.HistoryItem item : list) {
            historyItems.add(item);
            historyAdapter.add(item.isIsdone()
                    ? getString(R.string.every_day_history_done, item.getTitle(), item.getRightnum(), item.getTotalnum())
                    : getString(R.string.every_day_history_undo, item.getTitle()));
        }
        if (!list.isEmpty()) {
            // Example: if a page ends with createtime 1700, the next "more" request sends 1700. An
            // empty page leaves indexTime unchanged.
            indexTime = list.get(list.size() - 1).getCreatetime();
        }
        // "More" shows only on the history tab and only when this page had items, so an empty page
        // is taken as the end.
        moreText.setVisibility(historyList.getVisibility() == View.VISIBLE && !list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void HistoryError(String msg) {
        T_ERROR(this, msg);
    }
}

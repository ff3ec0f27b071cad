/*
 * Shows the user's notes as a paged list, loaded through MyNotePresenter, which answers through
 * the MyNoteContract.View callbacks in this class. Every return to the screen reloads page 1 in
 * onResume, and tapping the "more" text asks for the next page. The shared page counter decides
 * whether a successful result replaces the rows or is appended to them. A callback reads page when
 * it arrives, not the page that was requested. Each row can open its question, open
 * NoteMakeActivity to edit the note, or delete the note after a confirm dialog, and a delete then
 * reloads page 1.
 */
package com.lorrolor.xcedu.questionbank.note.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyNoteContract;
import com.lorrolor.xcedu.mvp.model.MyNoteModel;
import com.lorrolor.xcedu.mvp.presenter.MyNotePresenter;
import com.lorrolor.xcedu.questionbank.answer.OneAnswerActivity;
import com.lorrolor.xcedu.questionbank.note.NoteMakeActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.MyNoteVo;

import java.util.ArrayList;

/**
 * 我的笔记：当前科目的笔记，按页加载；点开看题，可编辑、删除
 */
public class MyNoteListActivity extends BaseActivity implements MyNoteContract.View {

    private MyNotePresenter presenter;
    private NoteAdapter adapter;
    private TextView emptyText;
    private TextView moreText;
    /**
     * 1-based number of the page last requested. It is raised before a "more" request and lowered
     * again on error, so that a retry asks for the same page.
     */
    private int page = 1;
    /**
     * -1 means no course id was supplied, and initContentView closes the screen in that case.
     */
    private int courseId = -1;

    /**
     * Puts the course id under the "courseid" extra, the key that initContentView reads back.
     */
    public static void startIntent(Context context, int courseId) {
        Intent intent = new Intent(context, MyNoteListActivity.class);
        intent.putExtra("courseid", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.my_note_list_activity);
        setActivityTitle(getStringWithId(R.string.my_note_title));
        // The field's -1 is the default, so a missing extra leaves courseId at -1 and is caught by
        // the check below.
        courseId = getIntent().getIntExtra("courseid", courseId);
        if (courseId == -1) {
            T_ERROR(this, "数据异常!");
            // The return skips all view and presenter setup once the screen is finishing.
            finish();
            return;
        }
        emptyText = findViewById(R.id.my_note_empty);
        moreText = findViewById(R.id.my_note_more);
        adapter = new NoteAdapter(this);
        ((ListView) findViewById(R.id.my_note_list)).setAdapter(adapter);
        presenter = new MyNotePresenter();
        // The presenter is bound to its model and view here, before the click listener or onResume
        // can issue a request.
        presenter.initModelView(new MyNoteModel(), this);
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before the request so that MyNoteListSuccess sees page > 1 and appends.
                // MyNoteListError undoes the increment if the request fails.
                page++;
                presenter.requestMyNoteList(MyNoteListActivity.this, "", "", page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑笔记回来后重新加载
        page = 1;
        // Because page is reset to 1, the success callback replaces the whole list, and paging
        // restarts from the top each time the screen resumes.
        presenter.requestMyNoteList(this, "", "", page);
    }

    @Override
    public void MyNoteListSuccess(String json) {
        // A null result, missing data or a missing list are all treated as a network error. That
        // path also rolls the page counter back.
        MyNoteVo vo = Utils.toObject(json, MyNoteVo.class);
        if (vo == null || vo.getData() == null || vo.getData().getList() == null) {
            MyNoteListError(getStringWithId(R.string.net_error));
            return;
        }
        // Example: the first load (page 1) replaces the rows. Tapping "more" sets page to 2, and
        // the returned list is added after the rows already shown.
        if (page == 1) {
            adapter.refresh(vo.getData().getList());
        } else {
            adapter.append(vo.getData().getList());
        }
        emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // "More" stays visible while fewer rows are shown than the server's total. With 10 rows
        // loaded and a total of 25 it stays; once 25 rows are loaded it hides.
        moreText.setVisibility(adapter.getCount() < vo.getData().getTotal() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void MyNoteListError(String msg) {
        T_ERROR(this, msg);
        // Only pages above 1 are rolled back, so a failed first load leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void DeleteNoteSuccess(String json) {
        CommonStatusResponseBean bean = Utils.toObject(json, CommonStatusResponseBean.class);
        // A status other than 1 shows the server's info text. The list is reloaded from page 1 in
        // every case, including when the JSON cannot be parsed.
        if (bean != null && bean.getData() != null && bean.getData().getStatus() != 1) {
            T_ERROR(this, bean.getData().getInfo());
        }
        page = 1;
        presenter.requestMyNoteList(this, "", "", page);
    }

    @Override
    public void DeleteNoteError(String msg) {
        T_ERROR(this, msg);
    }

    /**
     * Asks for confirmation through the DialogUtil instance. Only the confirm button sends a
     * one-element id list to presenter.deleteNote, whose result arrives in DeleteNoteSuccess or
     * DeleteNoteError.
     */
    private void deleteNote(final MyNoteVo.NoteItem item) {
        DialogUtil dialogUtil = DialogUtil.getInstance();
        dialogUtil.setTitleClickListener(new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(item.getId());
                presenter.deleteNote(MyNoteListActivity.this, ids);
            }

            @Override
            public void onCancelClickListener() {
            }
        });
        dialogUtil.showTitleDialog(this, getStringWithId(R.string.my_note_delete_tip), "确定", "取消", true);
    }

    /**
     * Rows show the question, the note content and the creation time. The click handlers read the
     * holder's current data item, so a reused row acts on whichever note it last displayed.
     */
    class NoteAdapter extends EasyAdapter<MyNoteVo.NoteItem> {

        NoteAdapter(Context context) {
            super(context);
        }

        @Override
        protected EasyViewHolder.AdapterViewHolder<MyNoteVo.NoteItem> createViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        class ViewHolder extends EasySimpleViewHolder {
            private final TextView question;
            private final TextView content;
            private final TextView time;

            ViewHolder(ViewGroup parent) {
                super(parent, R.layout.my_note_item_layout);
                question = root.findViewById(R.id.my_note_item_question);
                content = root.findViewById(R.id.my_note_item_content);
                time = root.findViewById(R.id.my_note_item_time);
            }

            @Override
            public void setData(MyNoteVo.NoteItem item) {
                super.setData(item);
                question.setText(item.getQuestion());
                content.setText(item.getContent());
                time.setText(item.getCreatetime());
            }

            @Override
            protected void initLisenter() {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens OneAnswerActivity on the question this note belongs to.
                        OneAnswerActivity.newIntent(context, data.getQuestionid(), true);
                    }
                });
                root.findViewById(R.id.my_note_item_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the question id, question text, an empty string, the note id, the
                        // current content and the literal 2. When that screen closes, onResume
                        // reloads page 1 so the edit shows up.
                        NoteMakeActivity.startIntent(context, data.getQuestionid(), data.getQuestion(), "", data.getId(), data.getContent(), 2);
                    }
                });
                root.findViewById(R.id.my_note_item_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteNote(data);
                    }
                });
            }
        }
    }
}

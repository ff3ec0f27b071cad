/*
 * Shows and edits the note attached to one question in the answer screen. setData hides the whole
 * note area and fills it from the item, and showView reveals it and applies the current color
 * theme unless exam mode is on. setNoteText can be called again with any question id but only
 * applies notes for its own question, writing the note back to AnswerDataUtils and the item.
 * Clicking the note area either posts a refresh event in note mode or opens NoteMakeActivity to
 * create or edit the note.
 */
package com.lorrolor.xcedu.questionbank.answer.question.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.event.RefreshUIEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.note.NoteMakeActivity;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.StringUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Describe:我的笔记
 */

public class NoteViewHolder extends EasyViewHolder<View, SubjectItemBean> {


    @BindView(R.id.common_question_note_note_title)
    TextView noteTitle;
    @BindView(R.id.common_question_note_note_content)
    TextView noteContent;
    @BindView(R.id.common_question_note_note_btn)
    TextView noteBtn;
    @BindView(R.id.common_question_note_note_bg)
    LinearLayout noteBg;
    @BindView(R.id.common_question_note_line)
    View noteLine;

    private Context mContext;
    /**
     * Index of this question, passed to AnswerDataUtils.changeSubjectNote so the shared answer
     * data is updated at the same slot.
     */
    private int mPosition;

    public NoteViewHolder(Context context, int position) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_note_layout, null, false));
        this.mContext=context;
        this.mPosition=position;
    }

    @Override
    public void setData(SubjectItemBean subjectItemBean) {
        super.setData(subjectItemBean);
        setNoteText(subjectItemBean.getQid(),subjectItemBean.getB());
        // The area starts hidden on every bind, and only showView makes it visible again.
        this.root.setVisibility(View.GONE);
    }



    /**
     * describe:设置笔记
     */
    public void setNoteText(int qid,SubjectItemBean.NoteBean noteBean){
        //只处理当前题目的笔记
        if(qid!=data.getQid()){
            return;
        }

        //笔记内容
        String noteText = noteBean==null?"":noteBean.getC();
        // An empty or missing note hides the content text and shows the button instead. A null
        // noteBean becomes "", and it also clears the stored note in AnswerDataUtils and the item.
        noteContent.setVisibility(StringUtil.isEmpty(noteText) ? View.GONE : View.VISIBLE);
        noteBtn.setVisibility(StringUtil.isEmpty(noteText) ? View.VISIBLE : View.GONE);
        noteContent.setText(StringUtil.isEmpty(noteText)?"":noteText);
        AnswerDataUtils.changeSubjectNote(mPosition,noteBean);
        data.setB(noteBean);
        noteBg.setBackgroundResource(AnswerColorManger.getInstance(mContext).getNote());
    }

    public void showView(){
        if(AnswerDataUtils.isIsExam()){
            // In exam mode the area stays hidden, as setData left it.
            return;
        }
        this.root.setVisibility(View.VISIBLE);
        changeViewStyle();
    }

    /**
     * descride :更新笔记区域的颜色样式
     */
    public void changeViewStyle(){
        AnswerColorManger colorManger=AnswerColorManger.getInstance(mContext);
        noteTitle.setTextColor(colorManger.getmTextTitleColor());
        noteContent.setTextColor(colorManger.getmTextTitleColor());
        noteBtn.setTextColor(colorManger.getmTextTitleColor());
        noteLine.setBackgroundColor(colorManger.getmCutLineColor());
        noteBg.setBackgroundResource(colorManger.getNote());
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();

        noteBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In note mode a click only posts RefreshUIEvent(1) and opens no editor.
                if(AnswerDataUtils.isIsNote()){
                    EventBus.getDefault().post(new RefreshUIEvent(1));
                }else{
                    //编辑笔记
                    SubjectItemBean.NoteBean bean = data.getB();
                    // Joins the item's cp values with commas, so values 3 and 7 give "3,7". A null
                    // or empty result becomes an empty string on the next line.
                    String fid= StringUtils.join(data.getCp(), ",");
                    fid=StringUtil.isEmpty(fid)?"":fid;
                    if(bean==null){
                        //新添加笔记
                        NoteMakeActivity.startIntent(mContext,data.getQid(),data.getQ(),fid,0,"",1);
                    }else{
                        //编辑笔记
                        NoteMakeActivity.startIntent(mContext,data.getQid(),data.getQ(),fid,bean.getBid(),bean.getC(),1);
                    }
                }
            }
        });
    }


}

/*
 * ButterKnife-style binder for NoteViewHolder. The constructor looks up the title, content,
 * button, background and divider views under source and assigns them to the holder. unbind nulls
 * all five fields and drops the target, and it throws if called a second time.
 */
package com.lorrolor.xcedu.questionbank.answer.question.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class NoteViewHolder_ViewBinding<T extends NoteViewHolder> implements Unbinder {
    protected T target;
    @UiThread
    public NoteViewHolder_ViewBinding(T target,View source) {
        this.target=target;
        target.noteTitle= Utils.findRequiredViewAsType(source, R.id.common_question_note_note_title,"field 'noteTitle'", TextView.class);
        target.noteContent= Utils.findRequiredViewAsType(source,R.id.common_question_note_note_content,"field 'noteContent'", TextView.class);
        target.noteBtn= Utils.findRequiredViewAsType(source,R.id.common_question_note_note_btn,"field 'noteBtn'", TextView.class);
        target.noteBg= Utils.findRequiredViewAsType(source,R.id.common_question_note_note_bg,"field 'noteBg'", LinearLayout.class);
        // The divider is kept as a plain View, so it is looked up without a type cast.
        target.noteLine= Utils.findRequiredView(source,R.id.common_question_note_line,"field 'noteLine'");
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.noteTitle = null;
        target.noteContent = null;
        target.noteBtn = null;
        target.noteBg = null;
        target.noteLine = null;
        // Clearing target makes any later unbind call fail the null check above.
        this.target = null;
    }
}

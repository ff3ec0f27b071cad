/*
 * Covers notes on questions. A note is written from a question's note holder, shown in
 * MyNoteListActivity, then opened, edited and deleted. Other cases are the editor's handling of
 * blank text, an unknown question and a server outage, and the list's response to a logged-out
 * user. The first test registers the test object on the default EventBus, so onNote collects each
 * RefreshNoteEvent posted. save builds NoteMakeActivity from an intent, types the text and taps
 * save, and hasNote scans the notes stored for user 1081.
 */
package com.lorrolor.xcedu.questionbank.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.event.RefreshNoteEvent;
import com.lorrolor.xcedu.questionbank.BankLogin;
import com.lorrolor.xcedu.questionbank.answer.OneAnswerActivity;
import com.lorrolor.xcedu.questionbank.answer.question.note.NoteViewHolder;
import com.lorrolor.xcedu.questionbank.note.list.MyNoteListActivity;
import com.lorrolor.xcedu.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    /**
     * JUnit makes a new test object for each test, so this list starts empty in every test.
     */
    private final List<RefreshNoteEvent> events = new ArrayList<>();

    @Subscribe
    public void onNote(RefreshNoteEvent event) {
        events.add(event);
    }

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
        // Only the first test registers, so the check skips unregistering in other tests.
        // Unregistering matters because the default bus is shared and would otherwise keep posting
        // to an old test object.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static NoteMakeActivity save(Intent intent, String text) {
        NoteMakeActivity maker = Robolectric.buildActivity(NoteMakeActivity.class, intent).setup().get();
        ((EditText) maker.findViewById(R.id.note_make_content)).setText(text);
        maker.findViewById(R.id.note_make_save).performClick();
        return maker;
    }

    private static String row(ListView list, int index, int id) {
        return ((TextView) list.getAdapter().getView(index, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Only user 1081's notes are scanned; that is the user every test here logs in as.
     */
    private static boolean hasNote(int questionId) {
        for (Object n : StandIn.server().store.userList("notes", 1081)) {
            if (((com.google.gson.JsonObject) n).get("questionid").getAsInt() == questionId) return true;
        }
        return false;
    }

    @Test
    public void aNoteWrittenOnAQuestionIsListedEditedAndDeleted() {
        BankLogin.as("13800001081");
        EventBus.getDefault().register(this);
        Activity answer = Robolectric.buildActivity(Activity.class).setup().get();
        // The holder is built on a plain Activity, so the note editor it starts can be read from
        // that activity's shadow.
        NoteViewHolder holder = new NoteViewHolder(answer, 0);
        holder.setData(Utils.getGosnT("{\"qid\":2005,\"q\":\"有限责任公司由（  ）以下股东出资设立。\"}", SubjectItemBean.class));
        // a tap on 添加笔记 goes to the view around it
        ((View) holder.getRoot().findViewById(R.id.common_question_note_note_btn).getParent()).performClick();
        // Saving a new note posts one event carrying the question id and the note text, and the
        // editor then finishes.
        NoteMakeActivity maker = save(shadowOf(answer).getNextStartedActivity(), "股东不超过五十人");
        StandIn.await(maker::isFinishing);
        assertEquals(2005, events.get(0).getQid());
        assertEquals("股东不超过五十人", events.get(0).getNoteContent());

        MyNoteListActivity.startIntent(answer, 21);
        ActivityController<MyNoteListActivity> controller = Robolectric.buildActivity(MyNoteListActivity.class, shadowOf(answer).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.my_note_list);
        // The list shows two notes: the one just saved, and one the store already holds on another
        // question.
        StandIn.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("股东不超过五十人", row(list, 0, R.id.my_note_item_content));
        assertEquals("有限责任公司由（  ）以下股东出资设立。", row(list, 0, R.id.my_note_item_question));
        assertEquals("法律关系由主体、客体和内容构成。", row(list, 1, R.id.my_note_item_content));

        // Tapping a row opens OneAnswerActivity with isNote set, so the question is shown in note
        // mode.
        list.getAdapter().getView(0, null, list).performClick();
        Intent look = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(OneAnswerActivity.class.getName(), look.getComponent().getClassName());
        assertTrue(look.getBooleanExtra("isNote", false));

        list.getAdapter().getView(0, null, list).findViewById(R.id.my_note_item_edit).performClick();
        NoteMakeActivity editor = save(shadowOf(controller.get()).getNextStartedActivity(), "股东人数五十人以下");
        StandIn.await(editor::isFinishing);
        // Saving an edit posts no second event, so the count stays at 1.
        assertEquals(1, events.size());
        // Pausing and resuming the list loads it again, and the edited text shows in the same row
        // with no row added.
        controller.pause().resume();
        StandIn.await(() -> "股东人数五十人以下".equals(row(list, 0, R.id.my_note_item_content)));
        assertEquals(2, list.getAdapter().getCount());

        list.getAdapter().getView(0, null, list).findViewById(R.id.my_note_item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> list.getAdapter().getCount() == 1);
        assertFalse(hasNote(2005));
    }

    @Test
    public void anEmptyNoteIsNotSentAndARefusedOrFailedSaveKeepsTheEditorOpen() {
        BankLogin.as("13800001081");
        Activity answer = Robolectric.buildActivity(Activity.class).setup().get();
        // The editor intent for question 2006 is made once and reused, with changes, by each case
        // below.
        NoteMakeActivity.startIntent(answer, 2006, "一人有限责任公司的股东只能是自然人。", "", 0, "", 1);
        Intent intent = shadowOf(answer).getNextStartedActivity();

        // Text made only of spaces counts as empty: a toast is shown, and the save button stays
        // enabled because nothing is sent.
        NoteMakeActivity empty = save(intent, "  ");
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.findViewById(R.id.note_make_save).isEnabled());

        // A copy of the intent with question id 99999 is refused by the server with "题目不存在", and
        // the editor stays open.
        NoteMakeActivity unknown = save(new Intent(intent).putExtra("qid", 99999), "笔记");
        StandIn.await(() -> "题目不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());

        StandIn.server().setDown(true);
        try {
            NoteMakeActivity down = save(intent, "笔记");
            // After a failed save the button is enabled again, so waiting for that means the
            // failure has been handled.
            StandIn.await(() -> down.findViewById(R.id.note_make_save).isEnabled());
            assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
            assertFalse(down.isFinishing());
        } finally {
            StandIn.server().setDown(false);
        }
        // None of the three tries stored a note on question 2006.
        assertFalse(hasNote(2006));
    }

    @Test
    public void theNoteListOfALoggedOutUserAsksToLogIn() {
        BankLogin.subject(2, "经济法");
        // The list is built from a bare intent with course 21 and no logged-in user.
        MyNoteListActivity list = Robolectric.buildActivity(MyNoteListActivity.class, new Intent().putExtra("courseid", 21)).setup().get();
        StandIn.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) list.findViewById(R.id.my_note_list)).getAdapter().getCount());
        // The refusal shows only as a toast; no other screen is started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}

/*
 * Base for tests of two list screens that share one layout shape. A subclass passes the ids of the
 * grouping button, a title text, a second text and the delete button, and the helpers find views
 * by them. group opens the popup and picks a row, chapter and row read texts from the expandable
 * chapters and a recycler list, and clear presses delete and confirms. logOut clears the user
 * after each test.
 */
package com.lorrolor.xcedu.questionbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper for the collect and error lists: the same screen (chapters, a grouping popup, rows of groups, a clear button) under their own ids. */
public abstract class GroupedListScreen {

    /**
     * View ids from the subclass: select opens the grouping popup, title and all are the texts
     * read in each row, and del starts clearing.
     */
    private final int select, title, all, del;

    protected GroupedListScreen(int select, int title, int all, int del) {
        this.select = select;
        this.title = title;
        this.all = all;
        this.del = del;
    }

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    protected void group(Activity activity, int position) {
        VideoSupport.click(activity.findViewById(select));
        // The popup is not part of the activity's views, so its list is found through the
        // application's latest popup window.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_list_pop_listview);
        VideoSupport.click(list.getChildAt(position).findViewById(R.id.select_list_item_root));
    }

    protected String chapter(ExpandableListView chapters, int position) {
        return ((TextView) chapters.getExpandableListAdapter().getGroupView(position, false, null, chapters)
                .findViewById(title)).getText().toString();
    }

    protected String row(RecyclerView list, int position) {
        // measure and layout give the recycler a 480x800 frame so it creates child rows; without a
        // layout pass getChildAt finds no row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(position);
        // Returns the title and the all text joined by one space.
        return ((TextView) row.findViewById(title)).getText() + " " + ((TextView) row.findViewById(all)).getText();
    }

    /** Clears the list with its delete button and the dialog's OK. */
    protected void clear(Activity activity) {
        VideoSupport.click(activity.findViewById(del));
        // Confirms through the positive button of the latest dialog, which must be an AlertDialog.
        VideoSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}

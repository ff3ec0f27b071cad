/*
 * Tests DiscoverSearchActivity against the StandIn server: the hot keys shown in a flow layout,
 * searches by a hot key, by typed words and from the history, and the cases of empty words or no
 * match. open loads the subject configuration and builds a new activity. resultIds reads the
 * article ids from the results list's adapter. It returns an empty list while no results list
 * exists, so the tests can poll it until the ids match.
 */
package com.lorrolor.xcedu.index.discover.search;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.data.response.discover.DiscoverArticleListItemBean;
import com.lorrolor.xcedu.index.discover.DiscoverArticleListAdapter;
import com.lorrolor.xcedu.weight.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscoverSearchActivityTest {

    private static DiscoverSearchActivity open() {
        StandIn.withSubjects();
        return Robolectric.buildActivity(DiscoverSearchActivity.class).setup().get();
    }

    private static List<Integer> resultIds(DiscoverSearchActivity a) {
        List<Integer> ids = new ArrayList<>();
        // The results list is absent before a search, hence the null and adapter-type checks.
        RecyclerView list = a.findViewById(R.id.discover_article_list_fragment_recycler);
        if (list != null && list.getAdapter() instanceof DiscoverArticleListAdapter) {
            for (DiscoverArticleListItemBean b : ((DiscoverArticleListAdapter) list.getAdapter()).getDatas()) ids.add(b.getId());
        }
        return ids;
    }

    @Test
    public void searchesWithAHotKeyAndWithTypedWordsThatTheHistoryKeeps() {
        DiscoverSearchActivity a = open();
        FlowLayout hot = a.findViewById(R.id.discover_search_activity_host_flow_layout);
        // The hot keys arrive from the server, so the test waits for all ten.
        StandIn.await(() -> hot.getChildCount() == 10);
        assertEquals("报名", ((TextView) hot.getChildAt(0)).getText().toString());

        // a hot key searches the subject's articles, and is not kept
        click(hot.getChildAt(0));
        // Once a search starts, the history section is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.discover_search_activity_history_layout).getVisibility());
        // List equality compares order, so the results must hold exactly these ids in this order.
        StandIn.await(() -> resultIds(a).equals(List.of(5101)));

        // typed words search again in the same list, and are kept
        EditText edit = a.findViewById(R.id.discover_search_activity_search_edit);
        edit.setText("备考");
        click(a.findViewById(R.id.discover_search_activity_search_btn));
        StandIn.await(() -> resultIds(a).equals(List.of(5201, 5202)));

        // A new activity reads the saved history: the typed words must be kept there, and the hot
        // key must not appear.
        DiscoverSearchActivity again = open();
        FlowLayout history = again.findViewById(R.id.discover_search_activity_history_flow_layout);
        assertEquals("备考", ((TextView) history.getChildAt(0)).getText().toString());
        for (int i = 0; i < history.getChildCount(); i++) {
            assertTrue(!"报名".equals(((TextView) history.getChildAt(i)).getText().toString()));
        }
        // Tapping a history entry searches those words again and gives the same two results.
        click(history.getChildAt(0));
        StandIn.await(() -> resultIds(again).equals(List.of(5201, 5202)));
    }

    @Test
    public void emptyWordsOrWordsNoArticleHoldsFindNothing() {
        DiscoverSearchActivity a = open();
        EditText edit = a.findViewById(R.id.discover_search_activity_search_edit);
        // The keyboard's search action with nothing typed shows a toast and leaves the history
        // visible, so no search is made.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.discover_search_activity_history_layout).getVisibility());

        edit.setText("没有这篇");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty view belongs to the results list, which exists only after a search, so the
        // test polls for its presence and its visibility together.
        StandIn.await(() -> a.findViewById(R.id.discover_article_list_fragment_net_empty) != null
                && a.findViewById(R.id.discover_article_list_fragment_net_empty).getVisibility() == View.VISIBLE);
        assertTrue(resultIds(a).isEmpty());
    }
}

/*
 * Checks that tapping a picture in a question's picture list opens it in ImagerActivity, and that
 * tapping the picture there closes the viewer. A plain Activity hosts ImageListAdapter directly,
 * and the adapter gets one empty entry and one resource URI built from the app logo's id.
 */
package com.lorrolor.xcedu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.questionbank.answer.question.common.ImageListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImagerActivityTest {

    /**
     * An android.resource URI made of the package and a drawable id, so the viewer can load a real
     * picture from the app's own resources.
     */
    private static final String PICTURE = "android.resource://com.lorrolor.xcedu/" + R.mipmap.sy_login_icon_logo;

    @Test
    public void aQuestionPictureOpensInTheViewerAndATapClosesIt() {
        Activity answer = Robolectric.buildActivity(Activity.class).setup().get();
        ImageListAdapter adapter = new ImageListAdapter(answer);
        adapter.refresh(Arrays.asList("", PICTURE));
        ListView list = new ListView(answer);

        // Clicking the empty entry at position 0 starts nothing. Only position 1, which has a
        // picture, opens the viewer.
        adapter.getView(0, null, list).performClick();
        assertNull(shadowOf(answer).getNextStartedActivity());

        adapter.getView(1, null, list).performClick();
        Intent opened = shadowOf(answer).getNextStartedActivity();
        assertEquals(ImagerActivity.class.getName(), opened.getComponent().getClassName());
        ImagerActivity viewer = Robolectric.buildActivity(ImagerActivity.class, opened).setup().get();
        ImageView image = viewer.findViewById(R.id.imager_activity_img);
        // The test waits for the drawable to be set before tapping the image.
        StandIn.await(() -> image.getDrawable() != null);

        image.performClick();
        assertTrue(viewer.isFinishing());
    }
}

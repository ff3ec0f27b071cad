/*
 * Builds an answer card by hand, loads it into AnswerDataUtils and shows ResultCardPopWindow over
 * a bare activity to check the score, time and item count it displays. The card helper fills a
 * bean's type, status, answer and score; one material card of type 5 nests two sub-cards through
 * setL. Clicking the again button must call onAgain on the listener and dismiss the popup.
 */
package com.lorrolor.xcedu.questionbank.resultcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultCardPopWindowTest {

    /**
     * Sets type, status, answer and score through the bean's one-letter setters; empty strings
     * fill the fields a case does not use.
     */
    private static AnswerCardParentItemBean card(int type, int status, String answer, String score) {
        AnswerCardParentItemBean card = new AnswerCardParentItemBean();
        card.setT(type);
        card.setS(status);
        card.setC(answer);
        card.setSc(score);
        return card;
    }

    @Test
    public void scoresTheAnswerCardAndOffersAnotherGo() {
        AnswerCardParentItemBean material = card(5, 0, "", "");
        // The material card holds its own sub-cards, one of type 2 and one of type 4 with score 2,
        // and these count toward the total as well.
        material.setL(new ArrayList<AnswerCardItemBean>(Arrays.asList(card(2, 1, "A", ""), card(4, -1, "主体", "2"))));
        List<AnswerCardParentItemBean> cards = Arrays.asList(card(2, 1, "A", ""), card(2, 2, "B", ""), card(3, 1, "AB", ""),
                card(3, 3, "AB", ""), card(6, 1, "y", ""), card(4, -1, "内容", "1.5"), material);
        // onCreate comes before refreshData; the popup is given only the activity, so the cards
        // are loaded here before it is shown.
        AnswerDataUtils.onCreate();
        AnswerDataUtils.refreshData(cards);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResultCardPopWindow popup = new ResultCardPopWindow(activity);
        boolean[] again = {false};
        // The listener records onAgain in a one-element array, since a local captured by the
        // anonymous class must be effectively final.
        popup.setOnCallbackListener(new ResultCardPopWindow.OnCallbackListener() {
            public void onAgain() { again[0] = true; }
            public void onItem(int start, int end) { }
        });
        // The score 9.5, the seven recycler items and the time text asserted below all follow from
        // this call and the cards above.
        popup.showPopUpWindow(activity.getWindow().getDecorView(), 5, 7, "10:00");

        assertEquals("9.5", ((TextView) popup.contentView.findViewById(R.id.answer_card_result_popup_score)).getText().toString());
        assertEquals("10:00", ((TextView) popup.contentView.findViewById(R.id.answer_card_result_popup_time_text)).getText().toString());
        assertEquals(7, ((RecyclerView) popup.contentView.findViewById(R.id.answer_card_result_popup_recycler)).getAdapter().getItemCount());
        // The fourth card, type 3 with status 3, was built with an empty score and now holds 1.0,
        // so scoring writes back into the beans themselves.
        assertEquals("1.0", cards.get(3).getSc());
        VideoSupport.click(popup.contentView.findViewById(R.id.answer_card_result_popup_again));
        assertTrue(again[0]);
        // The again click both calls onAgain and dismisses the window, so mInstance is no longer
        // showing.
        assertFalse(popup.mInstance.isShowing());
    }
}

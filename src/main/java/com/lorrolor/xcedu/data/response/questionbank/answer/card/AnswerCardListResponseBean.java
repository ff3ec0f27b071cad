/*
 * Answer card response: cardlist holds top-level AnswerCardParentItemBean entries, each of which
 * may carry sub-questions, and examtime gives the remaining seconds as a long.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer.card;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 答题卡：一次做题记录里每道题的状态，和考试剩余的时间（秒）。
 */
public class AnswerCardListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Remaining seconds, for example 5400 when 90 minutes are left; 0 when never set.
         */
        private long examtime;
        private List<AnswerCardParentItemBean> cardlist;

        public long getExamtime() {
            return examtime;
        }

        public void setExamtime(long examtime) {
            this.examtime = examtime;
        }

        public List<AnswerCardParentItemBean> getCardlist() {
            return cardlist;
        }

        public void setCardlist(List<AnswerCardParentItemBean> cardlist) {
            this.cardlist = cardlist;
        }
    }
}

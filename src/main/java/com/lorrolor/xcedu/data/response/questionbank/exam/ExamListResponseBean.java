package com.lorrolor.xcedu.data.response.questionbank.exam;

import com.lorrolor.xcedu.base.BaseResponseBean;
import java.util.List;

/**
 * 课程的模拟考试
 */
public class ExamListResponseBean extends BaseResponseBean {

    /**
     * Null until set, and exams inside it may also be null, so both levels need a check before
     * iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ExamListItemBean> exams;

        /**
         * The list as set, in its original order.
         */
        public List<ExamListItemBean> getExams() {
            return exams;
        }

        public void setExams(List<ExamListItemBean> exams) {
            this.exams = exams;
        }
    }
}

/*
 * Holds a read-only page of notes. data.total is the overall count, while list holds only this
 * page, so more remain while the loaded count is below total, for example 20 loaded of 45. Each
 * NoteItem links a note to a question through questionid and keeps the question text with it.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.util.List;

/**
 * 我的笔记列表：一页笔记和笔记总数
 */
public class MyNoteVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<NoteItem> list;

        public int getTotal() {
            return total;
        }

        public List<NoteItem> getList() {
            return list;
        }
    }

    public static class NoteItem {
        private int id;
        private int questionid;
        private String question;
        private String content;
        private String createtime;

        public int getId() {
            return id;
        }

        public int getQuestionid() {
            return questionid;
        }

        public String getQuestion() {
            return question;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}

/*
 * Holds the daily ranking reply read-only. data carries myrank and a list of RankItem rows with
 * rank, nickname, rightnum and usetime. myrank is a plain int, so check for 0 before showing it as
 * a place, and note that list stays null until filled.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.util.List;

/**
 * 每日一练排行：我的名次（0 为还没做）和排行列表
 */
public class DayRankVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int myrank;
        private List<RankItem> list;

        public int getMyrank() {
            return myrank;
        }

        public List<RankItem> getList() {
            return list;
        }
    }

    public static class RankItem {
        private int rank;
        private String nickname;
        private int rightnum;
        private int usetime;

        public int getRank() {
            return rank;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRightnum() {
            return rightnum;
        }

        public int getUsetime() {
            return usetime;
        }
    }
}

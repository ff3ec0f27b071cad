/*
 * Holds a page of ratings on BaseResponseBean rather than BaseVo. datas is a list of DatasBean,
 * each a CommentcommentsVo with a children list of the same type. Because children reuse
 * DatasBean, each reply can carry its own children, so nesting has no fixed depth.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 视频的评价列表（分页）：{"status":..,"total":{"total":n},"datas":[评价...]}
 */
public class EvalueNewVo extends BaseResponseBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * 一条评价：targetid 为视频 id，commentcount 为回复数，children 为回复（新的在前）
     */
    public static class DatasBean extends CommentcommentsVo {
        private List<DatasBean> children;

        public List<DatasBean> getChildren() {
            return children;
        }

        public void setChildren(List<DatasBean> children) {
            this.children = children;
        }
    }
}

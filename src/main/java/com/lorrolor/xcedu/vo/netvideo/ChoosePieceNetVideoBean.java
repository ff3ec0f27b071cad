/*
 * Chapter row of the download picker, which holds its video rows alongside the shared row fields.
 */
package com.lorrolor.xcedu.vo.netvideo;

import java.util.List;

/**
 * 选择下载页的一章（pid 章节 id）和它的视频；canSelect 为 false 时整章都已下载或在下载中
 */
public class ChoosePieceNetVideoBean extends ChooseNetVideoItemBean {

    private int pid;
    /**
     * Null until setChildren is called; the list passed in is stored as is, not copied, so later
     * changes to that list show here.
     */
    private List<ChooseChapterNetVideoBean> children;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<ChooseChapterNetVideoBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChooseChapterNetVideoBean> children) {
        this.children = children;
    }
}

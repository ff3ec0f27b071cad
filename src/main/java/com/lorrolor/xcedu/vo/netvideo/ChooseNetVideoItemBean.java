/*
 * Base row state shared by the chapter bean and the video bean, so one picker list can hold both
 * kinds.
 */
package com.lorrolor.xcedu.vo.netvideo;

/**
 * 选择下载页一行（一章或一个视频）共有的标题和选中状态
 */
public class ChooseNetVideoItemBean {

    private String title;
    /**
     * A new row starts unselected but selectable; nothing here stops select being set while
     * canSelect is false.
     */
    private boolean select;
    private boolean canSelect = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }
}

/*
 * Extends CollectChapterChildItemBean with a childrenchapters list, so a parent chapter keeps the
 * child-item fields and adds its children; the list is null until set.
 */
package com.lorrolor.xcedu.data.response.questionbank.collect;

import java.util.List;

public class CollectChapterParentItemBean extends CollectChapterChildItemBean {

    private List<CollectChapterChildItemBean> childrenchapters;

    public List<CollectChapterChildItemBean> getChildrenchapters() {
        return childrenchapters;
    }

    public void setChildrenchapters(List<CollectChapterChildItemBean> childrenchapters) {
        this.childrenchapters = childrenchapters;
    }
}

/*
 * A fixed menu entry: all four fields are set once in a constructor and have getters only, so an
 * item cannot change after it is built.
 */
package com.lorrolor.xcedu.data.response.questionbank.index;

/**
 * 题库首页菜单的一项：图标、名称、提示语和菜单类型（zhangjielx、cuoti……）
 */
public class QtBankIndexMenuItemBean {

    private int iconId;
    private String name;
    private String hint;
    private String type;

    public QtBankIndexMenuItemBean(int iconId, String name, String hint, String type) {
        this.iconId = iconId;
        this.name = name;
        this.hint = hint;
        this.type = type;
    }

    /**
     * Passes an empty hint on to the four-argument constructor, so getHint returns "" rather than
     * null for items built this way.
     */
    public QtBankIndexMenuItemBean(int iconId, String name, String type) {
        this(iconId, name, "", type);
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getHint() {
        return hint;
    }

    public String getType() {
        return type;
    }
}

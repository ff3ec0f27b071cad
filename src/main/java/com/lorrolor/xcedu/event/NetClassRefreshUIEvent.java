/*
 * One event class for several UI actions. Each constructor fills only the fields its type uses,
 * and the unused fields keep their defaults, 0 or null.
 */
package com.lorrolor.xcedu.event;

/**
 * 网课详情页的界面事件：1 显示礼包（value 是网课 id），2 试听列表选中（value 是位置），
 * 3 回到课程介绍，4 选中班级组里的一个视频集（名称、id 和位置）
 */
public class NetClassRefreshUIEvent {

    private int type;
    private int classid;
    private int position;
    private String setName;
    private int setId;

    /**
     * For types that carry no payload, such as type 3.
     */
    public NetClassRefreshUIEvent(int type) {
        this.type = type;
    }

    /**
     * value 是类型 1 的网课 id，类型 2 的位置
     */
    public NetClassRefreshUIEvent(int type, int value) {
        // value goes into both classid and position, so receivers must pick the getter by type.
        // For example, new NetClassRefreshUIEvent(2, 5) gives getPosition 5, and getClassid also
        // returns 5.
        this.type = type;
        this.classid = value;
        this.position = value;
    }

    public NetClassRefreshUIEvent(int type, String setName, int setId, int position) {
        this.type = type;
        this.setName = setName;
        this.setId = setId;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getClassid() {
        return classid;
    }

    public int getPosition() {
        return position;
    }

    public String getSetName() {
        return setName;
    }

    public int getSetId() {
        return setId;
    }
}

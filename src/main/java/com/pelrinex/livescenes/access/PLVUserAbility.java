/*
 * Four user abilities for zoom item views: dragging, sending updates or removals, and reacting to
 * update events.
 */
package com.pelrinex.livescenes.access;

public enum PLVUserAbility {
    HI_CLASS_ZOOM_CAN_DRAG_ITEM_VIEW,
    HI_CLASS_ZOOM_CAN_SEND_UPDATE_ITEM_VIEW,
    HI_CLASS_ZOOM_CAN_SEND_REMOVE_ITEM_VIEW,
    HI_CLASS_ZOOM_NEED_REACT_UPDATE_EVENT,
}

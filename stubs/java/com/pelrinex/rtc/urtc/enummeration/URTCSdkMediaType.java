/*
 * Stand-in for the URTC SDK's media type (an RTC SDK that can't be had): the types that
 * StreamViewHolder tells apart.
 */
package com.pelrinex.rtc.urtc.enummeration;

public enum URTCSdkMediaType {
    UCLOUD_RTC_SDK_MEDIA_TYPE_NULL,
    UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO,
    UCLOUD_RTC_SDK_MEDIA_TYPE_SCREEN
}

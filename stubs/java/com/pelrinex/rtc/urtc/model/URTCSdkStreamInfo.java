/*
 * Stand-in for the URTC SDK's stream info (an RTC SDK that can't be had): a stream's media type,
 * which StreamViewHolder reads.
 */
package com.pelrinex.rtc.urtc.model;

import com.pelrinex.rtc.urtc.enummeration.URTCSdkMediaType;

public class URTCSdkStreamInfo {

    private URTCSdkMediaType mediaType;

    public URTCSdkMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(URTCSdkMediaType mediaType) {
        this.mediaType = mediaType;
    }
}

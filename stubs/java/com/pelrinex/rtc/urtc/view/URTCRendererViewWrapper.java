/*
 * Stand-in for the URTC SDK's renderer view wrapper (an RTC SDK that can't be had): StreamViewHolder
 * only keeps instances of it in its layout slots.
 */
package com.pelrinex.rtc.urtc.view;

public class URTCRendererViewWrapper {
}

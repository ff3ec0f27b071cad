/*
 * Stand-in for the Polyv player SDK's IPolyvOnVideoStatusListener (the SDK is not served): told the player's status code (below 60 an error, else normal).
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}

/*
 * Stand-in for the Polyv player SDK's media controller type (the SDK is not served): the app's
 * controller view, which PolyvVideoView.setMediaController hands the player to.
 */
package com.easefun.polyvsdk.video;

public interface IPolyvMediaController {

    void setMediaPlayer(PolyvVideoView player);
}

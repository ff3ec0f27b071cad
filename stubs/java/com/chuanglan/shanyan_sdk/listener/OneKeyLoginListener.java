/*
 * Stand-in for Shanyan one-key login's listener of the user's action on the auth page (the sign-in
 * service can't be had; see OneKeyLoginManager): 1000 with {"token":...} after the login button,
 * 1011 when the user goes back, another code with the reason when no token could be had.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}

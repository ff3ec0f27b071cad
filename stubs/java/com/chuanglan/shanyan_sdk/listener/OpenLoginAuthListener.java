/*
 * Stand-in for Shanyan one-key login's listener of the auth page opening (the sign-in service can't
 * be had; see OneKeyLoginManager): code 1000 when the page is open, another code with the reason
 * when it can't open.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}

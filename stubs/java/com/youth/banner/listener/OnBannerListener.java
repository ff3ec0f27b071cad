/*
 * Stand-in for banner 1.x's OnBannerListener (com.youth.banner; the served 2.x has another API):
 * told which image of the banner was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

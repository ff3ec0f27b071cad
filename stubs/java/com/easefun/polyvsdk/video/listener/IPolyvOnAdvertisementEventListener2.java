/*
 * Stand-in for the Polyv player SDK's IPolyvOnAdvertisementEventListener2 (the SDK is not served): told when an advertisement shows or is clicked.
 */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO data);

    void onClick(PolyvADMatterVO data);
}

/*
 * Stand-in for the Polyv player SDK's PolyvADMatterVO (the SDK is not served): an advertisement's
 * matter, of which the app reads the address it links to. The stand-in player shows no ads.
 */
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {

    private final String addrUrl;

    public PolyvADMatterVO(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    public String getAddrUrl() {
        return addrUrl;
    }
}

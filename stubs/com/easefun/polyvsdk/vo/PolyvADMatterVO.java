/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): an advert of a video, as the player
 * hands it to the app's advert listeners. Adverts are configured on Polyv's server, which is not
 * reachable here, so the stand-in player never has one to show; the type exists for the app's
 * listeners.
 */
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private final String matterUrl;
    private final String addrUrl;

    public PolyvADMatterVO(String matterUrl, String addrUrl) {
        this.matterUrl = matterUrl;
        this.addrUrl = addrUrl;
    }

    /** The address of the advert's picture. */
    public String getMatterUrl() {
        return matterUrl;
    }

    /** The address the advert opens when clicked. */
    public String getAddrUrl() {
        return addrUrl;
    }
}

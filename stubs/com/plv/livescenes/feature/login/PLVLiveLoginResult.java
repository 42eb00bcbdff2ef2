/*
 * A stand-in for the Polyv live-scenes SDK (com.plv.livescenes): what a successful live login
 * says about the channel: its type and its language.
 */
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {
    private final PLVLiveChannelType channelType;
    private final String langType;

    public PLVLiveLoginResult(PLVLiveChannelType channelType, String langType) {
        this.channelType = channelType;
        this.langType = langType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }

    public String getLangType() {
        return langType;
    }
}

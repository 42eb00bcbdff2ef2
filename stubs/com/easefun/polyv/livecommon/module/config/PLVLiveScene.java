/*
 * A stand-in for the Polyv live-scenes common module (com.easefun.polyv.livecommon): which channel
 * types the live scenes can open. The cloud-class scene opens PPT (three-screen) and ALONE (video
 * only) channels, not seminar channels.
 */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveScene {

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.PPT || channelType == PLVLiveChannelType.ALONE;
    }
}

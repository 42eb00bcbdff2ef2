package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.start.Host;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live room's own checks, and what the course tests share to follow the app into it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveRoomTest {

    /** Waits for the app to start the live room (after the live login) and opens it with the app's intent. */
    static PLVLCCloudClassRoomActivity enterRoom() {
        android.content.Intent[] started = new android.content.Intent[1];
        Host.waitUntil("the live room", () -> (started[0] = Host.startedScreen(PLVLCCloudClassRoomActivity.class)) != null);
        return Robolectric.buildActivity(PLVLCCloudClassRoomActivity.class, started[0]).setup().get();
    }

    /** The room's player plays what it was given (the channel, or the replay's vid). */
    static void assertPlays(PLVLCCloudClassRoomActivity room, String vid) {
        PolyvVideoView player = room.findViewById(R.id.plv_room_video);
        Host.waitUntil("the room playing", player::isPlaying);
        assertEquals(vid, player.getVideo().getVid());
    }

    /** A replay without vid or stored file id, or a room without channel, is refused before it opens. */
    @Test
    public void launchRefusesMissingIds() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PLVLaunchResult noVid = PLVLCCloudClassRoomActivity.launchPlayback(from, "2710017", PLVLiveChannelType.PPT, "", null,
                "1", "林晓", "", null, "zh_CN", "1701101");
        PLVLaunchResult noChannel = PLVLCCloudClassRoomActivity.launchLive(from, "", PLVLiveChannelType.PPT, "1", "林晓", "", "zh_CN", "1701101");
        assertTrue(!noVid.isSuccess() && !noChannel.isSuccess());
    }
}

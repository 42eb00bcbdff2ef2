package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J6, an FM video episode (FmVideoMainActivity) opened as the album page opens it: the Polyv player
 * stand-in plays it with its subtitles; an episode of a paid album stops at the buy bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmVideoTest extends SignedInWithStandIn {

    /** As the album page (FmZhuanJiActivity) opens an episode: its key, data "-1". */
    static FmVideoMainActivity openEpisode(String key) {
        Intent intent = new Intent(Host.app(), FmVideoMainActivity.class);
        intent.putExtra("data", "-1");
        intent.putExtra("key", key);
        return Robolectric.buildActivity(FmVideoMainActivity.class, intent).setup().get();
    }

    @Test
    public void freeEpisodePlaysWithSubtitles() throws Exception {
        FmVideoMainActivity episode = openEpisode("fv17961");
        View screen = episode.getWindow().getDecorView();
        Host.waitUntil("the episode playing", () -> Host.shows(screen, "第1集 咖啡店点单") && FmVideoMainActivity.videoView.isPlaying());
        assertTrue(Host.shows(screen, "Can I get a latte, please?") && Host.shows(screen, "请给我一杯拿铁。"));
        Host.runFor(java.time.Duration.ofSeconds(2));
        assertTrue(FmVideoMainActivity.videoView.getCurrentPosition() >= 1500);
        Host.snap(episode, "video-j6-episode");
    }

    /** An episode of a paid album, not bought and with no trial: the player stops and the buy bar shows. */
    @Test
    public void paidEpisodeStopsBeforeBuying() {
        FmVideoMainActivity episode = openEpisode("fv17962");
        View screen = episode.getWindow().getDecorView();
        Host.waitUntil("the buy bar", () -> Host.shows(screen, "免费试听0秒中,收听完整版请"));
        Host.runFor(java.time.Duration.ofSeconds(1));
        assertEquals(false, FmVideoMainActivity.videoView.isPlaying());
    }
}

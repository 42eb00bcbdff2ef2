package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

/** J5: a track played from an album's catalogue, through the music service on the framework's media player. */
public class FmPlayTest extends FmTestBase {

    @Before
    public void mediaHost() {
        Fm.mediaHost();
    }

    /** Catalogue row → player: it plays, the position moves, pause stops it, next plays the album's next track. */
    @Test
    public void playPauseAndNextFromTheCatalogue() {
        FmZhuanJiActivity album = FmAlbumTest.open("601");
        Fm.tapText(album.getWindow().getDecorView(), "第2期 周末去公园");
        FmMainActivity player = Host.follow(FmMainActivity.class);
        TextView title = player.findViewById(R.id.title_titleText);
        Host.waitUntil("the track", () -> "第2期 周末去公园".equals(title.getText().toString()));
        Fm.runMusicService();
        Host.waitUntil("playing", () -> MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null
                && MusicServer.musicUtil.getmMediaPlayer().isPlaying());
        Host.runFor(Duration.ofSeconds(3));
        TextView position = player.findViewById(R.id.textViewProgress);
        assertEquals("00:03", position.getText().toString());

        Host.tap(player.findViewById(R.id.mplay));
        Fm.runMusicService();
        assertFalse(MusicServer.musicUtil.getmMediaPlayer().isPlaying());

        Host.tap(player.findViewById(R.id.mNextData));
        Host.waitUntil("the next track", () -> "第3期 在机场问路".equals(title.getText().toString()));
        Fm.runMusicService();
        Host.waitUntil("playing the next", () -> MusicServer.musicUtil.getmMediaPlayer().isPlaying());
        assertEquals("fk16103", MusicServer.musicUtil.getKey());
    }

}

/*
 * Reaches an anchor's page through album 601's anchor area and checks the profile, its albums and
 * recent audio. Following and unfollowing each change the shown count by one and the server's
 * follow records by one. From the same anchor screen it then opens all albums and all audio, and
 * checks that the audio list ends after one page.
 */
package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinAllActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiAllActivity;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Test;

/** An anchor reached from an album: profile, albums, recent audio, follow and unfollow, all albums and all audio. */
public class FmAnchorTest extends FmTestBase {

    @Test
    public void profileFollowAndAll() {
        FmZhuanJiActivity album = FmAlbumTest.open("601");
        Host.tap(album.findViewById(R.id.mingshilayout));
        FMZhuBoActivity anchor = Host.follow(FMZhuBoActivity.class);
        View page = anchor.getWindow().getDecorView();
        Host.waitUntil("the anchor", () -> Host.shows(page, "Emma老师") && Host.shows(page, "BBC六分钟英语")
                && Host.shows(page, "第3期 在机场问路"));
        // The seeded count is 3200; a follow must show 3201, and an unfollow 3200 again.
        assertTrue(Host.shows(page, "3200关注"));

        int follows = server.records("anchorfollows").size();   // other areas' seeds hold follows too
        Host.tap(anchor.findViewById(R.id.guanzhustatus));
        Host.waitUntil("followed", () -> Host.shows(page, "3201关注"));
        assertEquals(follows + 1, server.records("anchorfollows").size());
        // A second tap on the same control undoes the follow, bringing the record count back to
        // the baseline taken before.
        Host.tap(anchor.findViewById(R.id.guanzhustatus));
        Host.waitUntil("unfollowed", () -> Host.shows(page, "3200关注"));
        assertEquals(follows, server.records("anchorfollows").size());

        Host.tap(anchor.findViewById(R.id.morezhuanji2));
        FmZhuanJiAllActivity albums = Host.follow(FmZhuanJiAllActivity.class);
        Host.waitUntil("all albums", () -> Host.shows(albums.getWindow().getDecorView(), "每日英语听力")
                && Host.shows(albums.getWindow().getDecorView(), "BBC六分钟英语"));
        Host.runFor(Duration.ofMillis(100));   // a frame: the click guard opens again
        // The tap goes to the anchor activity's control even though the albums screen was opened
        // after it.
        Host.tap(anchor.findViewById(R.id.moreshengyin));
        FmYinpinAllActivity audio = Host.follow(FmYinpinAllActivity.class);
        Host.waitUntil("all audio", () -> Host.shows(audio.getWindow().getDecorView(), "BBC 六分钟：城市骑行"));
        // the anchor's 5 tracks are one page: the list ends there, asking for no page 2
        Host.row(audio.findViewById(R.id.recyclerview), "已经到底了");
        // Scans the logged calls for a getanchormoreaudio request whose body carries "page":"2";
        // there must be none.
        assertFalse(server.calls().stream().anyMatch(c -> c.contains("getanchormoreaudio") && c.contains("\"page\":\"2\"")));
    }
}

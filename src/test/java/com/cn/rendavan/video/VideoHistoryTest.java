package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.VideoLookListActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My video history (VideoLookListActivity, as My opens it): what was watched, reopening its course, deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoHistoryTest extends SignedInWithStandIn {

    static VideoLookListActivity openHistory() {
        VideoLookListActivity history = Robolectric.buildActivity(VideoLookListActivity.class,
                new Intent(Host.app(), VideoLookListActivity.class)).setup().get();
        // Waiting for a known title means callers get a screen whose list has already loaded from
        // the server.
        Host.waitUntil("the history", () -> Host.shows(history.getWindow().getDecorView(), "英语四级听力精讲"));
        return history;
    }

    @Test
    public void historyReopensCourseAndDeletes() throws Exception {
        VideoLookListActivity history = openHistory();
        View screen = history.getWindow().getDecorView();
        assertEquals(true, Host.shows(screen, "已播放80%") && Host.shows(screen, "雅思口语直播精品课"));
        Host.snap(history, "video-history");
        RecyclerView list = history.findViewById(R.id.recyclerview);
        Host.tap(list.getChildAt(0));
        // Only the started Intent is read; the course screen itself is never built here.
        Intent reopened = Host.startedScreen(VideoPlayContentNoStartActivity.class);
        assertEquals("17001", reopened.getStringExtra("courseId"));

        Host.tap(list.getChildAt(0).findViewById(R.id.iv_detial));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        // The wait ends only once exactly one vprogress record remains on the server.
        Host.waitUntil("the course's records deleted", () -> server.records("vprogress").size() == 1);
    }
}

/*
 * Checks the three entries on the collections screen. The question-bank entry starts
 * HomeVipActivity with a collect extra of 1. The reading entry opens a list of collected reading.
 * The class entry lists a course that was collected on its own playing screen. The class test
 * collects through VideoPlayContentNoStartActivity and reads the list. It then uncollects on a
 * fresh course screen and opens HomeVipActivity with collect 2 to check that the course has gone.
 * Before opening that screen it counts the server calls containing "scback", so the wait that
 * follows can only be met by a new request.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.activitys.my.ReadingCollectActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My collections (opened as the question-bank tab opens them): collected papers and classes, and the reading I collected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionsTest extends StandInClass {

    @Test
    public void collectedReadingShows() throws Exception {
        Host.returningUser();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Host.snap(collect, "my-collections");
        Host.tap(collect.findViewById(R.id.cl_tiku_collect));
        Intent papers = Host.startedScreen(HomeVipActivity.class);
        // getIntExtra falls back to 0, so an intent without the extra fails here instead of
        // passing.
        assertEquals(1, papers.getIntExtra("collect", 0));
        // Lets pending work run for 100 ms before the reading entry is tapped on the same screen.
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(collect.findViewById(R.id.cl_reading_collect));
        ReadingCollectActivity reading = Host.follow(ReadingCollectActivity.class);
        Host.waitUntil("the collected reading", () -> Host.shows(reading.findViewById(android.R.id.content), "How Sleep Shapes Memory"));
        Host.snap(reading, "my-reading-collect");
    }

    /** A recorded class collected on its own screen lists under collected classes; collected no more, it goes. */
    @Test
    public void classCollectedElsewhereShowsThenGoes() throws Exception {
        Host.returningUser();
        VideoPlayContentNoStartActivity course = courseScreen();
        Host.tap(course.findViewById(R.id.shoucanglayout));
        // The wait asks for exactly one vcollects record, so it holds only if this user had no
        // collected class before the tap.
        Host.waitUntil("collected", () -> server.records("vcollects").size() == 1);

        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Host.tap(collect.findViewById(R.id.cl_lubo_collect));
        HomeVipActivity classes = Host.follow(HomeVipActivity.class);
        Host.showsSoon(classes.findViewById(android.R.id.content), "英语四级听力精讲");
        // The price is checked on the same content view, after showsSoon has seen the title, so
        // the row is already drawn.
        assertTrue(Host.shows(classes.findViewById(android.R.id.content), "¥99.00"));
        Host.snap(classes, "my-collected-classes");

        // A new course screen is built, and the same collect layout is tapped again, which turns
        // the collection off.
        Host.tap(courseScreen().findViewById(R.id.shoucanglayout));
        Host.waitUntil("no longer collected", () -> server.records("vcollects").size() == 0);
        // Counted before the screen below is built: if the count were taken afterwards, that
        // screen's own request could already be in it, and the wait would never be met.
        long asked = server.calls().stream().filter(c -> c.contains("scback")).count();
        HomeVipActivity after = Robolectric.buildActivity(HomeVipActivity.class, new Intent(Host.app(), HomeVipActivity.class).putExtra("collect", 2)).setup().get();
        Host.waitUntil("the list asked again", () -> server.calls().stream().filter(c -> c.contains("scback")).count() > asked);
        // Settling lets the new answer be drawn, so the absence check runs on the reloaded list
        // and not on a screen that has not loaded yet.
        Host.settle();
        assertFalse(Host.shows(after.findViewById(android.R.id.content), "英语四级听力精讲"));
    }

    /**
     * Builds the screen for course 17001, with an empty image extra, and waits for its first
     * chapter. This way every tap on the collect layout reaches a screen that has loaded.
     */
    private static VideoPlayContentNoStartActivity courseScreen() {
        Intent intent = new Intent(Host.app(), VideoPlayContentNoStartActivity.class)
                .putExtra("title", "英语四级听力精讲").putExtra("courseId", "17001").putExtra("image", "");
        VideoPlayContentNoStartActivity course = Robolectric.buildActivity(VideoPlayContentNoStartActivity.class, intent).setup().get();
        Host.showsSoon(course.getWindow().getDecorView(), "第一章 听力基础");
        return course;
    }
}

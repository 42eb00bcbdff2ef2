package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.activitys.my.ReadingCollectActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J37: my collections (opened as the question-bank tab opens them): collected papers and classes, and the reading I collected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class CollectionsTest extends StandInClass {

    @Test
    public void collectedReadingShows() throws Exception {
        Host.returningUser();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Host.snap(collect, "my-collections");
        Host.tap(collect.findViewById(R.id.cl_tiku_collect));
        Intent papers = Host.startedScreen(HomeVipActivity.class);
        assertEquals(1, papers.getIntExtra("collect", 0));
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(collect.findViewById(R.id.cl_reading_collect));
        ReadingCollectActivity reading = Host.follow(ReadingCollectActivity.class);
        Host.waitUntil("the collected reading", () -> Host.shows(reading.findViewById(android.R.id.content), "How Sleep Shapes Memory"));
        Host.snap(reading, "my-reading-collect");
    }
}

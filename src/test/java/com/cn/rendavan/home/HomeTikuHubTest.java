package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.activitys.beidanci.PaperGridActivity;
import com.cn.rendavan.dialog.ChooseLangDialog;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J20: a language's question-bank hub, opened from a feed row's "more". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTikuHubTest extends StandInPerClass {

    @Test
    public void hubShowsPapersAndSwitchesLanguage() throws Exception {
        HomeFeed feed = HomeFeed.open();
        Host.tap(feed.row("四级模考", "2023年12月四级真题").findViewById(R.id.llMore));
        TiKuActivity hub = Host.follow(TiKuActivity.class);
        View screen = hub.getWindow().getDecorView();
        Host.waitUntil("the hub", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.shows(screen, "英语四级") && Host.shows(screen, "历年真题");
        });
        Host.snap(hub, "home-tiku-hub");
        Host.tapText(screen, "历年真题");   // the category, below the entry grid: its years open under it
        Host.tapText(screen, "2023年12月真题");
        assertTrue("a year's papers", Host.startedScreen(PaperGridActivity.class) != null);

        Host.tap(hub.findViewById(R.id.choosename));
        Host.waitUntil("the language choice", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.showing(ChooseLangDialog.class) != null;
        });

        Host.tap(hub.findViewById(R.id.tv_tiku_collect));
        Host.runFor(Duration.ofMillis(300));
        assertTrue(Host.startedScreen(MyCollectActivity.class) != null);
    }
}

/*
 * Drives a user from the home feed's 四级模考 row into the question-bank hub for that language, then
 * checks what the hub shows and where each of its controls leads. The test first waits for the
 * language name and the 历年真题 category, then for the word panel, and only then reads the panel.
 * After that it taps, in turn, a past-paper year, the language name, the collection entry and the
 * word-start button. Each tap is followed by a check on the screen or dialog it starts. The hub
 * and its decor view are held for the whole test, so every tap goes to the same screen.
 */
package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.activitys.beidanci.PaperGridActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.dialog.ChooseLangDialog;
import com.cn.rendavan.dialog.DialogWordOver;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A language's question-bank hub, opened from a feed row's "more". */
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
        // Host.runFor runs inside the condition, so each check first moves time on by 100 ms and
        // gives the hub's loading a chance to finish before its texts are read.
        Host.waitUntil("the hub", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.shows(screen, "英语四级") && Host.shows(screen, "历年真题");
        });
        Host.waitUntil("the word panel", () -> Host.shows(hub.findViewById(R.id.tv_start_word), "开始背单词"));
        Host.snap(hub, "home-tiku-hub");
        // The panel is read whole through its parent, so the order counts: two label and count
        // pairs, then the button's own text.
        assertEquals(java.util.List.of("待新学", "10", "待复习", "0", "开始背单词"),   // user 1's daily plan, nothing reviewed
                Host.texts((View) hub.findViewById(R.id.tv_start_word).getParent()));
        Host.tapText(screen, "历年真题");   // the category, below the entry grid: its years open under it
        // This year row can only be tapped after the category tap above has opened the years under
        // it.
        Host.tapText(screen, "2023年12月真题");
        assertTrue("a year's papers", Host.startedScreen(PaperGridActivity.class) != null);

        Host.tap(hub.findViewById(R.id.choosename));
        Host.waitUntil("the language choice", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.showing(ChooseLangDialog.class) != null;
        });

        // Between the two taps, Host.runFor lets the collection screen's start be recorded before
        // startedScreen is asked.
        Host.tap(hub.findViewById(R.id.tv_tiku_collect));
        Host.runFor(Duration.ofMillis(300));
        assertTrue(Host.startedScreen(MyCollectActivity.class) != null);

        Host.tap(hub.findViewById(R.id.tv_start_word));   // words not tried yet: the new words' invitation, then their home
        // PaperGridActivity is not expected yet: the word-start tap shows DialogWordOver first,
        // and only its tv_shore button leads to WordHomeActivity.
        Host.tap(Host.shownDialog(DialogWordOver.class).findViewById(R.id.tv_shore));
        assertTrue(Host.startedScreen(WordHomeActivity.class) != null);
    }
}

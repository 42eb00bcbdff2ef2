/*
 * Tests the daily sentence screens reached from the home feed: the drill with its playback and
 * recording, the share card and saving it, and the history picked by year and month. audioPlays
 * registers the sentence clip with ShadowMediaPlayer so that playback can finish on the test
 * clock. The local tap helper moves the clock 300 ms after each tap, so that clicks re-armed by a
 * post fire again. getField reads the drill's private player by reflection.
 */
package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The daily sentence from the feed: its audio, the drill, the history by year and month, and the share card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeOneDayTest extends StandInPerClass {

    /** The device's player knows the stand-in's sentence audio (a one-second clip). */
    private static void audioPlays() {
        // ShadowMediaPlayer plays only data sources that have info registered. MediaInfo(1000, 0)
        // gives a 1000 ms clip with no preparation delay, so a 2-second run plays it to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.SERVER + "/static/13sentence.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void drillFromTheFeed() throws Exception {
        audioPlays();
        HomeFeed feed = HomeFeed.open();
        // Finds the feed row titled "每日一句" that shows the sentence, then taps the sentence text in
        // the row's first card.
        View row = feed.row("每日一句", "Every day is a new beginning.");
        Host.tapText(HomeFeed.item(row, R.id.recyclerview, 0), "Every day is a new beginning.");   // the card's sentence (rrlayout)
        HomeOneDayDrillActivity drill = Host.follow(HomeOneDayDrillActivity.class);
        View screen = drill.getWindow().getDecorView();
        Host.waitUntil("the sentence", () -> Host.shows(screen, "Every day is a new beginning.") && Host.shows(screen, "每一天都是新的开始。"));
        Host.snap(drill, "home-oneday-drill");

        // Playback sets the label to "正在播放". After 2 seconds, past the 1-second clip, it returns
        // to "播放原声".
        tap(drill.findViewById(R.id.ll_play));
        TextView playing = drill.findViewById(R.id.tv_play_type);
        assertEquals("正在播放", playing.getText().toString());
        Host.runFor(Duration.ofSeconds(2));
        assertEquals("播放原声", playing.getText().toString());

        // the translation's own audio
        tap(drill.findViewById(R.id.tv_one_day_voice).getRootView().findViewById(R.id.iv_play));
        Host.idle();
        // getDeclaredField looks only at the runtime class itself, so "mediaPlayer" must be
        // declared on HomeOneDayDrillActivity and not on a superclass.
        MediaPlayer player = (MediaPlayer) getField(drill, "mediaPlayer");
        assertTrue(player.isPlaying());
        Host.runFor(Duration.ofSeconds(2));

        // recording: the scoring engine stand-in has no scorer, so no mark and nothing to hand in
        tap(drill.findViewById(R.id.iv_one_day_voice));
        assertEquals(View.VISIBLE, drill.findViewById(R.id.waveview).getVisibility());
        tap(drill.findViewById(R.id.waveview));
        Host.waitUntil("the result", () -> drill.findViewById(R.id.tv_receive).getVisibility() == View.VISIBLE);
        // With no score, the hand-in only toasts "请先跟读". The call count taken here proves no
        // request went out.
        int before = server.calls().size();
        tap(drill.findViewById(R.id.tv_receive));
        assertEquals("请先跟读", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.calls().size());

        tap(drill.findViewById(R.id.title_toolButton));
        HomeOneDayCardActivity card = Host.follow(HomeOneDayCardActivity.class);
        Host.waitUntil("the card", () -> Host.shows(card.getWindow().getDecorView(), "每一天都是新的开始。"));
        Host.snap(card, "home-oneday-card");
        // The card must fill more than half of the content view's height. A collapsed layout fails
        // this check.
        assertTrue("the card takes the rest of the screen", card.findViewById(R.id.cl_view).getHeight() > card.findViewById(android.R.id.content).getHeight() / 2);
        tap(card.findViewById(R.id.layer_save));   // the unseen copy of the card, drawn and saved
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyByYearAndMonth() throws Exception {
        HomeFeed feed = HomeFeed.open();
        // The row's llMore opens the history, not the drill.
        Host.tap(feed.row("每日一句", "Every day is a new beginning.").findViewById(R.id.llMore));
        HomeOneDayHistoryActivity history = Host.follow(HomeOneDayHistoryActivity.class);
        Host.waitUntil("the years", () -> {
            // Each poll moves the clock 100 ms, so work the screen has posted with a delay can run
            // between checks.
            Host.runFor(Duration.ofMillis(100));
            return Host.shows(history.findViewById(R.id.title_titleText), "每日一句");
        });
        tap(history.findViewById(R.id.tv_block));
        // The year picker is read from whichever dialog is showing. Its rows load later, so the
        // next wait polls for them.
        View years = Host.shownDialog().getWindow().getDecorView();
        Host.waitUntil("2024 offered", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.shows(years, "2024") && Host.shows(years, "2023");
        });
        // Row 0 of the year list is picked, and that choice feeds the month tabs below.
        Host.tap(HomeFeed.item(years, R.id.recyclerview, 0));
        ViewPager months = history.findViewById(R.id.viewpage);
        Host.tapText(history.findViewById(R.id.xTablayout_oneday), "5月");
        View[] shown = new View[1];
        Host.waitUntil("May's sentences", () -> {
            Host.runFor(Duration.ofMillis(100));
            // Tab "5月" is page index 4, so the pages run from January at 0. instantiateItem hands
            // back the page's fragment, whose view can be null until it is created.
            shown[0] = ((androidx.fragment.app.Fragment) months.getAdapter().instantiateItem(months, 4)).getView();
            return shown[0] != null && Host.shows(shown[0], "Practice makes perfect.");
        });
        View may = shown[0];
        // A sentence from another month must be absent, which shows that the page is filtered by
        // month.
        assertFalse(Host.shows(may, "Knowledge is power."));
        // Lets the pager finish scrolling, so the snapshot does not catch it between pages.
        Host.comeToRest(months);
        Host.snap(history, "home-oneday-history");
        Host.tap(HomeFeed.item(may, R.id.recyclerview, 1));
        Intent drill = Host.startedScreen(HomeOneDayDrillActivity.class);
        // Row 1 of May opens the drill with word_id "13302", the id the drill is started with.
        assertEquals("13302", drill.getStringExtra("word_id"));
    }

    /** A tap, then the app's clock on a little (the screens' ButterKnife clicks re-arm themselves by a post). */
    private static void tap(View v) {
        Host.tap(v);
        // ButterKnife clicks re-arm by a post, so without this a second tap soon after could be
        // dropped.
        Host.runFor(Duration.ofMillis(300));
    }

    /**
     * Reads a field declared on the object's exact class, getting past private access.
     */
    private static Object getField(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}

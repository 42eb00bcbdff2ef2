package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

/** A track played from an album's catalogue, through the music service on the framework's media player. */
public class FmPlayTest extends FmTestBase {

    @Before
    public void mediaHost() {
        Fm.mediaHost();
    }

    /** Catalogue row → player: it plays, the position moves, pause stops it, next plays the album's next track; 换个专辑 opens another album's page. */
    @Test
    public void playPauseAndNextFromTheCatalogue() {
        FmZhuanJiActivity album = FmAlbumTest.open("601");
        View newest = Fm.view(album.getWindow().getDecorView(), "第3期 在机场问路");
        while (newest.findViewById(R.id.date) == null) {
            newest = (View) newest.getParent();
        }
        String newestDate = ((TextView) newest.findViewById(R.id.date)).getText().toString();
        assertEquals("2024-05-03", newestDate);
        Fm.tapText(album.getWindow().getDecorView(), "第2期 周末去公园");
        FmMainActivity player = Host.follow(FmMainActivity.class);
        TextView title = player.findViewById(R.id.title_titleText);
        Host.waitUntil("the track", () -> "第2期 周末去公园".equals(title.getText().toString()));
        RecyclerView recommended = player.findViewById(R.id.rv_music);
        Host.waitUntil("the recommended albums", () -> recommended.getAdapter().getItemCount() > 0);
        FmMainPlayVo.DataBean.RecommendlistBean daily = ((FmPlayVideoTuiJianAdapter) recommended.getAdapter()).getData().stream()
                .filter(r -> "601".equals(r.getAlbumid())).findFirst().orElseThrow();
        assertEquals("the album's update date: its newest track's, as its catalogue row shows it", newestDate, daily.getUpdatetime());
        Host.tap(player.findViewById(R.id.ll_next));   // 换个专辑
        Host.showsSoon(recommended, "看美剧学口语");   // other albums, with their tags
        Fm.runMusicService();
        Host.waitUntil("playing", () -> Fm.playing());
        Host.runFor(Duration.ofSeconds(3));
        TextView position = player.findViewById(R.id.textViewProgress);
        assertEquals("00:03", position.getText().toString());

        Host.tap(player.findViewById(R.id.mplay));
        Fm.runMusicService();
        assertFalse(Fm.playing());

        Host.tap(player.findViewById(R.id.mNextData));
        Host.waitUntil("the next track", () -> "第3期 在机场问路".equals(title.getText().toString()));
        Fm.runMusicService();
        Host.waitUntil("playing the next", () -> Fm.playing());
        assertEquals("fk16103", MusicServer.musicUtil.getKey());

        Host.tap(player.findViewById(R.id.ll_next));   // 换个专辑 → an album: its page
        Host.tap(Host.row(recommended, "看美剧学口语"));
        Host.showsSoon(Host.follow(FmZhuanJiActivity.class).getWindow().getDecorView(), "精选美剧片段");
    }


    /** The notification's previous (上一首) on the album's last track, in order play: the track before it plays. */
    @Test
    public void previousFromTheNotificationOnTheLastTrack() {
        FmMainActivity player = play("fk16103", "601");
        Host.waitUntil("playing", () -> Fm.playing());
        TextView title = player.findViewById(R.id.title_titleText);
        assertEquals("第3期 在机场问路", title.getText().toString());

        // the notification as the shade shows it, in a window of its own
        NotificationManager notifications = Host.app().getSystemService(NotificationManager.class);
        RemoteViews shown = shadowOf(notifications).getNotification(10018).bigContentView;
        View shade = shown.apply(Host.app(), new FrameLayout(Host.app()));
        WindowManager windows = Host.app().getSystemService(WindowManager.class);
        windows.addView(shade, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT));
        Host.tap(shade.findViewById(R.id.btn_notification_previous));
        windows.removeView(shade);
        Host.waitUntil("the track before", () -> "第2期 周末去公园".equals(title.getText().toString()));
        Fm.runMusicService();
        Host.waitUntil("playing it", () -> Fm.playing());
        assertEquals("fk16102", MusicServer.musicUtil.getKey());
    }

    /** The shell's mini player shows what plays, pauses it, and reopens the player. */
    @Test
    public void miniPlayerInTheShell() {
        FmMainActivity player = play("fk16101", "601");
        Host.waitUntil("playing", () -> Fm.playing());
        MainActivity main = FmHomeTest.openMain();
        PopBarFragment bar = Host.fragment(main, PopBarFragment.class);
        Host.waitUntil("the bar", () -> bar.getView() != null && Host.shows(bar.getView(), "第1期 清晨的咖啡馆"));
        assertTrue(Host.shows(bar.getView(), "每日英语听力"));

        Host.tap(bar.getView().findViewById(R.id.rlImage));
        assertFalse(Fm.playing());
        Host.runFor(Duration.ofMillis(100));   // a frame: the click guard opens again
        Host.tap(bar.getView().findViewById(R.id.rlView));
        assertEquals("fk16101", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));
    }

    /** A trial stops at its length (user 2 has not bought the album). */
    @Test
    public void trialStopsAtItsLength() {
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        FmMainActivity trial = play("fk16212", "16201");
        Host.waitUntil("playing the trial", () -> Fm.playing());
        Host.runFor(Duration.ofSeconds(6));
        Fm.runMusicService();
        assertFalse(Fm.playing());
        assertTrue(Host.shows(trial.findViewById(R.id.isfreelayout), "试听结束"));
    }

    /** 当前播完关闭 set on a trial: the music service takes it and plays on. */
    @Test
    public void stopAfterThisTrackOnATrial() {
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        FmMainActivity trial = play("fk16212", "16201");
        Host.waitUntil("playing the trial", () -> Fm.playing());
        Host.tap(trial.findViewById(R.id.ivShowTime));
        Host.tapText(shadowOf(Host.app()).getLatestPopupWindow().getContentView(), "播完当前");
        Fm.runMusicService();
        assertTrue(Fm.playing());
        assertEquals("当前播完关闭", ((TextView) trial.findViewById(R.id.tv_show_time)).getText().toString());
    }

    /** A track with no trial stays shut until the album's order is paid (the test pays it). */
    @Test
    public void paidTrackShutUntilPaid() {
        FmMainActivity shut = play("fk16213", "16201");
        assertTrue(Host.shows(shut.findViewById(R.id.isfreelayout), "免费试听0秒中"));
        assertNull(MusicServer.musicUtil);

        assertTrue(server.markOrderPaidForTest("16901"));
        FmMainActivity paid = play("fk16213", "16201");
        Host.waitUntil("playing the bought track", () -> Fm.playing());
        assertEquals(View.GONE, paid.findViewById(R.id.isfreelayout).getVisibility());
    }

    /** A guest who has already played twice today is stopped and asked to sign in. */
    @Test
    public void guestAfterTwoPlays() {
        User.saveKey(Host.app(), "");
        User.saveToken(Host.app(), "");
        SpUtil.setPlayNum(2);
        Fm.player(server, "fk16101", "601");
        Fm.runMusicService();
        Host.waitUntil("the sign-in prompt", () -> Host.shownDialog() != null
                && Host.shows(Host.shownDialog().getWindow().getDecorView(), "登录后可免费观看更多内容"));
        Fm.runMusicService();
        assertFalse(Fm.playing());
    }

    /** The player opened, with its commands delivered to the music service. */
    private static FmMainActivity play(String key, String album) {
        FmMainActivity player = Fm.player(server, key, album);
        Fm.runMusicService();
        return player;
    }
}

package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.start.Host;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * An FM video episode (FmVideoMainActivity) opened as the album page opens it: the Polyv player
 * stand-in plays and pauses it with its subtitles; comments (one written, one answered), like and
 * the episode list; an episode of a paid album stops at the buy bar.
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
        network(ConnectivityManager.TYPE_WIFI);
        FmVideoMainActivity episode = openEpisode("fv17961");
        View screen = episode.getWindow().getDecorView();
        Host.waitUntil("the episode playing", () -> Host.shows(screen, "第1集 咖啡店点单") && FmVideoMainActivity.videoView.isPlaying());
        assertTrue(Host.shows(screen, "Can I get a latte, please?") && Host.shows(screen, "请给我一杯拿铁。"));
        Host.runFor(java.time.Duration.ofSeconds(2));
        assertTrue(FmVideoMainActivity.videoView.getCurrentPosition() >= 1500);
        assertTrue("the picture on the screen", Host.wholeOnScreen(FmVideoMainActivity.videoView));
        assertSame(FmVideoMainActivity.videoView.getParent(), episode.findViewById(R.id.flow_play_layout).getParent());   // the traffic prompt by the player
        assertEquals(0, episode.findViewById(R.id.llDetial).getHeight());
        Host.snap(episode, "video-fm-episode");

        // the network turns to mobile data: the episode pauses under the prompt; 用流量继续播放 plays it on
        network(ConnectivityManager.TYPE_MOBILE);
        assertFalse(FmVideoMainActivity.videoView.isPlaying());
        int paused = FmVideoMainActivity.videoView.getCurrentPosition();
        Host.tap(episode.findViewById(R.id.flow_play_button));
        Host.runFor(java.time.Duration.ofSeconds(1));
        assertTrue(FmVideoMainActivity.videoView.isPlaying() && FmVideoMainActivity.videoView.getCurrentPosition() >= paused + 500);

        // each control shows a word beside its shape
        for (int control : new int[]{R.id.play, R.id.up, R.id.dow, R.id.ivMuluList, R.id.ivType, R.id.ivShowTime, R.id.ivNoPaly, R.id.fmmore, R.id.shardbtn}) {
            assertFalse(Host.texts((View) episode.findViewById(control).getParent()).isEmpty());
        }
        // 上一条 stands in the row of the other controls, beside play/pause
        assertSame(episode.findViewById(R.id.play).getParent().getParent(), episode.findViewById(R.id.llUp).getParent());

        // pause; the Polyv player's status listener was told of play and pause, which the screen logs as normal
        ImageView play = episode.findViewById(R.id.play);
        Drawable playingShape = play.getDrawable().getCurrent();
        Host.tap(play);
        assertFalse(FmVideoMainActivity.videoView.isPlaying());
        assertNotSame(playingShape, play.getDrawable().getCurrent());
        List<String> logged = ShadowLog.getLogsForTag("TAGVideo").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logged.toString(), logged.contains("状态正常 60") && logged.contains("状态正常 61"));

        // a subtitle line tapped: the episode goes to where that line starts (3 s)
        Host.tap(Host.row(episode.findViewById(R.id.rv_word), "For here or to go?"));
        assertEquals(3000, FmVideoMainActivity.videoView.getCurrentPosition());
    }

    /** The device's network becomes one of that type, as the system tells the app. */
    private static void network(int type) {
        shadowOf(Host.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
    }

    /**
     * The episode's comments, one written (listed, then counted) and one answered (stored under it),
     * and its like (stored, the count follows); the album's episode list, where a paid episode not
     * bought is refused.
     */
    @Test
    public void commentsLikeAndEpisodeList() throws Exception {
        FmVideoMainActivity episode = openEpisode("fv17961");
        View screen = episode.getWindow().getDecorView();
        Host.waitUntil("the comments", () -> Host.shows(screen, "这集的点单句型太实用了！") && Host.shows(screen, "评论(1)"));
        // the album's title, the comment count and 说点什么 show on the screen as it opens
        TextView say = episode.findViewById(R.id.pinglun);
        assertEquals("说点什么", say.getHint().toString());
        assertTrue(Host.wholeOnScreen(episode.findViewById(R.id.name)) && Host.wholeOnScreen(episode.findViewById(R.id.pinglunnum)) && Host.wholeOnScreen(say));

        // a comment of my own (说点什么 → text → OK): listed at once, and counted when the episode opens again
        Host.tap(episode.findViewById(R.id.pinglun));
        HuiFuDialog input = Host.shownDialog(HuiFuDialog.class);
        ((EditText) input.findViewById(R.id.inputDialog_ET)).setText("拿铁的说法记住了");
        Host.tap(input.findViewById(R.id.tv_ok));
        Host.showsSoon(episode.findViewById(R.id.rvComment), "拿铁的说法记住了");
        assertTrue(Host.shows(episode.findViewById(R.id.rvComment), "这集的点单句型太实用了！"));   // the list shows both rows
        Host.showsSoon(openEpisode("fv17961").getWindow().getDecorView(), "评论(2)");

        // a reply to the seeded comment (its row's 评论): stored under that comment and listed with it
        RecyclerView comments = episode.findViewById(R.id.rvComment);
        Host.tap(Host.row(comments, "这集的点单句型太实用了！").findViewById(R.id.tv_send_comment));
        HuiFuDialog reply = Host.shownDialog(HuiFuDialog.class);
        ((EditText) reply.findViewById(R.id.inputDialog_ET)).setText("我也天天点拿铁");
        Host.tap(reply.findViewById(R.id.tv_ok));
        View answered = Host.row(comments, "我也天天点拿铁");
        assertTrue(Host.shows(answered, "这集的点单句型太实用了！"));
        assertFalse(Host.shows(answered, "null"));   // the reply's line reads its date and place
        comments.scrollBy(0, answered.getTop() + answered.findViewById(R.id.tv_send_comment).getTop());
        Host.runFor(java.time.Duration.ofSeconds(1));
        Host.snap(episode, "video-fm-reply");
        assertTrue(server.records("fmcomments").toString().contains("\"parentid\":\"17971\""));
        // a second answer to that comment and one to the top comment: each listed under its comment, the first kept
        answer(comments, "这集的点单句型太实用了！", "点单记得说please");
        answer(comments, "拿铁的说法记住了", "我也记住了");
        View seeded = Host.row(comments, "点单记得说please");
        assertTrue(Host.shows(seeded, "这集的点单句型太实用了！") && Host.shows(seeded, "我也天天点拿铁"));
        assertTrue(Host.shows(Host.row(comments, "我也记住了"), "拿铁的说法记住了"));

        int likes = server.records("fmlikes").size();
        Host.tap(episode.findViewById(R.id.shoucahng));
        Host.waitUntil("liked", () -> server.records("fmlikes").size() == likes + 1 && Host.shows(screen, "喜欢1"));

        Host.tap(episode.findViewById(R.id.ll_pinlun));   // 评论: the page scrolls to the comments
        Host.comeToRest(comments);
        assertTrue(Host.wholeOnScreen(Host.shownText(comments, "这集的点单句型太实用了！")));
        Host.tapText(screen, "换个专辑");   // other albums, with their tags
        Host.showsSoon(episode.findViewById(R.id.rv_music), "雅思听力精讲");

        Host.tap(episode.findViewById(R.id.llList));
        View list = shadowOf(Host.app()).getLatestPopupWindow().getContentView();
        Host.tap(Host.row(list.findViewById(R.id.recyclerview), "第2集 问路"));
        assertEquals("该音频为付费音频，请先购买", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().stream().anyMatch(c -> c.contains("fv17962")));
    }

    /** Answers the comment whose row shows the text (its 评论, then the dialog's OK). */
    private static void answer(RecyclerView comments, String comment, String text) {
        Host.tap(Host.row(comments, comment).findViewById(R.id.tv_send_comment));
        HuiFuDialog dialog = Host.shownDialog(HuiFuDialog.class);
        ((EditText) dialog.findViewById(R.id.inputDialog_ET)).setText(text);
        Host.tap(dialog.findViewById(R.id.tv_ok));
        Host.showsSoon(comments, text);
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

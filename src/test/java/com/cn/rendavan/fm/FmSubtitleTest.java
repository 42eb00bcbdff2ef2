package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.newUI.FmDiySubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmPreviewSubtitleActivity;
import com.cn.rendavan.fragments.fm.FmBegSubtitileFragment;
import com.cn.rendavan.fragments.fm.FmHomeNewFragment;
import com.cn.rendavan.start.Host;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J12 (its entry): the FM section's 求字幕 category lists audio asking for subtitles and for translations, each opening the player. */
public class FmSubtitleTest extends FmTestBase {

    @Test
    public void askListsOpenThePlayer() {
        FmHomeNewFragment fm = FmHomeTest.fmSection(FmHomeTest.openMain());
        Host.waitUntil("the categories", () -> Host.shows(fm.getView(), "求字幕"));
        ((ViewPager) fm.getView().findViewById(R.id.viewpage)).setCurrentItem(2);   // the 求字幕 tab
        FmBegSubtitileFragment ask = Fm.nested(fm.getChildFragmentManager(), FmBegSubtitileFragment.class);
        Host.waitUntil("the lists", () -> ask.getView() != null && Host.shows(ask.getView(), "第3期 在机场问路")
                && Host.shows(ask.getView(), "小王子 第二章"));
        assertTrue(Host.shows(ask.getView(), "林晓"));   // the billboard

        Fm.tapText(ask.getView(), "第3期 在机场问路");
        assertEquals("fk16103", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));
    }

    /**
     * The player's 求字幕 asks for subtitles (stored for the user), then 制作字幕 opens the task:
     * translation refused while the track has no subtitles, an empty line refused, a line added at
     * the playing time, previewed, saved and sent for review (stored as under review).
     */
    @Test
    public void makeSubtitlesAndSendForReview() {
        Fm.mediaHost();
        FmMainActivity player = Fm.player(server, "fk16103", "601");
        TextView beg = player.findViewById(R.id.tvBeg);
        Host.waitUntil("the ask button", () -> "求字幕".equals(beg.getText().toString()));
        Host.tap(beg);
        Host.waitUntil("asked", () -> "制作字幕".equals(beg.getText().toString()));
        assertEquals("0", mine().get("auditstatus").getAsString());

        Host.tap(beg);
        FmDiySubtitleActivity task = Host.follow(FmDiySubtitleActivity.class);
        Host.waitUntil("the task", () -> Host.shows(task.getWindow().getDecorView(), "第3期 在机场问路"));
        Host.tap(task.findViewById(R.id.tvTranslate));
        assertEquals("暂时没有字幕，请先制作字幕", ShadowToast.getTextOfLatestToast());
        Host.tap(task.findViewById(R.id.tvBeg));
        FmEditSubtitleActivity edit = Host.next(FmEditSubtitleActivity.class);
        RecyclerView lines = edit.findViewById(R.id.recyclerview);
        Host.tap(edit.findViewById(R.id.tvDot));
        assertEquals("请输入字幕内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etContent)).setText("Excuse me, where is gate 12?");
        Host.tap(edit.findViewById(R.id.tvDot));
        assertEquals(1, lines.getAdapter().getItemCount());
        Host.tap(edit.findViewById(R.id.title_toolButton));

        FmPreviewSubtitleActivity preview = Host.follow(FmPreviewSubtitleActivity.class);
        Host.showsSoon(preview.getWindow().getDecorView(), "Excuse me, where is gate 12?");
        Host.tap(preview.findViewById(R.id.tvSave));
        Host.waitUntil("sent for review", () -> "2".equals(mine().get("auditstatus").getAsString()));
        assertTrue(mine().get("lyric").toString().contains("Excuse me, where is gate 12?"));
    }

    /** The stand-in's record of user 1's subtitles for track 16103. */
    private static JsonObject mine() {
        for (com.google.gson.JsonElement e : server.records("asksubtitles")) {
            JsonObject r = e.getAsJsonObject();
            if ("1".equals(r.get("userid").getAsString()) && "16103".equals(r.get("audioid").getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no subtitles record");
    }
}

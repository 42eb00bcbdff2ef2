package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.newUI.FmDiySubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditTranslateActivity;
import com.cn.rendavan.activitys.fm.newUI.FmPreviewSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmRecycleViewActivity;
import com.cn.rendavan.activitys.web.H5UrlActivity;
import com.cn.rendavan.dialog.DialogTranslateSubtitle;
import com.cn.rendavan.fragments.fm.FmBegSubtitileFragment;
import com.cn.rendavan.fragments.fm.FmHomeNewFragment;
import com.cn.rendavan.start.Host;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The FM section's 求字幕 category (audio asking for subtitles and translations, their whole lists, the award rules) and the tasks. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmSubtitleTest extends FmTestBase {

    @Test
    public void askListsOpenThePlayer() throws Exception {
        FmHomeNewFragment fm = FmHomeTest.fmSection(FmHomeTest.openMain());
        Host.waitUntil("the categories", () -> Host.shows(fm.getView(), "求字幕"));
        Fm.tab(fm.getView().findViewById(R.id.xTablayout), "求字幕", fm.getView().findViewById(R.id.viewpage));
        FmBegSubtitileFragment ask = Fm.nested(fm.getChildFragmentManager(), FmBegSubtitileFragment.class);
        Host.waitUntil("the lists", () -> ask.getView() != null && Host.shows(ask.getView(), "第3期 在机场问路")
                && Host.shows(ask.getView(), "小王子 第二章"));
        assertTrue(Host.shows(ask.getView(), "林晓"));   // the billboard
        Host.snap(ask.getActivity(), "fm-beg-subtitle");

        Fm.tapText(ask.getView(), "第3期 在机场问路");
        Host.swipe(ask.getView(), 0, -400);   // a drag up: the tapped row, its count and 制作字幕 show
        Host.snap(ask.getActivity(), "fm-beg-subtitle-rows");
        assertEquals("fk16103", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));

        Host.tap(ask.getView().findViewById(R.id.llHotTranslateMoer));   // the whole list of tracks asking for a translation
        FmRecycleViewActivity all = Host.follow(FmRecycleViewActivity.class);
        Host.waitUntil("the list", () -> Host.shows(all.getWindow().getDecorView(), "小王子 第二章")
                && Host.shows(all.getWindow().getDecorView(), "《肖申克的救赎》经典台词"));
        Host.tap(ask.getView().findViewById(R.id.llMore));   // the award rules
        assertEquals(Host.SERVER + "/static/page.html", Host.startedScreen(H5UrlActivity.class).getStringExtra("url"));
    }

    /**
     * The player's 求字幕 asks for subtitles (stored for the user), then 制作字幕 opens the task:
     * translation refused while the track has no subtitles, an empty line refused, a line added at
     * the playing time, previewed, saved and sent for review (stored as under review).
     */
    @Test
    public void makeSubtitlesAndSendForReview() throws Exception {
        FmDiySubtitleActivity task = askThenOpenTask("fk16103", "601", "求字幕", "制作字幕");
        assertEquals("0", mine("16103").get("auditstatus").getAsString());
        Host.waitUntil("the task", () -> Host.shows(task.getWindow().getDecorView(), "第3期 在机场问路"));
        Host.snap(task, "fm-subtitle-task");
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
        Host.snap(preview, "fm-subtitle-preview");
        Host.tap(preview.findViewById(R.id.tvSave));
        Host.waitUntil("sent for review", () -> "2".equals(mine("16103").get("auditstatus").getAsString()));
        assertTrue(mine("16103").get("lyric").toString().contains("Excuse me, where is gate 12?"));
    }

    /**
     * A track with subtitles asking for a translation: 求翻译 asks, then the task screen's translation
     * opens the translation editor with the track's lines; each line translated in the line dialog,
     * previewed, saved and sent for review.
     */
    @Test
    public void translateAndSendForReview() {
        FmDiySubtitleActivity task = askThenOpenTask("fk16112", "602", "求翻译", "制作翻译");
        Host.waitUntil("the task", () -> Host.shows(task.getWindow().getDecorView(), "小王子 第二章"));
        Host.tap(task.findViewById(R.id.tvTranslate));

        FmEditTranslateActivity edit = Host.next(FmEditTranslateActivity.class);
        RecyclerView lines = edit.findViewById(R.id.recyclerview);
        Host.tap(Host.row(lines, "Good morning, everyone."));
        DialogTranslateSubtitle line = Host.shownDialog(DialogTranslateSubtitle.class);
        ((EditText) line.findViewById(R.id.etContent)).setText("各位早上好。");
        Host.tap(line.findViewById(R.id.tvDown));
        ((EditText) line.findViewById(R.id.etContent)).setText("欢迎来到今天的节目。");
        Host.tap(line.findViewById(R.id.tvDown));   // 预览 on the last line

        FmPreviewSubtitleActivity preview = Host.follow(FmPreviewSubtitleActivity.class);
        Host.showsSoon(preview.getWindow().getDecorView(), "预览翻译");
        Host.tap(preview.findViewById(R.id.tvSave));
        Host.waitUntil("sent for review", () -> "2".equals(mine("16112").get("auditstatus").getAsString()));
        assertEquals("2", mine("16112").get("type").getAsString());
        assertTrue(mine("16112").get("lyric").toString().contains("欢迎来到今天的节目。"));
    }

    /** From the last line (预览) back a line, 下一行 goes on to the last line again rather than to the preview. */
    @Test
    public void translateLineBackThenOnAgain() {
        Intent intent = new Intent(Host.app(), FmEditTranslateActivity.class).putExtra("data", "{\"data\":{\"audiokey\":\"fk16112\"}}");
        FmEditTranslateActivity edit = Robolectric.buildActivity(FmEditTranslateActivity.class, intent).setup().get();
        Host.tap(Host.row(edit.findViewById(R.id.recyclerview), "Good morning, everyone."));
        DialogTranslateSubtitle line = Host.shownDialog(DialogTranslateSubtitle.class);
        Host.tap(line.findViewById(R.id.tvDown));   // the last line: 预览
        Host.tap(line.findViewById(R.id.tvUp));
        Host.tap(line.findViewById(R.id.tvDown));
        assertTrue(line.isShowing());
        assertEquals("2/2", ((TextView) line.findViewById(R.id.tvOver)).getText().toString());
    }

    /** The player's ask button (its label ask) asks, then (labelled make) opens the task screen. */
    private static FmDiySubtitleActivity askThenOpenTask(String key, String album, String ask, String make) {
        Fm.mediaHost();
        FmMainActivity player = Fm.player(server, key, album);
        TextView beg = player.findViewById(R.id.tvBeg);
        Host.waitUntil("the ask button", () -> ask.equals(beg.getText().toString()));
        Host.tap(beg);
        Host.waitUntil("asked", () -> make.equals(beg.getText().toString()));
        Host.tap(beg);
        return Host.follow(FmDiySubtitleActivity.class);
    }

    /** The stand-in's record of user 1's subtitles or translation for the track. */
    private static JsonObject mine(String audioid) {
        for (com.google.gson.JsonElement e : server.records("asksubtitles")) {
            JsonObject r = e.getAsJsonObject();
            if ("1".equals(r.get("userid").getAsString()) && audioid.equals(r.get("audioid").getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no subtitles record");
    }
}

/*
 * Drives the publish flow for user 1, whose teacher_status decides where the publish menu's
 * article entry leads. menu() stores the status before signing in and tapping. The server's posts
 * and articledrafts records are compared before and after each step by their counts. Publishing
 * goes from the editor through ShequChooseWenzhangActivity: a field is chosen, optionally a column
 * inside it, and the rules are agreed through either the box or the rules dialog. textView and
 * find locate a view by exact text below a root, and last reads the newest record of a collection.
 */
package com.cn.rendavan.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.fm.FmFaildActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.shequ.DriveIntoActivity;
import com.cn.rendavan.activitys.shequ.ShequChooseWenzhangActivity;
import com.cn.rendavan.activitys.shequ.ShequDraftsActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.dialog.DialogDrafts;
import com.cn.rendavan.dialog.DialogSave;
import com.cn.rendavan.fragments.shequ.ShequDynamicFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicMyArticleFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicMyDraftFragment;
import com.cn.rendavan.fragments.shequ.ShequZhuanlanDetialFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * An article behind the author gate (getTeacherStatus), shown in its column and on my page; the column
 * author's 入驻 screen, whose button's ask stores the application pending; an article draft saved on leaving the
 * editor, listed (ShequDraftsActivity, my page's drafts tab), reopened and deleted (DialogDrafts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest extends StandInPerClass {

    /**
     * Each call stores the status, signs in again and taps the entry in the menu of a freshly
     * opened hub.
     */
    private static void menu(int entry, String teacherStatus) {
        server.fundUserForTest("1", "teacher_status", teacherStatus);
        Host.returningUser();
        Host.tap(Publish.openMenu(Publish.openHub(new MainActivity[1])).findViewById(entry));
    }

    @Test
    public void authorWritesAnArticleIntoHisColumn() throws Exception {
        int postsBefore = server.records("posts").size();
        // Status "1" is the one that reaches the editor.
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        // With an empty title, the first 发布 stops at the toast and publishes nothing.
        Host.tap(editor.findViewById(R.id.title_toolButton));
        assertEquals("标题不能低于2个字~", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.etTilte)).setText("我的四级听力提分法");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("每天精听一篇短文，连续三十天。");
        Host.snap(editor, "publish-article-editor");
        assertEquals("删除线 on one line", 1, ((android.widget.TextView) editor.findViewById(R.id.tvS)).getLineCount());
        // Each style button must turn red when tapped and be tall enough for its padded text
        // layout; a clipped letter fails the height check.
        for (int id : new int[] {R.id.btn_bold, R.id.btn_italic, R.id.btn_underline, R.id.btn_streak}) {
            android.widget.Button style = editor.findViewById(id);
            Host.tap(style);
            assertEquals("turned on: " + style.getText(), android.graphics.Color.RED, style.getCurrentTextColor());
            assertTrue("its letter whole in it: " + style.getText(), style.getHeight() >= style.getTotalPaddingTop() + style.getLayout().getHeight() + style.getTotalPaddingBottom());
        }
        intoTheColumn(editor);
        assertEquals(postsBefore + 1, server.records("posts").size());
        JsonObject article = last("posts");
        // The stored article has listtype "2" and the chosen column's id, and the same id then
        // opens the column's screen.
        assertEquals("2", article.get("listtype").getAsString());
        assertEquals("23041", article.get("columninfoid").getAsString());
        assertEquals("我的四级听力提分法", article.get("name").getAsString());

        ShequZhuanlanDetialActivity column = Robolectric.buildActivity(ShequZhuanlanDetialActivity.class,
                new Intent(Host.app(), ShequZhuanlanDetialActivity.class).putExtra("id", "23041")).setup().get();
        readsAsText(Host.row(Publish.list(Publish.page(column, ShequZhuanlanDetialFragment.class)), "我的四级听力提分法"));

        // a second article into the column: the older one's row reads the column's count as served
        Host.tap(Publish.openMenu(Publish.openHub(new MainActivity[1])).findViewById(R.id.llEssay));
        ShequIssueArticleActivity second = Host.next(ShequIssueArticleActivity.class);
        ((EditText) second.findViewById(R.id.etTilte)).setText("精听三步法");
        ((EditText) second.findViewById(R.id.richEditText)).setText("先泛听，再精听，最后跟读。");
        intoTheColumn(second);
        HomePagePersonalActivity mine = Publish.myPage();
        Host.tap(Publish.page(mine, ShequDynamicFragment.class).getView().findViewById(R.id.llHuati));
        View older = Host.row(Publish.list(Publish.page(mine, ShequDynamicMyArticleFragment.class)), "我的四级听力提分法");
        readsAsText(older);
        // After the second article, the older article's row reads the column's count of two.
        assertTrue(Host.texts(older).toString(), Host.shows(older, "共收入文章2篇"));
    }

    /** 发布 on the editor: the chooser's 学习方法, the author's column 林晓的备考笔记, the rules agreed, 发布. */
    private static void intoTheColumn(ShequIssueArticleActivity editor) throws Exception {
        // The count is taken here, so the wait needs exactly one new post along with the success
        // toast.
        int postsBefore = server.records("posts").size();
        Host.tap(editor.findViewById(R.id.title_toolButton));
        ShequChooseWenzhangActivity choose = Host.next(ShequChooseWenzhangActivity.class);
        RecyclerView groups = choose.findViewById(R.id.recyclerViewhauti);
        Host.showsSoon(groups, "学习方法");
        // The field is tapped first and then the column listed under it.
        Host.tap(textView(groups, "学习方法"));
        Host.tap(textView(groups, "林晓的备考笔记"));
        ((CheckBox) choose.findViewById(R.id.cbXy)).setChecked(true);
        Host.snap(choose, "publish-article-choose");
        Host.tap(choose.findViewById(R.id.tvIssue));
        Host.waitUntil("the article published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast())
                && server.records("posts").size() == postsBefore + 1);
    }

    /** The size row's B tapped twice in the editor: bold on, marked red; off again, no longer marked. */
    @Test
    public void boldOfTheSizeRowTappedAgainIsUnmarked() {
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        android.widget.TextView bold = editor.findViewById(R.id.tvB);
        Host.tap(bold);
        assertEquals("turned on", android.graphics.Color.RED, bold.getCurrentTextColor());
        Host.tap(bold);
        assertTrue("turned off, still marked", bold.getCurrentTextColor() != android.graphics.Color.RED);
    }

    /** H1 tapped twice on the selected words: the heading size goes on, then off again, and the words take the plain size. */
    @Test
    public void headingTappedAgainIsTakenOff() {
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        EditText words = editor.findViewById(R.id.richEditText);
        words.setText("每天精听一篇短文。");
        // The whole text is selected so that H1 applies to all of it.
        words.setSelection(0, words.length());
        android.widget.TextView h1 = editor.findViewById(R.id.tvH1);
        Host.tap(h1);
        // Heading on means one AbsoluteSizeSpan over the words; off means none remains.
        assertEquals("turned on", 1, words.getText().getSpans(0, words.length(), android.text.style.AbsoluteSizeSpan.class).length);
        Host.tap(h1);
        assertEquals("turned off, a heading size left", 0, words.getText().getSpans(0, words.length(), android.text.style.AbsoluteSizeSpan.class).length);
        assertTrue("turned off, still marked", h1.getCurrentTextColor() != android.graphics.Color.RED);
    }

    /** The rules agreed in their dialog (协议, not the box) publish at once, into the field chosen (no column: the other case counts its articles). */
    @Test
    public void rulesAgreedInTheirDialogPublishIntoTheChosenField() throws Exception {
        int postsBefore = server.records("posts").size();
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        ((EditText) editor.findViewById(R.id.etTilte)).setText("听写练习的三个要点");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("先听全文，再逐句听写。");
        Host.tap(editor.findViewById(R.id.title_toolButton));
        ShequChooseWenzhangActivity choose = Host.next(ShequChooseWenzhangActivity.class);
        RecyclerView groups = choose.findViewById(R.id.recyclerViewhauti);
        Host.tap(textView(groups, "学习方法"));
        // The box stays unchecked, so publishing comes from the dialog's tvYes alone.
        assertFalse(((CheckBox) choose.findViewById(R.id.cbXy)).isChecked());
        Host.tap(choose.findViewById(R.id.tvXieyi));
        Host.tap(Host.shownDialog(com.cn.rendavan.dialog.DialogIssueProtocol.class).findViewById(R.id.tvYes));
        Host.waitUntil("the article published", () -> server.records("posts").size() == postsBefore + 1);
        JsonObject article = last("posts");
        assertEquals("听写练习的三个要点", article.get("name").getAsString());
        // The classify field's JSON text must contain the chosen field's id as a quoted string.
        assertTrue(article.get("classify").toString(), article.get("classify").toString().contains("\"23031\""));
    }

    @Test
    public void gateRoutesOtherStatusesAwayFromTheEditor() {
        // Pairs each status with the screen the gate must start instead of the editor.
        Object[][] routes = {{"2", FmTeacherJoinActivity.class}, {"7", FmFaildActivity.class}, {"8", FmChekingActivity.class}};
        server.fundUserForTest("1", "teacher_status", "2");
        Host.returningUser();
        View hub = Publish.openHub(new MainActivity[1]);
        for (Object[] route : routes) {
            // The status changes before each tap, and the menu is reopened on the same hub, so
            // each tap's route reflects the new status.
            server.fundUserForTest("1", "teacher_status", (String) route[0]);
            Host.tap(Publish.openMenu(hub).findViewById(R.id.llEssay));
            // The cast is unchecked; route[1] always holds an activity class.
            Host.waitUntil("status " + route[0] + " opening " + route[1], () -> Host.startedScreen((Class<? extends android.app.Activity>) route[1]) != null);
            assertNull(Host.startedScreen(ShequIssueArticleActivity.class));
        }
    }

    /** The 入驻 screen's button asks the status again and routes by it: 3 opens the 入驻 screen again, 2 the teacher application (FmTeacherJoinActivity), which stores it pending (my.TeacherApplyTest). */
    @Test
    public void columnApplicationRoutesByTheStoredStatus() throws Exception {
        menu(R.id.llEssay, "3");
        DriveIntoActivity driveInto = Host.next(DriveIntoActivity.class);
        Host.snap(driveInto, "publish-drive-into");
        // With the status still "3", the button opens the 入驻 screen again.
        Host.tap(driveInto.findViewById(R.id.tvDriveInto));
        Host.next(DriveIntoActivity.class);
        server.fundUserForTest("1", "teacher_status", "2");
        // The first 入驻 screen is tapped again, now under status "2", which opens the teacher
        // application.
        Host.tap(driveInto.findViewById(R.id.tvDriveInto));
        Host.next(FmTeacherJoinActivity.class);
    }

    @Test
    public void draftSavedOnLeavingTheEditorIsListedReopenedAndDeleted() throws Exception {
        int draftsBefore = server.records("articledrafts").size();
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        ((EditText) editor.findViewById(R.id.etTilte)).setText("口语练习的五个习惯");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("每天跟读十分钟。");
        // Leaving a written article asks DialogSave, whose tv_shore stores the draft and closes
        // the editor.
        Host.tap(editor.findViewById(R.id.title_backIcon));
        Host.tap(Host.shownDialog(DialogSave.class).findViewById(R.id.tv_shore));
        Host.waitUntil("the draft stored", () -> server.records("articledrafts").size() == draftsBefore + 1);
        assertTrue(editor.isFinishing());

        Host.tap(Publish.openMenu(Publish.openHub(new MainActivity[1])).findViewById(R.id.tvDrafts));
        ShequDraftsActivity drafts = Host.next(ShequDraftsActivity.class);
        RecyclerView list = drafts.findViewById(R.id.recyclerview);
        // The seeded draft must be listed too; the row is only waited for.
        Host.row(list, "背单词的三个误区");
        Host.snap(drafts, "publish-drafts");
        Host.tap(Host.row(list, "口语练习的五个习惯"));
        ShequIssueArticleActivity reopened = Host.next(ShequIssueArticleActivity.class);
        assertEquals("口语练习的五个习惯", ((EditText) reopened.findViewById(R.id.etTilte)).getText().toString());
        Host.showsSoon(reopened.findViewById(R.id.richEditText), "每天跟读十分钟。");
        ((EditText) reopened.findViewById(R.id.richEditText)).append("再录音听一遍。");
        Host.tap(reopened.findViewById(R.id.tvSave));
        Host.waitUntil("the draft saved again", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving the reopened draft updates it: the count stays one above the start.
        assertEquals(draftsBefore + 1, server.records("articledrafts").size());

        HomePagePersonalActivity mine = Publish.myPage();
        Host.tap(Publish.page(mine, ShequDynamicFragment.class).getView().findViewById(R.id.llCaiji));
        RecyclerView tab = Publish.list(Publish.page(mine, ShequDynamicMyDraftFragment.class));
        View saved = Host.row(tab, "口语练习的五个习惯");
        Host.idleFor(java.time.Duration.ofMillis(600));   // the pager's scroll to the tab
        Host.snap(mine, "publish-profile-drafts");
        Host.tap(saved.findViewById(R.id.ivDelete));
        Host.tap(Host.shownDialog(DialogDrafts.class).findViewById(R.id.tv_shore));
        // Deleting removes both the row and the stored record.
        Host.waitUntil("the draft deleted", () -> !Host.shows(tab, "口语练习的五个习惯"));
        assertEquals(draftsBefore, server.records("articledrafts").size());
        assertFalse(server.records("articledrafts").toString().contains("口语练习的五个习惯"));
    }

    /** A draft whose title and text hold a backslash (a path typed) is saved as typed. */
    @Test
    public void draftWithABackslashIsSavedAsTyped() throws Exception {
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        ((EditText) editor.findViewById(R.id.etTilte)).setText("听力材料放在D:\\new里");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("打开D:\\new\\tingli文件夹。");
        Host.tap(editor.findViewById(R.id.tvSave));
        Host.waitUntil("the draft saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject draft = last("articledrafts");
        assertEquals("听力材料放在D:\\new里", draft.get("title").getAsString());
        assertTrue(draft.get("content").getAsString(), draft.get("content").getAsString().contains("打开D:\\new\\tingli文件夹。"));
    }

    /** The back key on a written article asks to save it, and closing that dialog (its ×) leaves the editor open. */
    @Test
    public void backKeyOnAWrittenArticleAsksAndStays() {
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        ((EditText) editor.findViewById(R.id.etTilte)).setText("听力的两个误区");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("只听不写，只写不读。");
        Host.idleFor(java.time.Duration.ofMillis(100));   // the editor shown
        // Both a down and an up event are sent, as in a real key press.
        editor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // ivDiss closes the dialog without saving or leaving.
        Host.tap(Host.shownDialog(DialogSave.class).findViewById(R.id.ivDiss));
        assertFalse(editor.isFinishing());
    }

    /** A picture put in the article, 发布, back from the chooser and 发布 again (a field, no column): the article goes up with the picture once. */
    @Test
    public void pictureGoesUpOnceAfterBackFromTheChooser() throws Exception {
        java.io.File picture = Host.putPictureOnDevice("chart.jpg");
        menu(R.id.llEssay, "1");
        ShequIssueArticleActivity editor = Host.next(ShequIssueArticleActivity.class);
        ((EditText) editor.findViewById(R.id.etTilte)).setText("词频表的用法");
        ((EditText) editor.findViewById(R.id.richEditText)).setText("先背高频词。");
        Host.tap(editor.findViewById(R.id.ivAddImage));
        Intent gallery = org.robolectric.Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(editor).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Host.tap(editor.findViewById(R.id.title_toolButton));
        // The first trip into the chooser ends on its back icon without publishing.
        Host.tap(Host.next(ShequChooseWenzhangActivity.class).findViewById(R.id.title_backIcon));
        // Counted after returning, so only the second 发布 counts.
        int postsBefore = server.records("posts").size();
        Host.tap(editor.findViewById(R.id.title_toolButton));
        ShequChooseWenzhangActivity choose = Host.next(ShequChooseWenzhangActivity.class);
        Host.tap(textView(choose.findViewById(R.id.recyclerViewhauti), "学习方法"));
        Host.tap(choose.findViewById(R.id.tvXieyi));
        Host.tap(Host.shownDialog(com.cn.rendavan.dialog.DialogIssueProtocol.class).findViewById(R.id.tvYes));
        Host.waitUntil("the article published", () -> server.records("posts").size() == postsBefore + 1);
        // The picture goes up once, not once per trip into the chooser.
        assertEquals(1, last("posts").getAsJsonArray("photos").size());
    }

    /** A published article's row: its summary as text, not the editor's HTML, and its column's count (no null). */
    private static void readsAsText(View row) {
        String texts = Host.texts(row).toString();
        // "<" would mean editor HTML in the summary, and "null" a missing column count.
        assertTrue(texts, texts.contains("每天精听一篇短文，连续三十天。") && !texts.contains("<") && !texts.contains("null"));
    }

    private static View textView(View root, String text) {
        View[] found = new View[1];
        // Waits until the text is somewhere below root and returns the first view found.
        Host.waitUntil(text, () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    private static View find(View v, String text) {
        // contentEquals compares characters, so a styled CharSequence matches its plain text.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        // The search is depth first through children in order; the first match wins, and null
        // means none was found.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static JsonObject last(String coll) {
        // The newest record is the one at the end of the collection.
        return server.records(coll).get(server.records(coll).size() - 1).getAsJsonObject();
    }
}

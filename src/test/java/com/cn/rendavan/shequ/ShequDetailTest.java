/*
 * Opens each kind of community item from the recommended feed and checks its detail screen. For an
 * article: its text, its comments and the comment-row layout on a fixed 360x640dp screen. For a
 * post: its pictures, recording and attached file. It also covers a comment item's page, and a
 * quiz and a poll whose answers are counted from the backend's shequanswers records. tapFeedRow
 * and screen are shared by the tests, answers counts stored answers for one content id, and field
 * reads a private field by reflection. The post test registers the tone's media info and binds the
 * downloader service before opening the post, so both are in place when the page plays and
 * downloads.
 */
package com.cn.rendavan.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicPlDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequQuestionDetialActivity;
import com.cn.rendavan.dialog.DialogQuestion;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** An article, a post with its media, a comment item, a quiz and a poll, each opened from the recommended feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShequDetailTest extends StandInPerClass {

    /** Opens the hub's recommended feed and taps its row showing the text. */
    private static void tapFeedRow(String text) {
        RecyclerView list = Hub.page(Hub.open(), ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        // The row's view is not kept; tapText then taps the text itself in the same list.
        Host.row(list, text);
        Host.tapText(list, text);
    }

    private static View screen(Activity a) {
        // Checks against the window's decor view take in the whole activity screen rather than one
        // view. Dialogs live in their own windows and are not part of it.
        return a.getWindow().getDecorView();
    }

    /** On the phone's own screen: its intro on the first screenful, both its comments in the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void articleShowsItsTextAuthorRecommendationsAndAsksForItsComments() throws Exception {
        tapFeedRow("四级写作：三段式");
        ShequArticleDetialActivity article = Host.next(ShequArticleDetialActivity.class);
        Host.showsSoon(screen(article), "陈思远");
        Host.showsSoon(screen(article), "三句话写好开头段");
        Host.showsSoon(screen(article), "议论文结尾的两种写法");
        Host.showsSoon(screen(article), "评论\t2");
        Host.showsSoon(article.findViewById(R.id.recyclerViewPinglun), "收藏了，明天就用");
        Host.showsSoon(article.findViewById(R.id.recyclerViewPinglun), "句型很实用");
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this
        // asserts the intro lies within the first screenful without scrolling.
        assertTrue("the intro on screen", article.findViewById(R.id.tvTip).getGlobalVisibleRect(new android.graphics.Rect()));
        View row = Host.row(article.findViewById(R.id.recyclerViewPinglun), "句型很实用");
        View head = row.findViewById(R.id.ivTeacherImage);
        // Sizes are compared in px against dp limits, so density converts between them. At xhdpi
        // the density is 2, making the 48dp limit 96 px.
        float dp = head.getResources().getDisplayMetrics().density;
        assertTrue("a commenter's head of a head's size", head.getWidth() <= 48 * dp && head.getHeight() <= 48 * dp);
        android.graphics.Rect h = Host.onScreen(head);
        android.graphics.Rect name = Host.onScreen(row.findViewById(R.id.tvTeacherName));
        android.graphics.Rect time = Host.onScreen(row.findViewById(R.id.tvTeacherTime));
        // Name and time must start at or right of the head's right edge and begin above its
        // bottom, so they sit beside the head rather than below it.
        assertTrue("name and date beside the head", name.left >= h.right && time.left >= h.right && name.top < h.bottom && time.top < h.bottom);
        assertTrue("the text below the head", Host.onScreen(row.findViewById(R.id.tvDp)).top >= h.bottom);
        assertEquals("the reply control says so", "回复", ((android.widget.TextView) row.findViewById(R.id.tvHuati)).getText().toString());
        // 128dp per row is 256 px at xhdpi. A 640dp screen divided by 128dp gives the five rows
        // named in the message.
        assertTrue("five comment rows to a 640dp screen, not two", row.getHeight() <= 128 * dp);
        Host.snap(article, "shequ-article");
    }

    @Test
    public void postShowsItsPicturesPlaysItsRecordingAndOpensItsFile() throws Exception {
        // ShadowMediaPlayer plays only sources registered with media info. This gives the tone a
        // 3000 ms duration and a 0 ms preparation delay, so isPlaying can turn true once the page
        // starts it.
        String tone = Host.SERVER + "/static/fm/tone.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(3000, 0));
        hostDownloadService();
        tapFeedRow("晨读打卡第12天");
        ShequDynamicDetialActivity post = Host.next(ShequDynamicDetialActivity.class);
        Host.showsSoon(screen(post), "晨读打卡第12天");
        Host.showsSoon(post.findViewById(R.id.recyclerFile), "晨读笔记");
        Host.snap(post, "shequ-post");

        ViewGroup pictures = post.findViewById(R.id.multiImagView);
        // Waits for at least two children before tapping the first picture.
        Host.waitUntil("its two pictures", () -> pictures.getChildCount() >= 2);
        Host.tap(pictures.getChildAt(0));
        // The dialog is expected to show 1/2 after the first of the two pictures is tapped.
        Host.waitUntil("the picture browser", () -> Host.shownDialog() != null && Host.shows(Host.shownDialog().getWindow().getDecorView(), "1/2"));
        Host.shownDialog().dismiss();

        RecyclerView audio = post.findViewById(R.id.recyclerAudio);
        Host.waitUntil("its recording", () -> audio.getChildCount() > 0);
        Host.tap(audio.getChildAt(0));
        // The activity keeps its player in a private field named mediaPlayer. It is read after the
        // tap, so it is whichever player the field holds by then.
        MediaPlayer player = (MediaPlayer) field(post, "mediaPlayer");
        Host.waitUntil("the recording playing", player::isPlaying);

        RecyclerView files = post.findViewById(R.id.recyclerFile);
        Host.tap(files.getChildAt(0));
        TbsReaderActivity reader = Host.next(TbsReaderActivity.class);
        assertEquals("晨读笔记", reader.getIntent().getStringExtra("fileName"));
        // File.length() is 0 for a missing file as well, so this fails both when nothing was
        // downloaded to that path and when the file is empty.
        assertTrue(new java.io.File(reader.getIntent().getStringExtra("url")).length() > 0);
    }

    /** The comment item's page, then left with its back arrow: the system ends it (its player never played, as a device's player). */
    @Test
    public void commentItemOpensItsPage() {
        tapFeedRow("这篇文章的第二个句型");
        // Set after the tap but before the page is built. Every player created from then on throws
        // on a call made in an invalid state, instead of only logging it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the found intent out. The wait ends once a
        // started intent for the page is non-null.
        Host.waitUntil("the comment item's page", () -> (started[0] = Host.startedScreen(ShequDynamicPlDetialActivity.class)) != null);
        // The page is built by hand from that intent, so the test owns its controller and can
        // drive its life cycle to destroy afterwards.
        ActivityController<ShequDynamicPlDetialActivity> page = Robolectric.buildActivity(ShequDynamicPlDetialActivity.class, started[0]).setup();
        ShequDynamicPlDetialActivity comment = page.get();
        Host.showsSoon(comment.findViewById(R.id.tvText), "老师批改说很地道");
        Host.showsSoon(screen(comment), "赵一凡");
        Host.tap(comment.findViewById(R.id.title_backIcon));
        assertTrue(comment.isFinishing());
        // Pausing, stopping and destroying the page makes any player call it makes while closing
        // run under the ASSERT behavior set above.
        page.pause().stop().destroy();
    }

    /** A quiz: my answer is stored and its explanation shown; a second answer is refused by the backend. */
    @Test
    public void quizAnswerIsStoredWithItsExplanationOnce() throws Exception {
        tapFeedRow("每日一题：现在完成时");
        ShequQuestionDetialActivity quiz = Host.next(ShequQuestionDetialActivity.class);
        RecyclerView options = quiz.findViewById(R.id.recyclerviewQuestion);
        Host.tap(Host.row(options, "I have finished my homework"));
        Host.showsSoon(Host.shownDialog(DialogQuestion.class).getWindow().getDecorView(), "have/has done");
        Host.snap(quiz, "shequ-quiz");
        // answers counts every stored record for 22307, so the wait asks for exactly one.
        Host.waitUntil("the answer stored", () -> answers("22307") == 1);
        Host.shownDialog().dismiss();

        Host.tap(Host.row(options, "I will finish my homework"));
        // The backend's call log is filtered by method name and by the quoted id. Two matching
        // calls mean the second answer was really sent, not only tapped.
        Host.waitUntil("the second answer sent", () -> server.calls().stream()
                .filter(c -> c.contains("setCommunityQuestionAnswer") && c.contains("\"22307\"")).count() == 2);
        // Settled before counting again, so a second answer stored late would still show up as a
        // count of 2.
        Host.settle();
        assertEquals(1, answers("22307"));
    }

    /** A poll: my vote adds to its option's count, as the page shows when opened again. */
    @Test
    public void pollVoteChangesTheCounts() throws Exception {
        tapFeedRow("你每天花多长时间学外语");
        ShequQuestionDetialActivity poll = Host.next(ShequQuestionDetialActivity.class);
        ViewGroup vote = poll.findViewById(R.id.voteView);
        // Waits for exactly three option views before tapping the first.
        Host.waitUntil("the poll's options", () -> vote.getChildCount() == 3);
        Host.tap(vote.getChildAt(0));
        Host.showsSoon(vote, "38%");
        Host.waitUntil("the vote stored", () -> answers("22308") == 1);

        // A second page built from the same intent loads the counts anew. 38% there therefore
        // comes from the backend, not from the first page's own update.
        ShequQuestionDetialActivity again = Robolectric.buildActivity(ShequQuestionDetialActivity.class, poll.getIntent()).setup().get();
        ViewGroup counted = again.findViewById(R.id.voteView);
        Host.showsSoon(counted, "38%");
        Host.showsSoon(counted, "50%");
    }

    /** The system binds the downloader's own service (FileDownloader's, in its process) when the app asks for it. */
    private static void hostDownloadService() {
        // The intent names the separate-process service class. The binder comes from a service
        // Robolectric builds and creates here.
        Intent bind = new Intent(Host.app(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        // Registers that binder for the intent on the app's shadow, so a bindService call with
        // this intent receives it.
        org.robolectric.Shadows.shadowOf(Host.app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
    }

    private static int answers(String question) {
        int n = 0;
        for (com.google.gson.JsonElement a : server.records("shequanswers")) {
            // Adds 1 for each record whose contentid equals the question id; records for other
            // items add 0.
            n += question.equals(a.getAsJsonObject().get("contentid").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class and not its superclasses. The
        // field must therefore be declared on that class itself, or NoSuchFieldException is
        // thrown.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}

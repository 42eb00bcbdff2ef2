/*
 * Robolectric tests that drive the community post editor (ShequIssueDynamicActivity) through the
 * app's own screens and then check what `server.records("posts")` holds. The editor is opened in
 * one of three ways: through the hub's publish menu (editorFromHub), from a topic page's edit
 * button, or built directly with type "0" (editor()). Screens the app starts for a result are
 * picked up with Publish.startedForResult, which fills a one-element Intent array with the
 * launching intent. That same intent must then be passed to Publish.returnResult, so the result
 * reaches the screen that asked. Uploaded files are checked by fetching their stored URLs and
 * comparing the bytes with the files written on the device.
 */
package com.cn.rendavan.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FileSelectorActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.shequ.ShequChooseHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiLanguageActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueDynamicActivity;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.dialog.DialogAudioMp3;
import com.cn.rendavan.dialog.DialogIssueProtocol;
import com.cn.rendavan.dialog.DialogSave;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A post from the hub's publish menu (DialogIssue → 动态) with text, a picture from the gallery,
 * a recording, a document, a topic and anonymity; the files uploaded to the stand-in and served back,
 * the post stored and shown in the feed; an empty or short post refused; leaving asks to keep a draft.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishPostTest extends StandInPerClass {

    /**
     * The hub view and main activity come back through the one-element arrays, so the caller can
     * later check the hub's feed for the new post.
     */
    private static ShequIssueDynamicActivity editorFromHub(MainActivity[] main, View[] hub) {
        Host.returningUser();
        // Storage and microphone permissions are granted up front for the gallery, file selector
        // and recorder steps of the test.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        hub[0] = Publish.openHub(main);
        Host.tap(Publish.openMenu(hub[0]).findViewById(R.id.llDongtai));
        ShequIssueDynamicActivity editor = Host.follow(ShequIssueDynamicActivity.class);
        EditText text = editor.findViewById(R.id.inputdata);
        // Returns only once the input's hint contains 学习心得, the same condition editor() waits for.
        Host.waitUntil("the publishing rules", () -> text.getHint() != null && text.getHint().toString().contains("学习心得"));
        return editor;
    }

    @Test
    public void postWithPictureRecordingAndFileIsStoredServedAndShownInTheFeed() throws Exception {
        // The document is a short file that starts with a PDF header and is written under external
        // storage's Documents folder; the file selector row is later found by its name 单词表.pdf.
        File picture = Host.putPictureOnDevice("notes.jpg");
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        File document = new File(docs, "单词表.pdf");
        Files.write(document.toPath(), "%PDF-1.4 words".getBytes("UTF-8"));
        // The count is taken before publishing, so the check after publishing expects exactly one
        // more record.
        int postsBefore = server.records("posts").size();
        MainActivity[] main = new MainActivity[1];
        View[] hub = new View[1];
        ShequIssueDynamicActivity editor = editorFromHub(main, hub);
        ((EditText) editor.findViewById(R.id.inputdata)).setText("今天背完了第三单元的单词");

        // topic: the chooser lists the topic categories of the user's language (the hub's 话题 tab), 日语 has none
        Host.tap(editor.findViewById(R.id.rlht));
        // asked receives the chooser's launching intent; it is handed back with the chooser's
        // result to the editor once a topic is picked.
        Intent[] asked = new Intent[1];
        ShequChooseHuatiActivity chooser = Publish.startedForResult(ShequChooseHuatiActivity.class, asked);
        RecyclerView topics = chooser.findViewById(R.id.recyclerViewhauti);
        Host.row(topics, "四级备考");
        Host.tap(chooser.findViewById(R.id.llLanguage));
        Intent[] askedLanguage = new Intent[1];
        ShequHuatiLanguageActivity languages = Publish.startedForResult(ShequHuatiLanguageActivity.class, askedLanguage);
        Host.snap(languages, "publish-topic-language");
        // Choosing 日语 and returning that result to the chooser empties its category list, so the
        // assertion below expects 0 items.
        Host.tap(Host.row(languages.findViewById(R.id.recyclerView), "日语"));
        Publish.returnResult(languages, chooser, askedLanguage[0]);
        assertEquals(0, chooser.<RecyclerView>findViewById(R.id.recyclerViewLanguage).getAdapter().getItemCount());
        Host.tap(chooser.findViewById(R.id.llLanguage));
        // startedForResult overwrites askedLanguage[0] with the second launch's intent, so the
        // second returnResult answers the second request.
        languages = Publish.startedForResult(ShequHuatiLanguageActivity.class, askedLanguage);
        Host.tap(Host.row(languages.findViewById(R.id.recyclerView), "英语"));
        Publish.returnResult(languages, chooser, askedLanguage[0]);
        // The 英语 result lists categories again; 学习交流 is picked first, then its topic 说说你的学习烦恼 from
        // the topic list.
        Host.tap(Host.row(chooser.findViewById(R.id.recyclerViewLanguage), "学习交流"));
        Host.snap(chooser, "publish-topic-chooser");
        Host.tap(Host.row(topics, "说说你的学习烦恼"));
        Publish.returnResult(chooser, editor, asked[0]);
        assertEquals("说说你的学习烦恼", ((android.widget.TextView) editor.findViewById(R.id.tvHuatiShow)).getText().toString());
        // the topic allows anonymity: shown publicly until the user switches
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rllook).getVisibility());
        // After rllook is tapped and the tag 吐槽 is chosen, rllook shows 匿名展示; the stored post's
        // ispublic is checked as "1" further down.
        Host.tap(editor.findViewById(R.id.rllook));
        Host.tap(Host.row(editor.findViewById(R.id.rvtag), "吐槽"));   // the tags side by side: the second shows with no drag
        assertTrue(Host.shows(editor.findViewById(R.id.rllook), "匿名展示"));

        // a picture from the gallery
        Host.tap(editor.findViewById(R.id.ivPicture));
        // An AuthorityDialog appears before each of the picture, recording and document steps, and
        // each must be agreed to before the step goes on.
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        RecyclerView pictures = editor.findViewById(R.id.recyclerImage);
        // Index 0 of the picture grid is the + cell, so one picked picture makes the count 2.
        Host.waitUntil("the picked picture", () -> pictures.getAdapter().getItemCount() >= 2);

        // a recording: the microphone hands the sound while the dialog records
        Host.runFor(Duration.ofMillis(1100));
        Host.tap(editor.findViewById(R.id.ivAudio));
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        DialogAudioMp3 recorder = Host.shownDialog(DialogAudioMp3.class);
        Host.tap(recorder.findViewById(R.id.ivAudio));
        // The sound bytes are written to the path the recorder uses while it records, so the
        // uploaded audio can be compared byte for byte.
        File recording = new File(Environment.getExternalStorageDirectory(), "AiXiyu/FM/Audio/appaudio.mp3");
        byte[] sound = new byte[2048];
        for (int i = 0; i < sound.length; i++) {
            // Each byte is i*7 cut to 8 bits, for example i=37 gives 259, stored as 3.
            sound[i] = (byte) (i * 7);
        }
        Files.write(recording.toPath(), sound);
        // Three seconds pass on the clock between starting and stopping, which matches the stored
        // duration of "3" checked below.
        Host.runFor(Duration.ofSeconds(3));
        Host.tap(recorder.findViewById(R.id.ivPlaying));
        Host.tap(recorder.findViewById(R.id.tvOk));
        assertEquals(1, ((RecyclerView) editor.findViewById(R.id.recyclerAudio)).getAdapter().getItemCount());

        // a document from the file selector
        Host.runFor(Duration.ofMillis(1100));
        Host.tap(editor.findViewById(R.id.ivWord));
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Intent[] askedFile = new Intent[1];
        FileSelectorActivity selector = Publish.startedForResult(FileSelectorActivity.class, askedFile);
        Host.tap(Host.row(selector.findViewById(R.id.recyclerView), "单词表.pdf"));
        // The selector's toolbar button confirms the picked row; only then is its result handed
        // back to the editor.
        Host.tap(selector.findViewById(R.id.title_toolButton));
        Publish.returnResult(selector, editor, askedFile[0]);
        Host.showsSoon(editor.findViewById(R.id.recyclerWord), "单词表.pdf");
        Host.snap(editor, "publish-post-editor");

        // publish: the rules are agreed to first
        Host.tap(editor.findViewById(R.id.title_toolButton));
        // Publishing first shows DialogIssueProtocol, and the post goes out only after tvYes is
        // tapped; success shows the toast 发布成功 and finishes the editor.
        Host.tap(Host.shownDialog(DialogIssueProtocol.class).findViewById(R.id.tvYes));
        Host.waitUntil("the post published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isFinishing());

        JsonArray posts = server.records("posts");
        assertEquals(postsBefore + 1, posts.size());
        // The new post is taken as the last record, since the size check above shows exactly one
        // was added.
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("今天背完了第三单元的单词", post.get("txt").getAsString());
        // 23011 is the chosen topic's id; the topic page opened below with the same id must list
        // the post under its 吐槽 tag.
        assertEquals("23011", post.get("tagsid").getAsString());
        assertEquals("吐槽", post.get("tags").getAsString());
        assertEquals("1", post.get("ispublic").getAsString());
        assertEquals("1", post.get("memid").getAsString());
        // Each stored URL is fetched and must return exactly the bytes of the file that was
        // picked, recorded or selected.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(post.getAsJsonArray("img").get(0).getAsString()));
        JsonObject audio = post.getAsJsonArray("audio").get(0).getAsJsonObject();
        assertEquals("3", audio.get("duration").getAsString());
        assertArrayEquals(sound, fetch(audio.get("url").getAsString()));
        JsonObject file = post.getAsJsonArray("file").get(0).getAsJsonObject();
        assertEquals("单词表.pdf", file.get("name").getAsString());
        assertArrayEquals(Files.readAllBytes(document.toPath()), fetch(file.get("url").getAsString()));

        // the hub's recommended feed reloads on the app's refresh event and lists the post
        assertEquals("901", post.get("catid").getAsString());
        // The hub's view from the start of the test must come to show the post's text without
        // being reopened.
        Host.showsSoon(hub[0], "今天背完了第三单元的单词");
        // and the topic's page lists it under its tag
        ShequHuatiDetialActivity topic = Robolectric.buildActivity(ShequHuatiDetialActivity.class,
                new Intent(Host.app(), ShequHuatiDetialActivity.class).putExtra("id", "23011")).setup().get();
        Host.tap(Host.row(topic.findViewById(R.id.recyclerviewTag), "吐槽"));
        Host.showsSoon(topic.findViewById(R.id.viewpagerdata), "今天背完了第三单元的单词");
    }

    /** Into a topic from its page (发帖): a picture added from the picture grid's + cell goes up with the post. */
    @Test
    public void pictureFromTheGridsAddCellIsPublished() throws Exception {
        // The clock is held and the user set as returning before the topic page is built, the same
        // order editor() uses.
        File picture = Host.putPictureOnDevice("board.jpg");
        Host.holdClock();
        Host.returningUser();
        ShequHuatiDetialActivity topic = Robolectric.buildActivity(ShequHuatiDetialActivity.class,
                new Intent(Host.app(), ShequHuatiDetialActivity.class).putExtra("id", "22101")).setup().get();
        // The tap on ivEdit waits until the topic content shows 次阅读, so the page has loaded first.
        Host.showsSoon(topic.findViewById(R.id.tvContent), "次阅读");
        Host.tap(topic.findViewById(R.id.ivEdit));
        ShequIssueDynamicActivity editor = Host.follow(ShequIssueDynamicActivity.class);
        Host.tap(Host.row(editor.findViewById(R.id.rvtag), "词汇"));
        RecyclerView pictures = editor.findViewById(R.id.recyclerImage);
        // Child 0 of the grid is the + cell; tapping it picks the picture put on the device above.
        Host.tap(pictures.getChildAt(0));   // the grid's + cell
        Host.waitUntil("the picked picture", () -> pictures.getAdapter().getItemCount() >= 2);
        // The + cell is not counted, for example 2 adapter items mean 1 picture, and the stored
        // img array must have that size.
        int shown = pictures.getAdapter().getItemCount() - 1;
        int postsBefore = server.records("posts").size();
        ((EditText) editor.findViewById(R.id.inputdata)).setText("黑板上的四级词汇笔记");
        Host.tap(editor.findViewById(R.id.title_toolButton));
        Host.tap(Host.shownDialog(DialogIssueProtocol.class).findViewById(R.id.tvYes));
        // Publishing is detected by the record count growing by one, and the new record is then
        // read at index postsBefore.
        Host.waitUntil("the post published", () -> server.records("posts").size() == postsBefore + 1);
        JsonObject post = server.records("posts").get(postsBefore).getAsJsonObject();
        assertEquals("黑板上的四级词汇笔记", post.get("txt").getAsString());
        assertEquals(shown, post.getAsJsonArray("img").size());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(post.getAsJsonArray("img").get(0).getAsString()));
    }

    /** Back on the topic chooser's languages closes them and hands the chooser nothing: its topics stay to choose. */
    @Test
    public void backOnTheTopicLanguagesReturnsToTheChooser() throws Exception {
        ShequIssueDynamicActivity editor = editor();
        Host.tap(editor.findViewById(R.id.rlht));
        Intent[] asked = new Intent[1];
        ShequChooseHuatiActivity chooser = Publish.startedForResult(ShequChooseHuatiActivity.class, asked);
        Host.row(chooser.findViewById(R.id.recyclerViewhauti), "四级备考");
        Host.tap(chooser.findViewById(R.id.llLanguage));
        Intent[] askedLanguage = new Intent[1];
        ShequHuatiLanguageActivity languages = Publish.startedForResult(ShequHuatiLanguageActivity.class, askedLanguage);
        // Back is sent as a key down followed by a key up on the language screen, which must then
        // be finishing.
        languages.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        languages.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(languages.isFinishing());
        // Whatever result the closed language screen holds is passed to the chooser, whose topic
        // 四级备考 must still be there to pick.
        Publish.returnResult(languages, chooser, askedLanguage[0]);
        Host.tap(Host.row(chooser.findViewById(R.id.recyclerViewhauti), "四级备考"));
        Publish.returnResult(chooser, editor, asked[0]);
        assertEquals("四级备考", ((android.widget.TextView) editor.findViewById(R.id.tvHuatiShow)).getText().toString());
    }

    /** The editor as the publishing menu's 动态 opens it. */
    private static ShequIssueDynamicActivity editor() {
        Host.holdClock();
        Host.returningUser();
        ShequIssueDynamicActivity editor = Robolectric.buildActivity(ShequIssueDynamicActivity.class,
                new Intent(Host.app(), ShequIssueDynamicActivity.class).putExtra("type", "0")).setup().get();
        EditText text = editor.findViewById(R.id.inputdata);
        // Returns only once the hint contains 学习心得.
        Host.waitUntil("the publishing rules", () -> text.getHint() != null && text.getHint().toString().contains("学习心得"));
        return editor;
    }

    /** Tapping 发布 with the rules agreed to: the editor's answer. */
    private static String publish(ShequIssueDynamicActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.inputdata)).setText(text);
        // Returns the latest toast; no DialogIssueProtocol is tapped here, so callers agree to the
        // rules first, as the refusal test does.
        Host.tap(editor.findViewById(R.id.title_toolButton));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyShortOrTopiclessPostIsRefused() {
        // Each refusal leaves the post count unchanged and the editor open.
        int postsBefore = server.records("posts").size();
        ShequIssueDynamicActivity editor = editor();
        // the rules are agreed to once, in their dialog
        ((EditText) editor.findViewById(R.id.inputdata)).setText("");
        Host.tap(editor.findViewById(R.id.title_toolButton));
        Host.tap(Host.shownDialog(DialogIssueProtocol.class).findViewById(R.id.tvYes));
        // Empty text gives 请输入内容; 好难 (2 characters) gives the minimum-length message; 10
        // characters with no topic chosen asks for a topic.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("请至少发布5个字内容", publish(editor, "好难"));
        assertEquals("请选择发布话题~", publish(editor, "今天学了二十个新单词"));
        assertEquals(postsBefore, server.records("posts").size());
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void leavingOffersToKeepTheDraftForTheNextVisit() throws Exception {
        ShequIssueDynamicActivity editor = editor();
        ((EditText) editor.findViewById(R.id.inputdata)).setText("明天继续写完这篇心得");
        Host.tap(editor.findViewById(R.id.title_backIcon));
        DialogSave ask = Host.shownDialog(DialogSave.class);
        Host.snap(editor, "publish-leave-ask");
        // tv_shore keeps the draft, so the next editor() opens with the same text.
        Host.tap(ask.findViewById(R.id.tv_shore));
        assertTrue(editor.isFinishing());

        ShequIssueDynamicActivity again = editor();
        assertEquals("明天继续写完这篇心得", ((EditText) again.findViewById(R.id.inputdata)).getText().toString());
        Host.tap(again.findViewById(R.id.title_backIcon));
        // tv_cancle discards the draft, so a third editor opens with empty input.
        Host.tap(Host.shownDialog(DialogSave.class).findViewById(R.id.tv_cancle));
        assertTrue(again.isFinishing());
        assertEquals("", ((EditText) editor().findViewById(R.id.inputdata)).getText().toString());
    }

    /**
     * Opens the URL's stream and reads every byte; the stream is closed by try-with-resources.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}

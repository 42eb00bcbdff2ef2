/*
 * Exercises PunchWebViewActivity's bridge tasks. coursePage builds the activity on the served
 * 13punch.html, grants the audio, camera and storage permissions, and calls the web view's client
 * callbacks itself so the page counts as loaded. Each test sends a JSON message to the page
 * bridge's readContentAppCallback through pageCalls. It then reads the outcome from the test
 * server's "punchanswers" and "withdrawals" records, and from the last JavaScript the app
 * evaluated in the web view, which toPage unpacks. The first test covers answers by recording and
 * by a document picked in FileSelectorActivity. The second covers gallery pictures, the
 * certificate PDF shared through a chooser, and a withdrawal before and after the user's balance
 * is funded.
 */
package com.cn.rendavan.punch;

import static com.cn.rendavan.home.HomeClassListTest.pageCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FileSelectorActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Punch courses: the course page's other tasks through the page's bridge (PunchWebViewActivity): a question
 * answered by a recording and by a document (stored by the stand-in, the answer handed to the page), pictures from the
 * gallery, the certificate as a shared PDF and the cash-back withdrawal (refused without a balance).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PunchCourseTasksTest extends StandInPerClass {

    /** The course page as My's punch plan (开始闯关) opens it, loaded; the user allows the microphone and storage. */
    private static PunchWebViewActivity coursePage() {
        Host.returningUser();
        // Granted on the application shadow before the activity is built, so permission checks
        // made during setup already see them granted.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent open = new Intent(Host.app(), PunchWebViewActivity.class).putExtra("title", "21天晨读打卡")
                .putExtra("url", Host.SERVER + "/static/13punch.html?classid=13024");
        PunchWebViewActivity page = Robolectric.buildActivity(PunchWebViewActivity.class, open).setup().get();
        BridgeWebView web = page.findViewById(R.id.webview);   // the page loaded, as the web view reports it
        // Robolectric's WebView renders nothing and calls none of its clients, so the title, the
        // 100 percent progress and onPageFinished with the last loaded URL are invoked by hand, in
        // the order a real load reports them.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "打卡课程");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Runs the work those callbacks queued before the page is handed to the test.
        Host.idle();
        return page;
    }

    /** What the app last handed the page's readContentAppJavascriptHandler. */
    private static JSONObject toPage(BridgeWebView web) throws Exception {
        // The last evaluated script wraps one quoted JSON string in parentheses. The text between
        // the first '(' and the last ')' is read by JSONTokener as that string literal, and the
        // cast throws if it is anything else. The string is a JSON message whose "data" field is
        // itself JSON text, which is parsed a second time.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        String message = (String) new JSONTokener(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).nextValue();
        return new JSONObject(new JSONObject(message).getString("data"));
    }

    @Test
    public void questionsAnsweredByRecordingAndDocument() throws Exception {
        // The PDF is written under external storage's Documents before the page opens, so it
        // already exists when FileSelectorActivity lists files.
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        Files.write(new File(docs, "读书笔记.pdf").toPath(), "%PDF-1.4 notes".getBytes("UTF-8"));
        PunchWebViewActivity page = coursePage();
        BridgeWebView web = page.findViewById(R.id.webview);
        String served = Host.servedPage(web);
        // Confirms that the served HTML names every task type the calls below send, so the test
        // drives only tasks this page offers.
        for (String task : new String[] {"audiotype:\"question\"", "chooseFile", "chooseImage", "practiceCertificatePDF", "cashBalance"}) {
            assertTrue("the page offers " + task, served.contains(task));
        }

        // The productid sent here is the questionid expected on the stored answer below.
        pageCalls(web, "readContentAppCallback", "{\"type\":\"audioPreview\",\"audiotype\":\"question\",\"productid\":\"1302401\",\"count\":1,\"duration\":60}");
        Host.waitUntil("the recording panel", () -> page.findViewById(R.id.cl_voice).getVisibility() == View.VISIBLE);
        Host.tap(page.findViewById(R.id.iv_voice));
        // Lets two seconds of the held clock pass while the recorder runs, before its output file
        // is read.
        Host.runFor(Duration.ofSeconds(2));
        // listFiles returns null if the AiXiyu/FM/Audio folder under the "Tjhd" external files dir
        // was not created, and recorded[0] needs at least one file there.
        File[] recorded = new File(page.getExternalFilesDir("Tjhd"), "AiXiyu/FM/Audio").listFiles();
        // The fixed bytes are written over the recording before ll_time is tapped to send it.
        Files.write(recorded[0].toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});   // what the microphone gave
        Host.snap(page, "punch-question-record");
        Host.tap(page.findViewById(R.id.ll_time));
        Host.waitUntil("the recorded answer", () -> server.records("punchanswers").size() == 1);
        JsonObject answer = server.records("punchanswers").get(0).getAsJsonObject();
        assertEquals("1", answer.get("userid").getAsString());
        assertEquals("1302401", answer.get("questionid").getAsString());
        // Waits until the evaluated script mentions "question" before toPage reads it; the page
        // must receive the stored record's "file" under "key".
        Host.waitUntil("the answer on the page", () -> shadowOf(web).getLastEvaluatedJavascript().contains("question"));
        assertEquals(answer.get("file").getAsString(), toPage(web).getString("key"));

        pageCalls(web, "readContentAppCallback", "{\"type\":\"chooseFile\",\"productid\":\"1302402\"}");
        // The intent the page started is kept so receiveResult answers that exact request.
        Intent asked = Host.startedScreen(FileSelectorActivity.class);
        FileSelectorActivity selector = Robolectric.buildActivity(FileSelectorActivity.class, asked).setup().get();
        Host.tap(Host.row(selector.findViewById(R.id.recyclerView), "读书笔记.pdf"));
        Host.tap(selector.findViewById(R.id.title_toolButton));
        shadowOf(page).receiveResult(asked, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The document answer is the second record, at index 1; the page receives its file under
        // "file" rather than the "key" used for the recording.
        Host.waitUntil("the document answer", () -> server.records("punchanswers").size() == 2);
        answer = server.records("punchanswers").get(1).getAsJsonObject();
        assertEquals("1302402", answer.get("questionid").getAsString());
        assertTrue(answer.get("file").getAsString().endsWith(".pdf"));
        Host.waitUntil("the answer on the page", () -> shadowOf(web).getLastEvaluatedJavascript().contains("1302402"));
        assertEquals(answer.get("file").getAsString(), toPage(web).getString("file"));
    }

    @Test
    public void picturesCertificateAndCashBack() throws Exception {
        // The picture's bytes are read before the page opens, to compare with the Base64 the page
        // receives.
        byte[] picture = Files.readAllBytes(Host.putPictureOnDevice("notes.jpg").toPath());
        PunchWebViewActivity page = coursePage();
        BridgeWebView web = page.findViewById(R.id.webview);

        pageCalls(web, "readContentAppCallback", "{\"type\":\"chooseImage\",\"count\":3}");
        Host.waitUntil("the pictures on the page", () -> shadowOf(web).getLastEvaluatedJavascript().contains("list"));
        // One picture was put on the device although count is 3; list entry 0 must be its bytes in
        // Base64 with NO_WRAP, that is, without line breaks.
        assertEquals(Base64.encodeToString(picture, Base64.NO_WRAP), toPage(web).getJSONArray("list").getString(0));

        // An empty image gives only the loading toast; a real 600 by 420 PNG is then sent as a
        // data URL.
        pageCalls(web, "readContentAppCallback", "{\"type\":\"practiceCertificatePDF\",\"image\":\"\"}");
        assertEquals("内容加载中...", ShadowToast.getTextOfLatestToast());
        Bitmap drawn = Bitmap.createBitmap(600, 420, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        drawn.compress(Bitmap.CompressFormat.PNG, 100, png);
        pageCalls(web, "readContentAppCallback", "{\"type\":\"practiceCertificatePDF\",\"image\":\"data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // The share is a chooser whose inner intent carries the PDF as EXTRA_STREAM under the
        // fileProvider authority; its last path segment names the file in pdf/ under the external
        // files dir.
        Intent share = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Uri pdf = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(pdf.toString(), pdf.toString().startsWith("content://com.cn.rendavan.fileProvider/") && pdf.toString().endsWith(".pdf"));
        File written = new File(page.getExternalFilesDir(null), "pdf/" + pdf.getLastPathSegment());
        // ISO_8859_1 maps every byte to exactly one char, so the binary PDF can be searched as
        // text; the bitmap's 600 by 420 must reappear as the image's /Width and /Height.
        String text = new String(Files.readAllBytes(written.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue("a PDF of the certificate", text.startsWith("%PDF") && text.contains("/Width 600/Height 420"));

        pageCalls(web, "readContentAppCallback", "{\"type\":\"cashBalance\"}");
        // No balance has been funded yet, so the refusal toast shows, no withdrawal is stored and
        // the page stays open.
        Host.waitUntil("the refusal", () -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.records("withdrawals").size());
        assertFalse(page.isFinishing());
        // With "30.00" funded for user 1, the same call stores one withdrawal of exactly that
        // money and the page closes.
        server.fundUserForTest("1", "balance", "30.00");
        pageCalls(web, "readContentAppCallback", "{\"type\":\"cashBalance\"}");
        Host.waitUntil("the withdrawal", () -> server.records("withdrawals").size() == 1);
        assertEquals("30.00", server.records("withdrawals").get(0).getAsJsonObject().get("money").getAsString());
        Host.waitUntil("the page closed", page::isFinishing);
    }
}

/*
 * Walks the teacher application through both documents. Each picker, editor and camera request is
 * read from the activity's shadow and answered with receiveResult. documentScreen stores status
 * "2" for user 1 and routes from the My tab to the chosen document screen. passportScreen and
 * photograph then fill that screen, and each test taps next and reads teacher_status and the
 * verifications record on the server. The identity check passes only after
 * RPVerify.passNextForTest(); without it the check refuses, the status stays "2" and no
 * full-information screen starts. Each upload is awaited through the latest toast text.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.security.realidentity.RPVerify;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmFullMessActivity;
import com.cn.rendavan.activitys.fm.FmTakePhotoActivity;
import com.cn.rendavan.activitys.fm.FmTakePhotoForHuZhaoActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.teacher.FmTeacherJoinPersonActivity;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;
import com.wildma.idcardcamera.camera.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Applying as a teacher from the My tab with a passport: photo picked and uploaded, name and number
 * entered, the identity check (refusing unless the test lets the next one pass), the application stored pending.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherApplyTest extends StandInClass {

    /** My tab → 成为老师 (status 2, not applied: the join screen) → 个人 → the document chosen (身份证 geren, 护照 jigou). */
    private static <T extends Activity> T documentScreen(int document, Class<T> screen) throws Exception {
        // Status "2" is the one under which 成为老师 leads to the join screen.
        server.fundUserForTest("1", "teacher_status", "2");
        Host.returningUser();
        com.cn.rendavan.activitys.Ui.MainActivity[] main = new com.cn.rendavan.activitys.Ui.MainActivity[1];
        Host.tap(MyTabTest.openMyTab(main).findViewById(R.id.rlCzzx));
        // started builds each screen from the intent the app sent, so any extras the app set reach
        // the screen.
        FmTeacherJoinActivity join = started(FmTeacherJoinActivity.class);
        Host.snap(join, "my-teacher-join");
        Host.tap(join.findViewById(R.id.geren));
        FmTeacherJoinPersonActivity person = Host.follow(FmTeacherJoinPersonActivity.class);
        Host.snap(person, "my-teacher-join-person");
        Host.tapText(person.getWindow().getDecorView(), document == R.id.geren ? "身份证" : "护照");   // each choice reads as the document it opens
        return started(screen);
    }

    private static FmTakePhotoForHuZhaoActivity passportScreen() throws Exception {
        FmTakePhotoForHuZhaoActivity passport = documentScreen(R.id.jigou, FmTakePhotoForHuZhaoActivity.class);

        // Tapping next before any photo is uploaded only toasts 请先上传证件.
        Host.tap(passport.findViewById(R.id.next));
        assertEquals("请先上传证件", ShadowToast.getTextOfLatestToast());
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(passport.findViewById(R.id.iv_huzhao));
        // The picker's request is answered with RESULT_OK and the file Uri of a 16 by 12 JPEG
        // written to the app's cache directory.
        Intent pick = shadowOf(passport).getNextStartedActivityForResult().intent;
        File photo = new File(Host.app().getCacheDir(), "passport.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(passport).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.waitUntil("the photo uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The flags are the values the screen puts into the editor's intent: 5 for the name and 6
        // for the passport number. Each value comes back under its own key.
        edited(passport, R.id.tv_change_name, 5, "name", "林晓");
        edited(passport, R.id.tv_change_passportnum, 6, "passportnum", "E12345678");
        Host.snap(passport, "my-teacher-passport");
        return passport;
    }

    /** A field changed through the app's editor screen (EditorActivity answers with the flag as its result). */
    private static void edited(Activity screen, int change, int flag, String key, String value) {
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(screen.findViewById(change));
        Intent editor = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A missing flag extra reads as 0, so this assertion fails rather than answering the wrong
        // field.
        assertEquals(flag, editor.getIntExtra("flag", 0));
        // The flag is also used as the result code, just as the editor answers.
        shadowOf(screen).receiveResult(editor, flag, new Intent().putExtra(key, value));
    }

    /** The screen that the app starts once an answer has come, with the app's intent. */
    private static <T extends Activity> T started(Class<T> screen) {
        // A one-slot array is used because the lambda can capture only effectively final locals.
        // The predicate stores each polled intent, so the non-null one that ends the wait is the
        // one used.
        Intent[] next = new Intent[1];
        Host.waitUntil(screen.getSimpleName(), () -> (next[0] = Host.startedScreen(screen)) != null);
        // setup() runs create, start and resume, so the returned screen is ready to be tapped.
        return org.robolectric.Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    private static String teacherStatus() {
        // Returns user 1's teacher_status, or null when no user has id "1".
        for (JsonElement u : server.records("users")) {
            if ("1".equals(u.getAsJsonObject().get("id").getAsString())) {
                return u.getAsJsonObject().get("teacher_status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void passedIdentityCheckStoresThePendingApplication() throws Exception {
        FmTakePhotoForHuZhaoActivity passport = passportScreen();
        // Armed just before next, so this check is the one that passes.
        RPVerify.passNextForTest();
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(passport.findViewById(R.id.next));
        Host.waitUntil("the full-information screen", () -> Host.startedScreen(FmFullMessActivity.class) != null);
        // After the passed check, status "8" is stored, and the first verification record holds
        // the passport number typed earlier.
        assertEquals("8", teacherStatus());
        assertEquals("E12345678", server.records("verifications").get(0).getAsJsonObject().get("passportnum").getAsString());
    }

    @Test
    public void identityCheckRefusesByDefault() throws Exception {
        FmTakePhotoForHuZhaoActivity passport = passportScreen();
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(passport.findViewById(R.id.next));
        // Without passNextForTest, the refusal toast 未认证 comes instead of the next screen.
        Host.waitUntil("the refusal", () -> "未认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Host.startedScreen(FmFullMessActivity.class));
        assertEquals("2", teacherStatus());
    }

    /**
     * A photo of a card side taken through the ID-card camera (its stand-in hands back the device's newest picture):
     * a PNG whose iTXt chunks carry the card's text (keyword, text, ...), which the OCR stand-in reads.
     */
    private static void photograph(FmTakePhotoActivity screen, int side, String... text) throws Exception {
        // The image is encoded as PNG so that text chunks can be added before its image data.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap photo = Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.rgb(90, 140, 200));
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] plain = png.toByteArray();
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(new FileOutputStream(new File(dir, "card.png")))) {
            // 33 bytes are the 8-byte signature plus the IHDR chunk: a 4-byte length, a 4-byte
            // type, 13 data bytes and a 4-byte CRC. This places the text chunks right after IHDR.
            out.write(plain, 0, 33);    // signature and IHDR
            // The arguments are taken in pairs. An odd count would fail at text[i + 1], and no
            // arguments write no text chunk, leaving the plain picture that the refusal test
            // relies on.
            for (int i = 0; i < text.length; i += 2) {
                // The five zero bytes follow the iTXt layout: the keyword's terminator,
                // compression flag 0, compression method 0, and then the terminators of an empty
                // language tag and an empty translated keyword.
                byte[] chunk = (text[i] + "\0\0\0\0\0" + text[i + 1]).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                // As the PNG format requires, the CRC covers the chunk type and data but not the
                // length.
                crc.update("iTXt".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                crc.update(chunk);
                out.writeInt(chunk.length);
                out.writeBytes("iTXt");
                out.write(chunk);
                out.writeInt((int) crc.getValue());
            }
            // The rest of the encoded file, its image data and end chunk, follows unchanged.
            out.write(plain, 33, plain.length - 33);
        }
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(screen.findViewById(side));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera screen is only created, which is enough for it to have a result to read. Its
        // result code and intent are then passed back to the card screen.
        CameraActivity shot = org.robolectric.Robolectric.buildActivity(CameraActivity.class, camera).create().get();
        shadowOf(screen).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    private static long idCardUploads() {
        // The space after the path keeps calls to any longer path that begins with the same text
        // out of the count.
        return server.calls().stream().filter(c -> c.startsWith("/fm/api/Action/uploadidface ")).count();
    }

    @Test
    public void idCardReadByOcrAndIdentityCheckPassedStoresThePendingApplication() throws Exception {
        FmTakePhotoActivity card = documentScreen(R.id.geren, FmTakePhotoActivity.class);
        photograph(card, R.id.zhengmiancard, "name", "林晓", "num", "110101199001011234", "address", "北京市东城区");
        // The number appearing on screen shows that the front's text was read, before its upload
        // toast is awaited.
        Host.showsSoon(card.findViewById(android.R.id.content), "110101199001011234");
        Host.waitUntil("the front uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the front's 上传成功 toast so that the wait for the back cannot pass on it.
        ShadowToast.reset();
        photograph(card, R.id.fanmiancard, "issue", "北京市公安局东城分局", "start_date", "20200101", "end_date", "20300101");
        Host.waitUntil("the back uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("林晓", ((android.widget.TextView) card.findViewById(R.id.tv_name)).getText().toString());
        Host.snap(card, "my-teacher-idcard");
        RPVerify.passNextForTest();
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(card.findViewById(R.id.next));
        Host.waitUntil("the full-information screen", () -> Host.startedScreen(FmFullMessActivity.class) != null);
        assertEquals("8", teacherStatus());
        com.google.gson.JsonObject stored = server.records("verifications").get(0).getAsJsonObject();
        // The stored verification joins both sides: the number from the front and the issuing
        // office from the back.
        assertEquals("110101199001011234", stored.get("idnum").getAsString());
        assertEquals("北京市公安局东城分局", stored.get("issue").getAsString());
    }

    @Test
    public void idCardNumberEditedShowsTheNewNumber() throws Exception {
        FmTakePhotoActivity card = documentScreen(R.id.geren, FmTakePhotoActivity.class);
        photograph(card, R.id.zhengmiancard, "name", "林晓", "num", "110101199001011234", "address", "北京市东城区");
        Host.waitUntil("the front uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Flag 2 is the ID-number edit. The new number must replace the number read from the card
        // on screen.
        edited(card, R.id.tv_change_idcald, 2, "idcard", "110101199001015678");
        assertEquals("110101199001015678", ((android.widget.TextView) card.findViewById(R.id.tv_idcald)).getText().toString());
    }

    @Test
    public void unreadableIdCardIsRefused() throws Exception {
        FmTakePhotoActivity card = documentScreen(R.id.geren, FmTakePhotoActivity.class);
        // The count is taken before the photo, so the comparison below shows that the unreadable
        // front never reached the upload path.
        long uploads = idCardUploads();
        photograph(card, R.id.zhengmiancard);
        Host.waitUntil("the refusal", () -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(card.findViewById(R.id.next));
        // After the refusal, next still asks for a document, and the status below stays "2".
        assertEquals("请先上传证件", ShadowToast.getTextOfLatestToast());
        assertEquals(uploads, idCardUploads());
        Host.snap(card, "my-teacher-idcard-refused");
        assertEquals("2", teacherStatus());
    }
}

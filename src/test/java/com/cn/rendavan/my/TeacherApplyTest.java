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
import com.cn.rendavan.activitys.fm.FmTakePhotoForHuZhaoActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.teacher.FmTeacherJoinPersonActivity;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * J41: applying as a teacher from the My tab with a passport: photo picked and uploaded, name and number
 * entered, the identity check (refusing unless the test lets the next one pass), the application stored pending.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class TeacherApplyTest extends StandInClass {

    private static FmTakePhotoForHuZhaoActivity passportScreen() throws Exception {
        server.fundUserForTest("1", "teacher_status", "2");
        Host.returningUser();
        com.cn.rendavan.activitys.Ui.MainActivity[] main = new com.cn.rendavan.activitys.Ui.MainActivity[1];
        Host.tap(MyTabTest.openMyTab(main).findViewById(R.id.rlCzzx));
        // status 2 (not applied) opens the join screen; 个人 then 护照 (idtype 2)
        FmTeacherJoinActivity join = started(FmTeacherJoinActivity.class);
        Host.tap(join.findViewById(R.id.geren));
        FmTeacherJoinPersonActivity person = Host.follow(FmTeacherJoinPersonActivity.class);
        Host.tap(person.findViewById(R.id.jigou));
        FmTakePhotoForHuZhaoActivity passport = started(FmTakePhotoForHuZhaoActivity.class);

        Host.tap(passport.findViewById(R.id.next));
        assertEquals("请先上传证件", ShadowToast.getTextOfLatestToast());
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(passport.findViewById(R.id.iv_huzhao));
        Intent pick = shadowOf(passport).getNextStartedActivityForResult().intent;
        File photo = new File(Host.app().getCacheDir(), "passport.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(passport).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.waitUntil("the photo uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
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
        assertEquals(flag, editor.getIntExtra("flag", 0));
        shadowOf(screen).receiveResult(editor, flag, new Intent().putExtra(key, value));
    }

    /** The screen that the app starts once an answer has come, with the app's intent. */
    private static <T extends Activity> T started(Class<T> screen) {
        Intent[] next = new Intent[1];
        Host.waitUntil(screen.getSimpleName(), () -> (next[0] = Host.startedScreen(screen)) != null);
        return org.robolectric.Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    private static String teacherStatus() {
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
        RPVerify.passNextForTest();
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(passport.findViewById(R.id.next));
        Host.waitUntil("the full-information screen", () -> Host.startedScreen(FmFullMessActivity.class) != null);
        assertEquals("8", teacherStatus());
        assertEquals("E12345678", server.records("verifications").get(0).getAsJsonObject().get("passportnum").getAsString());
    }

    @Test
    public void identityCheckRefusesByDefault() throws Exception {
        FmTakePhotoForHuZhaoActivity passport = passportScreen();
        Host.runFor(java.time.Duration.ofMillis(100));
        Host.tap(passport.findViewById(R.id.next));
        Host.waitUntil("the refusal", () -> "未认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Host.startedScreen(FmFullMessActivity.class));
        assertEquals("2", teacherStatus());
    }
}

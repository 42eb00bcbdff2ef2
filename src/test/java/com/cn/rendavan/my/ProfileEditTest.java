/*
 * Tests the profile edit screen reached from the My tab's rlImage row; every test starts on a
 * DataEditActivity that already shows user 1's education. Sub-screens (nickname, education,
 * school, certificates) are started for a result. The tests take that intent from Robolectric's
 * shadow, build the sub-screen themselves, and hand its result back with receiveResult. Saved
 * changes are read from the server's users and educates records. The last editMyEducate call is
 * parsed to check what was sent. The gallery and crop steps are answered with small bitmaps
 * written to files.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.EditActivity;
import com.cn.rendavan.activitys.Ui.EditTeachActivity;
import com.cn.rendavan.activitys.Ui.QualificationActivity;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My profile edited from the My tab: nickname, avatar (gallery and crop handed back as the device would), education. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest extends StandInClass {

    /**
     * Set by openDataEdit before each test.
     */
    private DataEditActivity edit;

    @Before
    public void openDataEdit() {
        Host.returningUser();
        edit = MyTabTest.openFromMyTab(R.id.rlImage, DataEditActivity.class);
        // The school name marks the education list as loaded, and educationScreen taps that list's
        // first row.
        Host.waitUntil("the profile details", () -> Host.shows(edit.findViewById(android.R.id.content), "北京外国语大学"));
    }

    /**
     * Throws instead of returning null, so a missing user fails the test with its id in the
     * message.
     */
    private static JsonObject user(String id) {
        for (com.google.gson.JsonElement u : server.records("users")) {
            if (id.equals(u.getAsJsonObject().get("id").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    @Test
    public void nicknameIsStoredAndAnEmptyOneRefused() throws Exception {
        Host.snap(edit, "my-data-edit");
        Host.tap(edit.findViewById(R.id.rlName));
        // The intent is kept so the result handed back at the end matches the request
        // DataEditActivity made.
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditActivity name = org.robolectric.Robolectric.buildActivity(EditActivity.class, asked).setup().get();
        Host.tap(name.findViewById(R.id.title_toolButton));
        // An empty nickname is refused with this toast and nothing is saved.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Host.runFor(Duration.ofMillis(100));   // ButterKnife's click guard lifts on the next frame

        ((EditText) name.findViewById(R.id.etContent)).setText("林小晓");
        Host.tap(name.findViewById(R.id.title_toolButton));
        // The screen finishing marks the save as done; the new name is then read from user 1's
        // stored record.
        Host.waitUntil("the nickname saved", name::isFinishing);
        assertEquals("林小晓", user("1").get("name").getAsString());
        // The nickname screen's result intent is handed back with code 100, and the profile must
        // then show the new name.
        shadowOf(edit).receiveResult(asked, 100, shadowOf(name).getResultIntent());
        assertTrue(Host.shows(edit.findViewById(android.R.id.content), "林小晓"));
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        // Storage permissions are granted first, so choosing the gallery can go on to start the
        // picker.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(edit.findViewById(R.id.rlImage));
        Dialog menu = Host.shownDialog();
        ListView items = menu.findViewById(R.id.lv_select);
        // Row 1 is tapped next, so at least two rows must exist.
        Host.waitUntil("the menu's rows", () -> items.getChildCount() > 1);
        Host.tap(items.getChildAt(1));       // 相册
        // A second dialog asks for consent; agreeing is what starts the gallery pick.
        Host.tap(Host.shownDialog().findViewById(R.id.tv_authority_agree));
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // An 8×8 PNG written to the cache directory is returned below as the picked file's Uri.
        File picked = new File(Host.app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image leads to a crop request. Its EXTRA_OUTPUT Uri names the file the screen
        // reads back, so a JPEG is written there and RESULT_OK is returned with no data.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload shows once the stored portrait no longer ends with the seed's
        // /static/avatar.png.
        Host.waitUntil("the avatar uploaded", () -> !user("1").get("portrait").getAsString().endsWith("/static/avatar.png"));
    }

    /** The first education row tapped on the profile screen: the education screen it opens. */
    private EditTeachActivity educationScreen() {
        // Taps the first education row and builds EditTeachActivity from the intent
        // DataEditActivity started for a result. The idle call lets the tap's start go through
        // before the intent is read.
        RecyclerView list = edit.findViewById(R.id.rvTeach);
        Host.waitUntil("the education row", () -> list.getChildCount() > 0);
        Host.tap(list.getChildAt(0));
        Host.idle();
        EditTeachActivity teach = org.robolectric.Robolectric.buildActivity(EditTeachActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        return teach;
    }

    @Test
    public void educationEditedIsStored() throws Exception {
        EditTeachActivity teach = educationScreen();
        assertTrue(Host.shows(teach.findViewById(android.R.id.content), "北京外国语大学"));
        Host.snap(teach, "my-edit-teach");
        Host.tap(teach.findViewById(R.id.title_toolButton));
        Host.waitUntil("the education saved", teach::isFinishing);
        // Editing the one seeded education must update it rather than add a second record.
        assertEquals(1, server.records("educates").size());
        // Takes the last editMyEducate call. The text after its first space is parsed as JSON, and
        // its data object holds the fields sent.
        String call = server.calls().stream().filter(c -> c.contains("editMyEducate")).reduce((a, b) -> b).get();
        JsonObject sent = com.google.gson.JsonParser.parseString(call.substring(call.indexOf(' ') + 1)).getAsJsonObject().getAsJsonObject("data");
        // Strips the quotes from a field's JSON text; a field that was not sent comes out as the
        // word null.
        java.util.function.Function<String, String> kept = field -> String.valueOf(sent.get(field)).replace("\"", "");
        // The fields are joined as degree·degreetype starttime-endtime, which must read 本科·全日制
        // 2014-2018, as the screen shows.
        assertEquals("the degree and years shown are sent", "本科·全日制 2014-2018",
                kept.apply("degree") + "·" + kept.apply("degreetype") + " " + kept.apply("starttime") + "-" + kept.apply("endtime"));
    }

    /** A school name typed on the education screen comes back to it, with no profile field to upload. */
    @Test
    public void schoolNameTypedComesBack() {
        EditTeachActivity teach = educationScreen();
        Host.tap(teach.findViewById(R.id.llSchool));
        Intent asked = shadowOf(teach).getNextStartedActivityForResult().intent;
        EditActivity school = org.robolectric.Robolectric.buildActivity(EditActivity.class, asked).setup().get();
        ((EditText) school.findViewById(R.id.etContent)).setText("上海外国语大学");
        Host.tap(school.findViewById(R.id.title_toolButton));
        Host.waitUntil("the school name screen closed", school::isFinishing);
        // The school screen's own result code and intent are passed back, so what it returns
        // decides what the education screen shows.
        shadowOf(teach).receiveResult(asked, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertTrue(Host.shows(teach.findViewById(R.id.tvSchool), "上海外国语大学"));
    }

    /** The back key, as the device delivers it, leaves the nickname and education screens with nothing to apply (2000). */
    @Test
    public void backKeyLeavesTheEditScreens() {
        Host.tap(edit.findViewById(R.id.rlName));
        EditActivity name = org.robolectric.Robolectric.buildActivity(EditActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        // The back key is sent through the window rather than by calling onBackPressed, so the
        // screen's key handling is what is tested.
        pressBack(name);
        assertTrue("the nickname screen closes", name.isFinishing());
        assertEquals(2000, shadowOf(name).getResultCode());

        EditTeachActivity teach = educationScreen();
        pressBack(teach);
        assertTrue("the education screen closes", teach.isFinishing());
        assertEquals(2000, shadowOf(teach).getResultCode());
    }

    /** The back key as the device delivers it: a down and an up into the shown window of the screen. */
    private static void pressBack(Activity screen) {
        Host.idleFor(Duration.ofMillis(20));   // the window shown (a frame drawn) before the key reaches it
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // Lets the finish and the result that the key triggered run before the callers check them.
        Host.idle();
    }

    /** 资格证书: a certificate typed, added as a chip (an empty one refused), and saved to the profile. */
    @Test
    public void certificateAddedIsStored() throws Exception {
        Host.tap(edit.findViewById(R.id.rlQualification));
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        QualificationActivity certs = org.robolectric.Robolectric.buildActivity(QualificationActivity.class, asked).setup().get();
        Host.tap(certs.findViewById(R.id.ivadd));
        // An empty certificate is refused with the same toast as an empty nickname, and no chip is
        // added.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) certs.findViewById(R.id.etSrzs)).setText("英语专业八级");
        Host.tap(certs.findViewById(R.id.ivadd));
        RecyclerView chips = certs.findViewById(R.id.rvTag);
        // Exactly one chip is expected, so the refused empty entry must not have added one.
        Host.waitUntil("the chip", () -> chips.getChildCount() == 1);
        assertTrue("the chip on the screen", Host.wholeOnScreen(chips.getChildAt(0)) && Host.shows(chips, "英语专业八级"));
        Host.snap(certs, "my-qualification");
        Host.tap(certs.findViewById(R.id.title_toolButton));
        Host.waitUntil("the certificates saved", certs::isFinishing);
        // Only the credentials field's JSON text is searched, so the check does not depend on how
        // the field is shaped.
        assertTrue(user("1").get("credentials").toString().contains("英语专业八级"));
    }
}

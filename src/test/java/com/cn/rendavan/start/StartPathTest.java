package com.cn.rendavan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.LaunchActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.MainLodingActivity;
import com.cn.rendavan.dialog.DialogLanguage;
import com.cn.rendavan.dialog.DialogProtocol;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start path: launcher → first-run guide → privacy consent → study language → main screen,
 * and a returning user's start with the boot advertisement's countdown. Needs port 80 of
 * 127.0.0.1 free (see Host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPathTest extends StandInPerTest {

    @Before
    public void holdClock() {
        Host.holdClock();
    }

    /** First run of a signed-in user with no study language: guide, consent, language 日语, main screen. */
    @Test
    public void firstRunConsentAndLanguageReachMain() {
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        LaunchActivity launch = Host.throughGuide();
        Dialog consent = Host.shownDialog();
        assertTrue(consent instanceof DialogProtocol);
        Host.tap(consent.findViewById(R.id.tvYes));
        assertTrue(SpUtil.getProtocol());

        Host.waitUntil("the language dialog", () -> Host.shownDialog() instanceof DialogLanguage);
        Dialog language = Host.shownDialog();
        View content = language.getWindow().getDecorView();
        Host.waitUntil("the seed's languages", () -> Host.shows(content, "英语") && Host.shows(content, "日语") && Host.shows(content, "韩语"));
        RecyclerView list = language.findViewById(R.id.rl_recyclerview);
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView);   // 日语
        Host.tap(language.findViewById(R.id.tv_chooice));

        Host.waitUntil("the main screen", launch::isFinishing);
        Intent main = Host.startedScreen(MainActivity.class);
        assertNotNull(main);
        assertEquals(0, main.getIntExtra("tabPostion", -1));
        assertEquals("2", SpUtil.getSubjectId());
        assertEquals("日语", SpUtil.getSubjectName());
        assertEquals("2", userRecord("2").get("subjectid").getAsString());
    }

    /** First run of a signed-in user whose study language, level and tags are already on the server: consent, then the main screen. */
    @Test
    public void firstRunOfAUserWithALanguageReachesMain() {
        Host.signIn(Host.USER1_KEY, Host.USER1_TOKEN, "1");
        LaunchActivity launch = Host.throughGuide();
        Host.tap(Host.shownDialog(DialogProtocol.class).findViewById(R.id.tvYes));
        Host.waitUntil("the main screen", launch::isFinishing);
        assertEquals(0, Host.startedScreen(MainActivity.class).getIntExtra("tabPostion", -1));
    }

    /** Refusing the privacy statement closes the app and asks the server nothing. */
    @Test
    public void refusingConsentClosesTheApp() {
        LaunchActivity launch = Host.throughGuide();

        Dialog consent = Host.shownDialog();
        assertTrue(consent instanceof DialogProtocol);
        Host.tap(consent.findViewById(R.id.tvNo));

        assertTrue(launch.isFinishing());
        assertFalse(SpUtil.getProtocol());
        Host.runFor(Duration.ofSeconds(2));
        assertNull(Host.startedScreen(MainActivity.class));
        assertTrue(server.calls().toString(), server.calls().stream().noneMatch(c -> c.contains("checkindexsubjectset")));
    }

    /** A returning user (consent given, 英语 chosen) sees the boot advertisement count down 3 s, then the main screen. */
    @Test
    public void returningUserSeesBootAdThenMain() {
        Host.returningUser();

        MainLodingActivity splash = Host.launch(MainLodingActivity.class);
        View root = splash.getWindow().getDecorView();
        TextView countdown = splash.findViewById(R.id.daojishi);
        Host.waitUntil("the boot advertisement", () -> Host.shows(root, "点击前往英语四六级冲刺营") && Host.shows(root, "3跳过"));
        Host.runFor(Duration.ofSeconds(1));
        assertEquals("2跳过", countdown.getText().toString());
        Host.runFor(Duration.ofSeconds(1));
        assertEquals("1跳过", countdown.getText().toString());
        assertNull(Host.startedScreen(MainActivity.class));

        Host.runFor(Duration.ofSeconds(1));
        assertNotNull(Host.startedScreen(MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    /** A returning user taps the boot advertisement of an invite-only live course (type 9): the screen stays for the invite-code question. */
    @Test
    public void bootAdOfALiveCourseAsksOnTheBootScreen() {
        Host.returningUser();
        SpUtil.setSubjectId("3");

        MainLodingActivity splash = Host.launch(MainLodingActivity.class);
        View root = splash.getWindow().getDecorView();
        Host.waitUntil("the boot advertisement", () -> Host.shows(root, "点击前往考研英语预约课"));
        Host.tap(splash.findViewById(R.id.cl_view));
        Host.shownDialog(YaoQingMaDialog.class);
        assertFalse("the boot screen closed under the question", splash.isFinishing());
    }

    private JsonObject userRecord(String id) {
        for (JsonElement u : server.records("users")) {
            if (id.equals(u.getAsJsonObject().get("id").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }
}

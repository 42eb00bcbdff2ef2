package com.cn.rendavan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FirstActivity;
import com.cn.rendavan.activitys.Ui.LaunchActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.MainLodingActivity;
import com.cn.rendavan.dialog.DialogLanguage;
import com.cn.rendavan.dialog.DialogProtocol;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/**
 * The start path (J1): launcher → first-run guide → privacy consent → study language → main screen,
 * and a returning user's start with the boot advertisement's countdown. Needs port 80 of
 * 127.0.0.1 free (see Host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPathTest {

    private BackendServer server;

    @BeforeClass
    public static void pointApp() {
        Host.pointAppAtStandIn();
    }

    @Before
    public void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** First run of a signed-in user with no study language: guide, consent, language 日语, main screen. */
    @Test
    public void firstRunConsentAndLanguageReachMain() {
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        Host.launch(MainLodingActivity.class);

        FirstActivity guide = Host.follow(FirstActivity.class);
        Host.tap(guide.findViewById(R.id.tiaoguo));

        LaunchActivity launch = Host.follow(LaunchActivity.class);
        Dialog consent = Host.shownDialog();
        assertTrue(consent instanceof DialogProtocol);
        Host.tap(consent.findViewById(R.id.tvYes));
        assertTrue(SpUtil.getProtocol());

        Host.waitUntil("the language dialog", () -> Host.shownDialog() instanceof DialogLanguage);
        Dialog language = Host.shownDialog();
        View content = language.getWindow().getDecorView();
        assertTrue(Host.texts(content).toString(), Host.shows(content, "英语") && Host.shows(content, "日语") && Host.shows(content, "韩语"));
        RecyclerView list = language.findViewById(R.id.rl_recyclerview);
        Host.waitUntil("the language rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView);   // 日语
        Host.tap(language.findViewById(R.id.tv_chooice));

        Host.waitUntil("the main screen", () -> Host.startedScreen(MainActivity.class) != null || launch.isFinishing());
        assertEquals("2", SpUtil.getSubjectId());
        assertEquals("日语", SpUtil.getSubjectName());
        assertEquals("2", userRecord("2").get("subjectid").getAsString());
        assertTrue(launch.isFinishing());
    }

    /** Refusing the privacy statement closes the app and asks the server nothing. */
    @Test
    public void refusingConsentClosesTheApp() {
        Host.launch(MainLodingActivity.class);
        FirstActivity guide = Host.follow(FirstActivity.class);
        Host.tap(guide.findViewById(R.id.tiaoguo));
        LaunchActivity launch = Host.follow(LaunchActivity.class);

        Dialog consent = Host.shownDialog();
        assertTrue(consent instanceof DialogProtocol);
        Host.tap(consent.findViewById(R.id.tvNo));

        assertTrue(launch.isFinishing());
        assertFalse(SpUtil.getProtocol());
        Host.idleFor(Duration.ofSeconds(2));
        assertNull(Host.startedScreen(MainActivity.class));
        assertTrue(server.calls().toString(), server.calls().stream().noneMatch(c -> c.contains("checkindexsubjectset")));
    }

    /** A returning user (consent given, 英语 chosen) sees the boot advertisement count down 3 s, then the main screen. */
    @Test
    public void returningUserSeesBootAdThenMain() {
        Host.signIn(Host.USER1_KEY, Host.USER1_TOKEN, "1");
        SpUtil.setProtocol(true);
        SpUtil.setSubjectId("1");
        com.cn.rendavan.handlers.SystemHandle.setFirst(Host.app());

        MainLodingActivity splash = Host.launch(MainLodingActivity.class);
        View root = splash.getWindow().getDecorView();
        Host.waitUntil("the boot advertisement", () -> Host.shows(root, "点击前往英语四六级冲刺营"));
        TextView countdown = splash.findViewById(R.id.daojishi);
        int left = Integer.parseInt(countdown.getText().toString().replace("跳过", ""));
        assertTrue("countdown " + left, left >= 1 && left <= 3);
        Host.idleFor(Duration.ofSeconds(1));
        if (left > 1) {
            assertEquals((left - 1) + "跳过", countdown.getText().toString());
        }
        assertNull(Host.startedScreen(MainActivity.class));

        Host.idleFor(Duration.ofSeconds(left));
        assertNotNull(Host.startedScreen(MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    private JsonObject userRecord(String id) {
        for (com.google.gson.JsonElement u : server.records("users")) {
            if (id.equals(u.getAsJsonObject().get("id").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }
}

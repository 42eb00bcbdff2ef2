package com.cn.rendavan.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.LaunchActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.MainLodingActivity;
import com.cn.rendavan.dialog.DialogLanguage;
import com.cn.rendavan.dialog.DialogProtocol;
import com.cn.rendavan.home.HomeNewViewPageFragment;
import com.cn.rendavan.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start path with the backend stand-in down (connections to it refused): the app's own offline
 * path. Needs port 80 of 127.0.0.1 free (see Host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StandInDownTest extends StandInPerTest {

    @Before
    public void holdClock() {
        Host.holdClock();
    }

    /** First run, server down: after consent the language check fails and the app goes on to the main screen. */
    @Test
    public void firstRunGoesOnToMainWithoutLanguage() {
        server.stop();
        LaunchActivity launch = Host.throughGuide();
        Dialog consent = Host.shownDialog();
        assertTrue(consent instanceof DialogProtocol);
        Host.tap(consent.findViewById(R.id.tvYes));

        Host.waitUntil("the main screen", launch::isFinishing);
        assertNotNull(Host.startedScreen(MainActivity.class));
        assertFalse(Host.shownDialog() instanceof DialogLanguage);
        assertTrue(SpUtil.getSubjectId().isEmpty());
    }

    /**
     * A returning user, server down: no boot advertisement, straight to the main screen, whose home
     * tab shows the categories kept from the last answer and says the connection failed.
     */
    @Test
    public void returningUserSkipsAdAndHomeShowsKeptCategories() {
        Host.returningUser();
        // an earlier start, server up: the home tab keeps its answer
        Intent earlier = new Intent(Host.app(), MainActivity.class);
        earlier.putExtra("tabPostion", 0);
        MainActivity first = Robolectric.buildActivity(MainActivity.class, earlier).setup().get();
        View firstHome = Host.fragment(first, HomeNewViewPageFragment.class).getView();
        Host.waitUntil("the home categories", () -> Host.shows(firstHome, "考试"));

        server.stop();
        MainLodingActivity splash = Host.launch(MainLodingActivity.class);
        Host.waitUntil("the main screen", splash::isFinishing);
        assertFalse(Host.shows(splash.getWindow().getDecorView(), "点击前往"));
        MainActivity main = Host.follow(MainActivity.class);
        View home = Host.fragment(main, HomeNewViewPageFragment.class).getView();
        Host.waitUntil("the failed-connection notice", () -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Host.texts(home).toString(), Host.shows(home, "推荐") && Host.shows(home, "考试"));
    }
}

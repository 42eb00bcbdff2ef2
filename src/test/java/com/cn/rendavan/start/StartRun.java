package com.cn.rendavan.start;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FirstActivity;
import com.cn.rendavan.activitys.Ui.LaunchActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.MainLodingActivity;
import com.cn.rendavan.dialog.DialogImage;
import com.cn.rendavan.dialog.DialogLanguage;
import com.cn.rendavan.dialog.DialogProtocol;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.fragments.TikuFragment;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.fragments.fm.FmAiHomeNewFragment;
import com.cn.rendavan.home.HomeNewViewPageFragment;
import com.cn.rendavan.home.reading.HomeReadingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/**
 * The start command (build/start.sh; not one of the tests: its name has no Test suffix, so only
 * -Dtest=StartRun runs it). Starts the backend stand-in on 127.0.0.1:80 and the app's launcher,
 * lets the app run as a person would go through it, and saves a screenshot of each screen it
 * reaches to target/screenshots/: the launcher, the first-run guide, the consent dialog, the
 * language dialog, the pop-up ad, each of the six main tabs, and a second start with the boot
 * advertisement. It signs in as the stand-in's seed user 2 (no study language yet) before the
 * start, so that the tabs that need a sign-in show content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws Exception {
        BackendServer server = Host.startStandIn();
        Host.holdClock();
        try {
            Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");

            MainLodingActivity launcher = Host.launch(MainLodingActivity.class);
            Host.snap(launcher, "01-launcher");

            FirstActivity guide = Host.follow(FirstActivity.class);
            Host.snap(guide, "02-first-run-guide");
            Host.tap(guide.findViewById(R.id.tiaoguo));

            LaunchActivity launch = Host.follow(LaunchActivity.class);
            Dialog consent = Host.shownDialog();
            assertTrue(consent instanceof DialogProtocol);
            Host.snap(launch, "03-consent-dialog");
            Host.tap(consent.findViewById(R.id.tvYes));

            Host.waitUntil("the language dialog", () -> Host.shownDialog() instanceof DialogLanguage);
            Dialog language = Host.shownDialog();
            RecyclerView list = language.findViewById(R.id.rl_recyclerview);
            Host.waitUntil("the language rows", () -> list.findViewHolderForAdapterPosition(0) != null);
            Host.settle();
            Host.snap(launch, "04-language-dialog");
            Host.tap(list.findViewHolderForAdapterPosition(0).itemView);   // 英语
            Host.tap(language.findViewById(R.id.tv_chooice));

            Host.waitUntil("the main screen", launch::isFinishing);
            MainActivity main = Host.follow(MainActivity.class);
            Host.settle();
            Host.runFor(Duration.ofSeconds(5));
            Host.waitUntil("the pop-up ad", () -> Host.shownDialog() instanceof DialogImage);
            Host.settle();
            Host.snap(main, "05-main-pop-up-ad");
            Host.shownDialog().dismiss();

            tab(main, 0, R.id.rlHome, HomeNewViewPageFragment.class, "home");
            tab(main, 1, R.id.rlFm, FmAiHomeNewFragment.class, "ai-audio");
            tab(main, 2, R.id.rlTiku, TikuFragment.class, "question-bank");
            tab(main, 3, R.id.rlreword, WordHomeFragment.class, "words");
            tab(main, 4, R.id.rlShequ, HomeReadingFragment.class, "reading");
            tab(main, 5, R.id.rlMy, MyFragment.class, "my");

            // the next start: consent given, 英语 chosen: the boot advertisement with its countdown
            MainLodingActivity again = Host.launch(MainLodingActivity.class);
            Host.waitUntil("the boot advertisement", () -> Host.shows(again.getWindow().getDecorView(), "点击前往"));
            Host.settle();
            Host.snap(again, "12-launcher-boot-ad");
            Host.runFor(Duration.ofSeconds(4));
            MainActivity next = Host.follow(MainActivity.class);
            View home = Host.fragment(next, HomeNewViewPageFragment.class).getView();
            Host.waitUntil("the home tab", () -> Host.shows(home, "推荐"));
            Host.settle();
            Host.snap(next, "13-main-after-boot-ad");
        } finally {
            server.stop();
        }
    }

    /** Opens a main tab, lets it load what the stand-in serves, and saves it. */
    private static void tab(MainActivity main, int index, int tabId, Class<? extends Fragment> page, String name) throws Exception {
        if (index > 0) {
            Host.tap(main.findViewById(tabId));
        }
        Fragment fragment = Host.fragment(main, page);
        Host.waitUntil(name + " content", () -> fragment.getView() != null && Host.texts(fragment.getView()).size() > 3);
        for (int i = 0; i < 4; i++) {   // images and later pages of the answer
            Host.settle();
        }
        Host.snap(main, String.format("%02d-main-tab%d-%s", 6 + index, index, name));
    }
}

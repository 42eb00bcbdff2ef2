package com.cn.rendavan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.CustomActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.web.HtmlActivity;
import com.cn.rendavan.dialog.DialogBigGif;
import com.cn.rendavan.dialog.DialogImage;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.fragments.TikuFragment;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.fragments.fm.FmAiHomeNewFragment;
import com.cn.rendavan.home.HomeNewViewPageFragment;
import com.cn.rendavan.home.reading.HomeReadingFragment;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen: each of its six tabs shows what the stand-in serves for seed user 1
 * (英语), and the shell's update check, unread badge, pop-up ad and gift pack run against the
 * stand-in. The screen is started as the boot advertisement starts it (tabPostion 0). Needs port
 * 80 of 127.0.0.1 free (see Host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest extends StandInPerTest {

    private MainActivity main;

    @Before
    public void openMain() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void homeTabShowsCategoriesAndAreas() {
        tabShows(R.id.rlHome, HomeNewViewPageFragment.class, "推荐", "考试", "每日一句");
    }

    @Test
    public void aiAudioTabShowsAiTools() {
        tabShows(R.id.rlFm, FmAiHomeNewFragment.class, "单词跟读");
    }

    @Test
    public void questionBankTabShowsPapers() {
        tabShows(R.id.rlTiku, TikuFragment.class, "英语四级", "历年真题");
    }

    @Test
    public void wordsTabShowsWordBook() {
        tabShows(R.id.rlreword, WordHomeFragment.class, "四级核心词汇");
    }

    @Test
    public void readingTabShowsTodaysArticle() {
        tabShows(R.id.rlShequ, HomeReadingFragment.class, "How Sleep Shapes Memory");
    }

    @Test
    public void myTabShowsTheUser() {
        tabShows(R.id.rlMy, MyFragment.class, "林晓");
    }

    /** Update check: asked, and (the stand-in never has a newer version) no update screen. */
    @Test
    public void updateCheckFindsNoNewerVersion() {
        Host.waitUntil("the update check", () -> server.calls().stream().anyMatch(c -> c.contains("forceupdata.html")));
        Host.settle();
        Host.runFor(Duration.ofSeconds(1));
        assertNull(Host.startedScreen(CustomActivity.class));
    }

    /** Unread badge: user 1 has 2 unread messages, user 2 none. */
    @Test
    public void unreadBadgeFollowsUnreadMessages() {
        Host.waitUntil("the unread count", () -> server.calls().stream().anyMatch(c -> c.contains("getnewsnum")));
        Host.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNum).getVisibility());

        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity other = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View badge = other.findViewById(R.id.tvNum);
        Host.waitUntil("no badge for user 2", () -> badge.getVisibility() == View.GONE);
    }

    /** The pop-up ad shows 5 s after the main screen opens. */
    @Test
    public void popUpAdAfterFiveSeconds() {
        Host.waitUntil("the gift-pack answer", () -> server.calls().stream().anyMatch(c -> c.contains("getUserGiftpacks")));
        assertFalse(Host.shownDialog() instanceof DialogImage);   // a loading dialog may show meanwhile
        Host.runFor(Duration.ofSeconds(5));
        Host.waitUntil("the pop-up ad", () -> Host.shownDialog() instanceof DialogImage);
        Host.idleFor(Duration.ofMillis(40));   // a frame: the ad laid out
        View picture = Host.shownDialog().findViewById(R.id.iv_image);
        assertTrue("the picture takes the screen's width", picture.getWidth() > picture.getResources().getDisplayMetrics().widthPixels / 2);
    }

    /** The new-user gift pack shows after the seed's 60 s while the main screen is in front; tapping it opens the claim page. */
    @Test
    public void giftPackAfterSixtySeconds() {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(Host.app(), MainActivity.class);
        shadowOf((ActivityManager) Host.app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        Host.waitUntil("the gift-pack answer", () -> server.calls().stream().anyMatch(c -> c.contains("getUserGiftpacks")));
        Host.settle();
        Host.runFor(Duration.ofSeconds(55));
        // the pop-up ad's answer may come after the gift pack, so the gift is looked for among all shown dialogs
        assertNull(Host.showing(DialogBigGif.class));
        Host.runFor(Duration.ofSeconds(6));
        Dialog gift = Host.shownDialog(DialogBigGif.class);
        Host.idleFor(Duration.ofMillis(40));   // a frame: the dialog laid out
        View picture = gift.findViewById(R.id.iv_image);
        assertTrue("the gift's picture takes the screen's width", picture.getWidth() > picture.getResources().getDisplayMetrics().widthPixels / 2);
        Host.tap(picture);
        Intent claim = Host.startedScreen(HtmlActivity.class);
        assertNotNull(claim);
        assertEquals("1", claim.getStringExtra("giftpackid"));
    }

    private void tabShows(int tabId, Class<? extends Fragment> page, String... seedTexts) {
        if (tabId != R.id.rlHome) {
            Host.tap(main.findViewById(tabId));
        }
        Fragment fragment = Host.fragment(main, page);
        Host.waitUntil(page.getSimpleName() + " showing " + String.join(", ", seedTexts), () -> {
            View v = fragment.getView();
            if (v == null) {
                return false;
            }
            for (String t : seedTexts) {
                if (!Host.shows(v, t)) {
                    return false;
                }
            }
            return true;
        });
    }
}

/*
 * Checks that picking a study language from the home tab saves it and switches the home feed, both
 * for the signed-in user and after logging out. chooseLanguage opens MainActivity on tab 0 and
 * waits for the English feed. It then opens the language list from ivImage, taps a row and
 * confirms with tvOver, returning the home view so each test can wait for the new feed. Row 2
 * gives language id 3 in both tests; only the signed-in case also expects it on the server.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.home.HomeLanguageActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.home.HomeNewViewPageFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SpUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab's study language; the feed then shows that language's content. */
public class HomeLanguageTest extends StandInTest {

    @Before
    public void signedIn() {
        Account.returningUser();
    }

    /** From the home tab's language button, picks the language at that row and confirms; the home tab's view. */
    private static View chooseLanguage(int row) {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        // tabPostion 0 opens the home tab, so HomeNewViewPageFragment's view is the one read
        // below.
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View home = Host.fragment(main, HomeNewViewPageFragment.class).getView();
        Host.waitUntil("the English home feed", () -> Host.shows(home, "考试"));
        Account.tap(home.findViewById(R.id.ivImage));
        HomeLanguageActivity languages = Host.follow(HomeLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.recyclerview);
        // The list fills later and must hold more than row children before getChildAt(row) can be
        // tapped.
        Host.waitUntil("the languages", () -> list.getChildCount() > row);
        Account.tap(list.getChildAt(row));
        // A short run of the clock lets the row's selection take hold before tvOver confirms it.
        Host.runFor(Duration.ofMillis(100));
        Account.tap(languages.findViewById(R.id.tvOver));
        return home;
    }

    @Test
    public void choosingJapaneseShowsJapaneseContent() {
        View home = chooseLanguage(2);
        Account.toast("保存成功");
        assertEquals("3", SpUtil.getLId());
        // Signed in, the choice also reaches the users row for 12001 as tikulangid.
        assertEquals("3", Account.last(server, "users", "id", "12001").get("tikulangid").getAsString());
        Host.waitUntil("the Japanese home feed", () -> Host.shows(home, "日语入门课"));
    }

    @Test
    public void guestChoiceStaysOnTheDevice() {
        // Logging out first leaves only SpUtil's local value to assert; no server row is checked.
        User.logout(Host.app());
        View home = chooseLanguage(2);
        Account.toast("保存成功");
        assertEquals("3", SpUtil.getLId());
        Host.waitUntil("the Japanese home feed", () -> Host.shows(home, "日语入门课"));
    }
}

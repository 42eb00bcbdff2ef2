/*
 * Opens the hub and waits for its label to read 英语. It then taps the label, picks 日语 in
 * ShequChooseLanguageActivity and confirms with tvOver. Finally it checks that user 1's record
 * stores communitylid 2, and that the hub's label, 推荐 feed and tabs change to match.
 */
package com.cn.rendavan.shequtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequChooseLanguageActivity;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Test;

/** The community language chosen from the hub's label, stored for the member; the hub's label, tabs and feed follow it. */
public class LanguageTest extends TalkTest {

    @Test
    public void chosenLanguageIsStoredAndTheHubFollowsIt() throws Exception {
        ShequHomeFragment hub = hub();
        TextView language = hub.getView().findViewById(R.id.historydata);
        // The label is filled only after the hub loads, so the test waits for it before tapping.
        Host.waitUntil("the hub's language", () -> "英语".equals(language.getText().toString()));
        Host.tap(language);
        ShequChooseLanguageActivity choose = Host.follow(ShequChooseLanguageActivity.class);
        RecyclerView rows = choose.findViewById(R.id.recyclerview);
        Host.showsSoon(rows, "日语");
        Host.snap(choose, "talk-language");
        Host.tapText(rows, "日语");
        Host.runFor(Duration.ofMillis(100));   // the list redrawn with the choice
        Host.tap(choose.findViewById(R.id.tvOver));

        // has guards the read: a user record with no communitylid yet keeps the wait going instead
        // of throwing.
        Host.waitUntil("stored for the member", () -> "2".equals(stored("users", "id", "1").get(0).has("communitylid")
                ? stored("users", "id", "1").get(0).get("communitylid").getAsString() : ""));
        Host.waitUntil("the hub's label", () -> "日语".equals(language.getText().toString()));
        Host.showsSoon(hub.getView(), "五十音图终于背完了");   // the 日语 推荐 feed
        // 打卡 is one of the English hub's tabs, so it must be gone from xTablayout after the
        // switch.
        assertFalse("the English tabs gone", Host.shows(hub.getView().findViewById(R.id.xTablayout), "打卡"));
        Host.snap(hub.getActivity(), "talk-language-hub");
        assertEquals("日语", language.getText().toString());
    }
}

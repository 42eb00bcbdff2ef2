/*
 * Checks the hub's new-topic badge against a count worked out from the server's own records. It
 * then follows the badge to the 社区提醒 list, opens one topic and expects only that topic to lose its
 * new mark. The opening is seen as a talkbrowses record. The list updates once the topic screen's
 * result is delivered, which the test does by hand.
 */
package com.cn.rendavan.shequtalk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequTipActivity;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;

/** The hub's badge counts the topics the member has not opened; 社区提醒 lists them, a topic opened is no longer new. */
public class ReminderTest extends TalkTest {

    @Test
    public void newTopicsFromTheBadgeToATopic() throws Exception {
        ShequHomeFragment hub = hub();
        TextView badge = hub.getView().findViewById(R.id.tvNum);
        // The badge shows a plus sign and then the number of English topics. The expected text is
        // built from englishTopics, so it follows the seeded records rather than a fixed number.
        String all = "+" + englishTopics();
        Host.waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE && all.equals(badge.getText().toString()));
        Host.tap(hub.getView().findViewById(R.id.rlMess));
        ShequTipActivity tips = Host.follow(ShequTipActivity.class);
        RecyclerView list = tips.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, Host.row(list, "四级备考").findViewById(R.id.llNew).getVisibility());
        Host.snap(tips, "talk-reminders");

        Host.tap(Host.row(list, "四级备考"));
        ShequHuatiDetialActivity topic = Host.next(ShequHuatiDetialActivity.class);
        // Tapping the row passes the topic's id, 22101, as the intent's id extra.
        assertEquals("22101", topic.getIntent().getStringExtra("id"));
        Host.waitUntil("the topic opened", () -> stored("talkbrowses", "talkid", "22101").size() == 1);
        // Robolectric does not return from the topic screen by itself. A cancelled result with no
        // data is fed back to the list, and the test expects the list to refresh on it.
        shadowOf(tips).receiveResult(new Intent(tips, ShequHuatiDetialActivity.class), Activity.RESULT_CANCELED, null);
        Host.waitUntil("no longer new", () -> Host.row(list, "四级备考").findViewById(R.id.llNew).getVisibility() == View.GONE);
        // A topic that was not opened keeps its new mark.
        assertEquals(View.VISIBLE, Host.row(list, "每日口语").findViewById(R.id.llNew).getVisibility());
    }

    /** The stand-in's topics of 英语 (subject 1): under the topic categories of its hub tabs. */
    private static int englishTopics() {
        // Three lookups are chained: hub tabs with subjectid 1, then topic categories whose tabid
        // is one of those tabs, then topics whose catid is one of those categories.
        java.util.Set<String> tabs = new java.util.HashSet<>();
        java.util.Set<String> cats = new java.util.HashSet<>();
        server.records("communitycats").forEach(c -> {
            if ("1".equals(c.getAsJsonObject().get("subjectid").getAsString())) {
                tabs.add(c.getAsJsonObject().get("id").getAsString());
            }
        });
        server.records("shequtalkcats").forEach(c -> {
            if (tabs.contains(c.getAsJsonObject().get("tabid").getAsString())) {
                cats.add(c.getAsJsonObject().get("id").getAsString());
            }
        });
        // Each matching topic counts once. For example, with categories 5 and 6 found and topics
        // in categories 5, 5 and 9, n ends at 2.
        int n = 0;
        for (com.google.gson.JsonElement t : server.records("shequtalks")) {
            n += cats.contains(t.getAsJsonObject().get("catid").getAsString()) ? 1 : 0;
        }
        return n;
    }
}

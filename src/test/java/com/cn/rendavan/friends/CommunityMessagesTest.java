/*
 * Signs in as a returning user and follows community messages in two ways. From My's message
 * kinds, the community row leads to the received tab; listing marks message 27001 read, and a
 * reply typed in the reply dialog must be stored with userid 2 and uid 1. The sent tab then shows
 * that reply and an earlier post. From my page, the unread badge opens a list holding only the
 * unread question and marks it read. Opening my page again after the posts list has been fetched a
 * second time must show no badge.
 */
package com.cn.rendavan.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.MessToSeeActivity;
import com.cn.rendavan.activitys.shequ.ShequMessageActivity;
import com.cn.rendavan.activitys.shequ.ShequReceivedActivity;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.fragments.shequ.ShequDynamicAllFragment;
import com.cn.rendavan.fragments.shequ.ShequIssueFragment;
import com.cn.rendavan.fragments.shequ.ShequReceivedFragment;
import com.cn.rendavan.my.MyTabTest;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Community messages from My's messages (received and sent, a reply stored), and the unread ones from my page's badge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityMessagesTest extends CommunityPages {

    @Test
    public void receivedSentAndAReply() throws Exception {
        Host.returningUser();
        MessToSeeActivity kinds = MyTabTest.openFromMyTab(R.id.myself_pushButton, MessToSeeActivity.class);
        ListView grid = kinds.findViewById(R.id.datalistview);
        // A one-element array holds the found row, because the wait's lambda cannot assign a local
        // variable; the value survives between polls.
        View[] row = new View[1];
        Host.waitUntil("the community messages row", () -> {
            // Only the ListView's laid-out children are scanned; if several show 圈子消息, the last
            // one wins.
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (Host.shows(grid.getChildAt(i), "圈子消息")) {
                    row[0] = grid.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        // The community row previews the question text before it is opened.
        assertTrue(Host.shows(row[0], "请问每天背单词用什么方法？"));
        Host.tap(row[0]);
        ShequMessageActivity messages = Host.follow(ShequMessageActivity.class);

        ShequReceivedFragment received = Host.fragment(messages, ShequReceivedFragment.class);
        RecyclerView list = received.getView().findViewById(R.id.recyclerview);
        // The question's row is kept so that its reply button can be tapped later; the second
        // lookup only checks that the like is also listed.
        View question = Host.row(list, "请问每天背单词用什么方法？");
        Host.row(list, "点赞了我的动态");
        assertEquals("1", record("messages", "27001").get("isread").getAsString());   // listed: read
        Host.snap(messages, "friends-messages-received");

        // Replying starts from the question row's own tvReceived view, which opens the reply
        // dialog.
        Host.tap(question.findViewById(R.id.tvReceived));
        HuiFuDialog reply = Host.shownDialog(HuiFuDialog.class);
        ((EditText) reply.findViewById(R.id.inputDialog_ET)).setText("用间隔重复，每天复习旧词");
        Host.tap(reply.findViewById(R.id.tv_ok));
        // Only the first stored message containing the reply text is judged: it passes when its
        // userid is 2 and its uid is 1, and a mismatch returns false for that poll without looking
        // further.
        Host.waitUntil("the reply stored for its sender", () -> {
            for (JsonElement m : server.records("messages")) {
                if (m.toString().contains("用间隔重复，每天复习旧词")) {
                    return "2".equals(m.getAsJsonObject().get("userid").getAsString()) && "1".equals(m.getAsJsonObject().get("uid").getAsString());
                }
            }
            return false;
        });

        // The second tab is tapped through its TabLayout view, and the pager is left to come to
        // rest before the sent fragment is looked up.
        Host.tap(((com.google.android.material.tabs.TabLayout) messages.findViewById(R.id.tabs_collect)).getTabAt(1).view);
        Host.comeToRest(messages.findViewById(R.id.view_pager_collect));
        ShequIssueFragment sent = Host.fragment(messages, ShequIssueFragment.class);
        Host.waitUntil("the sent tab's list", () -> sent.getView() != null && sent.getView().findViewById(R.id.recyclerview) != null);
        RecyclerView sentList = sent.getView().findViewById(R.id.recyclerview);
        // The stored reply shows in the sent list prefixed with 回复@ and the name of the person
        // replied to.
        Host.row(sentList, "回复@周一鸣：用间隔重复，每天复习旧词");
        Host.row(sentList, "坚持就是胜利！");
        Host.snap(messages, "friends-messages-sent");
    }

    @Test
    public void unreadFromMyPageAreReadOnce() throws Exception {
        Host.returningUser();
        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlDynamic, HomePagePersonalActivity.class);
        ShequDynamicAllFragment all = page(page, ShequDynamicAllFragment.class);
        // The badge counts one new message; tapping its rlNum view opens the unread list.
        Host.waitUntil("the unread badge", () -> Host.shows(all.getView(), "1条新消息"));
        Host.tap(all.getView().findViewById(R.id.rlNum));
        ShequReceivedActivity unread = Host.follow(ShequReceivedActivity.class);
        RecyclerView list = unread.findViewById(R.id.recyclerview);
        Host.row(list, "请问每天背单词用什么方法？");
        assertEquals(1, list.getAdapter().getItemCount());   // the read like stays out
        Host.snap(unread, "friends-messages-unread");
        // Opening the unread list also marks message 27001 read, so it is read whichever way it
        // was opened.
        assertEquals("1", record("messages", "27001").get("isread").getAsString());

        // My page is opened a second time so that its badge is computed again from the stored read
        // state.
        HomePagePersonalActivity again = MyTabTest.openFromMyTab(R.id.rlDynamic, HomePagePersonalActivity.class);
        ShequDynamicAllFragment after = page(again, ShequDynamicAllFragment.class);
        // Calls are counted across both openings, so two or more getMyCommunityDynamicsList calls
        // mean the second page has fetched its posts.
        Host.waitUntil("my posts again", () -> server.calls().stream().filter(c -> c.contains("getMyCommunityDynamicsList")).count() >= 2);
        Host.settle();
        // Checking for the bare 条新消息 covers a badge with any count, not just 1.
        assertFalse(Host.shows(after.getView(), "条新消息"));
    }
}

/*
 * Lists the user's message kinds, one row for each kind, and follows each row. The first test
 * waits for all 10 kinds and reads the 单词反馈 row and its latest reply. It opens
 * WordBackListActivity with type 5 and waits until message 15001 is stored as read. The second
 * test walks four reply kinds, with types 1 to 4, checking that each page shows the reply and its
 * heading, and waits for all four messages to be marked read. It then taps the FM, community and
 * report rows and checks which screen class each one starts. kindRow finds a row by its label, so
 * that test does not depend on where the row sits.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmEvaluateChangeActivity;
import com.cn.rendavan.activitys.fm.FmFeedBackActivity;
import com.cn.rendavan.activitys.my.MessToReportActivity;
import com.cn.rendavan.activitys.my.MessToSeeActivity;
import com.cn.rendavan.activitys.my.WordBackListActivity;
import com.cn.rendavan.activitys.shequ.ShequMessageActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My messages from the My tab, one row a kind with its unread count; the word feedback read (and marked read). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest extends StandInClass {

    @Test
    public void messageKindsAndWordFeedback() throws Exception {
        Host.returningUser();
        MessToSeeActivity kinds = MyTabTest.openFromMyTab(R.id.myself_pushButton, MessToSeeActivity.class);
        ListView list = kinds.findViewById(R.id.datalistview);
        // The count must be exactly 10: a kind added or removed elsewhere changes it and stops
        // this wait from ever being met.
        Host.waitUntil("the message kinds", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Waiting for the rows to be laid out keeps getChildAt(1) and getChildAt(2) from returning
        // null.
        Host.waitUntil("the rows laid out", () -> list.getChildCount() > 2);
        // The fixed index depends on the row order: the community messages first, then the word
        // feedback, then the system notices.
        View words = list.getChildAt(1);   // after the community messages (seed-friends)
        assertTrue(Host.shows(words, "单词反馈"));
        assertTrue(Host.shows(words, "李老师回复了您:abandon 的例句已按你的反馈更正"));
        assertTrue(Host.shows(list.getChildAt(2), "系统通知"));
        Host.snap(kinds, "my-messages");
        assertTrue("a kind is a short row (icon beside its name and message), not half the screen",
                words.getHeight() < 100 * words.getResources().getDisplayMetrics().density);

        Host.tap(words);
        Intent next = Host.startedScreen(WordBackListActivity.class);
        // The kind is passed as the type extra; word feedback is 5, and the other reply kinds
        // below use 1 to 4.
        assertEquals(5, next.getIntExtra("type", 0));
        WordBackListActivity feedback = Robolectric.buildActivity(WordBackListActivity.class, next).setup().get();
        Host.waitUntil("the word feedback", () -> Host.shows(feedback.findViewById(android.R.id.content), "abandon 的例句已按你的反馈更正"));
        Host.snap(feedback, "my-word-feedback");
        // The plain text check needs record 15001 to exist for user 1 with type 5. The regex
        // cannot cross a closing brace, so it looks only inside that one record and rejects an
        // isread of "0" there.
        Host.waitUntil("marked read", () -> server.records("messages").toString().contains("\"id\":\"15001\",\"userid\":\"1\",\"type\":\"5\"")
                && !server.records("messages").toString().matches(".*\"id\":\"15001\"[^}]*\"isread\":\"0\".*"));
    }

    /** The other kinds: live, course, question-bank note and question-bank feedback replies each list on their page; FM, community and report rows open their screens. */
    @Test
    public void eachKindOpensItsPage() throws Exception {
        Host.returningUser();
        MessToSeeActivity kinds = Robolectric.buildActivity(MessToSeeActivity.class).setup().get();
        ListView list = kinds.findViewById(R.id.datalistview);
        Host.waitUntil("the message kinds", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Each entry is the expected type extra, the heading on the page, and the reply text shown
        // both on the row and on the page.
        String[][] replies = {{"1", "直播反馈", "直播回放已上传，课后可以反复看"}, {"2", "课程反馈", "第2讲的短对话技巧要多练几遍"},
                {"3", "题库反馈", "你的笔记很清楚，第三人称单数确实容易忘"}, {"4", "题库反馈", "这道题的解析已补充，感谢反馈"}};
        for (int i = 0; i < replies.length; i++) {
            // The labels array lines up with replies: label i is the row whose reply is
            // replies[i].
            View row = kindRow(list, new String[]{"直播评论", "课程评论", "题库笔记", "题库反馈"}[i]);
            assertTrue(Host.shows(row, replies[i][2]));
            Host.tap(row);
            Intent next = Host.startedScreen(WordBackListActivity.class);
            // The order of the entries matches the order of the types: 直播评论 is 1, and so on up to
            // 题库反馈 at 4.
            assertEquals(Integer.parseInt(replies[i][0]), next.getIntExtra("type", 0));
            WordBackListActivity page = Robolectric.buildActivity(WordBackListActivity.class, next).setup().get();
            Host.showsSoon(page.findViewById(android.R.id.content), replies[i][2]);
            assertTrue(Host.shows(page.findViewById(android.R.id.content), replies[i][1]));
            // Only the live kind is also checked for its row count, two, and has a snapshot taken.
            if (i == 0) {
                androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.recyclerview);
                assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
                Host.snap(page, "my-messages-live");
            }
        }
        // These are the four replies opened in the loop; the wait ends only once each of them has
        // isread "1".
        Host.waitUntil("the replies marked read", () -> java.util.stream.StreamSupport.stream(server.records("messages").spliterator(), false)
                .map(m -> m.getAsJsonObject()).filter(m -> java.util.List.of("15003", "15005", "15006", "15007").contains(m.get("id").getAsString()))
                .allMatch(m -> "1".equals(m.get("isread").getAsString())));
        Class<?>[] screens = {FmEvaluateChangeActivity.class, FmFeedBackActivity.class, ShequMessageActivity.class, MessToReportActivity.class};
        String[] labels = {"FM评论", "FM反馈", "圈子消息", "举报中心"};
        for (int i = 0; i < screens.length; i++) {
            Host.tap(kindRow(list, labels[i]));
            // getNextStartedActivity takes the next intent off the list as it returns it, so each
            // pass reads the intent from its own tap.
            Intent next = org.robolectric.Shadows.shadowOf(kinds).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    /** The list's shown row of the kind that the label names (other areas' seeds add kinds too), scrolled to. */
    private static View kindRow(ListView list, String label) {
        return Host.row(list, label);
    }
}

/*
 * Tests comments and replies from start to finish. A control is tapped to open the HuiFuDialog
 * box, answer types and sends, and then the communitycomments records (read with stored) and the
 * visible text are checked. The first test shows an empty comment being refused and a feed comment
 * being stored. The second opens an article's comments, replies inside a comment's thread and
 * deletes that reply. The third builds a thread long enough to need a second page and inspects the
 * request for that page.
 */
package com.cn.rendavan.shequtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequCommentListActivity;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Comments from the feed (HuiFuDialog), an article's comments and a comment's reply thread (ShequCommentListActivity). */
public class CommentsTest extends TalkTest {

    @Test
    public void commentFromTheFeedIsStoredAndShown() throws Exception {
        ShequTuijianFragment tab = feed();
        RecyclerView feed = list(tab);
        View post = Host.row(feed, "我的四级备考经验分享");
        // The count is taken before any tap, so the test can show that an empty send adds nothing.
        int before = stored("communitycomments", "contentid", "9001").size();

        Host.tap(post.findViewById(R.id.llPinglunwz));
        // An empty answer gives a toast and no record. The box is opened again below before the
        // real comment is typed.
        answer("");
        assertEquals("写点什么！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored("communitycomments", "contentid", "9001").size());

        Host.tap(post.findViewById(R.id.llPinglunwz));
        Host.snap(tab.getActivity(), "talk-comment-box");
        answer("这个方法我也试过，很有效");
        Host.waitUntil("the comment stored", () -> stored("communitycomments", "txt", "这个方法我也试过，很有效").size() == 1);
        JsonObject c = stored("communitycomments", "txt", "这个方法我也试过，很有效").get(0);
        assertEquals("9001", c.get("contentid").getAsString());
        // The comment is stored against content 9001 and user 1, the member signed in by signIn.
        assertEquals("1", c.get("uid").getAsString());
        Host.showsSoon(feed, "这个方法我也试过，很有效");
    }

    @Test
    public void replyThreadOfAnArticlesComment() throws Exception {
        ShequTuijianFragment tab = feed();
        Host.tap(Host.row(list(tab), "我的四级备考经验分享"));
        ShequArticleDetialActivity article = Host.next(ShequArticleDetialActivity.class);
        RecyclerView comments = article.findViewById(R.id.recyclerViewPinglun);
        Host.showsSoon(comments, "每天50个单词怎么安排复习？");
        Host.showsSoon(comments, "早上新词，晚上复习前一天的");
        Host.snap(article, "talk-article-comments");

        Host.tapText(comments, "早上新词，晚上复习前一天的");
        ShequCommentListActivity thread = Host.next(ShequCommentListActivity.class);
        View screen = thread.findViewById(android.R.id.content);
        // Before the new reply, the thread reads 1条回复 and also shows the other comment's text.
        Host.showsSoon(screen, "1条回复");
        assertTrue(Host.shows(screen, "每天50个单词怎么安排复习？"));
        Host.tap(thread.findViewById(R.id.rlBottom));
        answer("谢谢，我试试");
        Host.showsSoon(thread.findViewById(R.id.recyclerviewTop), "谢谢，我试试");
        Host.snap(thread, "talk-reply-thread");
        JsonObject reply = stored("communitycomments", "txt", "谢谢，我试试").get(0);
        // The reply is stored with fid 26001, the same id checked again at the end. It also
        // carries the article's contentid 9001 and a pinfo object with a name.
        assertEquals("26001", reply.get("fid").getAsString());
        assertEquals("9001", reply.get("contentid").getAsString());
        assertEquals("周一鸣", reply.getAsJsonObject("pinfo").get("name").getAsString());

        // my own reply deleted from its row's more sheet
        Host.tap(Host.row(thread.findViewById(R.id.recyclerviewTop), "谢谢，我试试").findViewById(R.id.ivDialog));
        Host.tap(Host.shownDialog(SheuquMoreDialog.class).findViewById(R.id.llDetial));
        Host.tap(Host.shownDialog(CommomDialog.class).findViewById(R.id.submit));
        Host.waitUntil("the reply deleted", () -> stored("communitycomments", "txt", "谢谢，我试试").isEmpty());
        Host.waitUntil("gone from the thread", () -> !Host.shows(thread.findViewById(R.id.recyclerviewTop), "谢谢，我试试"));
        // Deleting the reply must remove only the reply: the record with id 26001 must still be
        // stored.
        assertEquals(1, stored("communitycomments", "id", "26001").size());
    }

    /** A thread of more than a page (11 replies to 林晓's comment on 口语练习打卡第30天): its second page asks for the first page's level. */
    @Test
    public void laterPageOfAThreadKeepsItsLevel() throws Exception {
        RecyclerView feed = list(feed());
        Host.tap(Host.row(feed, "口语练习打卡第30天"));
        ShequArticleDetialActivity article = Host.next(ShequArticleDetialActivity.class);
        // tvHuati on the comment's row opens the reply box. The first reply is stored under fid
        // 26003.
        Host.tap(Host.row(article.findViewById(R.id.recyclerViewPinglun), "坚持打卡，一起加油").findViewById(R.id.tvHuati));
        answer("第1天打卡");
        Host.waitUntil("reply 1 stored", () -> stored("communitycomments", "fid", "26003").size() == 1);
        // The article is left and reopened so that its comment list loads again and shows the new
        // reply, which is then tapped to open the thread.
        Host.tap(article.findViewById(R.id.title_backIcon));
        Host.tap(Host.row(feed, "口语练习打卡第30天"));
        RecyclerView comments = Host.next(ShequArticleDetialActivity.class).findViewById(R.id.recyclerViewPinglun);
        Host.showsSoon(comments, "第1天打卡");
        Host.tapText(comments, "第1天打卡");
        ShequCommentListActivity first = Host.next(ShequCommentListActivity.class);
        // Replies 2 to 11 are sent from the thread. Each one waits until the stored count for fid
        // 26003 reaches n before the next is typed, which gives 11 replies in all.
        for (int i = 2; i <= 11; i++) {
            // n copies i so that the lambdas capture a value that never changes.
            int n = i;
            Host.tap(first.findViewById(R.id.rlBottom));
            answer("第" + n + "天打卡");
            Host.waitUntil("reply " + n + " stored", () -> stored("communitycomments", "fid", "26003").size() == n);
        }
        // The thread is left and reopened so that a new one loads all the replies from the server.
        Host.tap(first.findViewById(R.id.title_backIcon));
        Host.tapText(comments, "第1天打卡");
        ShequCommentListActivity thread = Host.next(ShequCommentListActivity.class);
        RecyclerView replies = thread.findViewById(R.id.recyclerviewTop);
        Host.showsSoon(thread.findViewById(android.R.id.content), "10条回复");
        // The test expects this scroll to the last loaded row to cause the page-2 request looked
        // for below.
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);   // to the end, as a thumb would
        Host.showsSoon(replies, "第11天打卡");
        // Finds the first logged detail-list call with page "2". get() fails the test if no such
        // call was made.
        String second = server.calls().stream().filter(c -> c.contains("getCommunityIndexCommentDetailsList") && c.contains("\"page\":\"2\"")).findFirst().get();
        // The whole request is the assertion message, so a failure shows the level that was
        // actually sent.
        assertTrue(second, second.contains("\"level\":\"1\""));
    }
}

/*
 * Drives the 推荐 feed's row controls and checks each action in two places: in the server's records,
 * read through stored, and on screen once the list has stopped animating. The first test likes an
 * article, finds the liker in the article's like list, takes the like back, then shares to WeChat
 * and expects one repost record and a repost count of 1. The second hides and then deletes the
 * member's own article. The third checks that the more sheet for someone else's article offers a
 * report.
 */
package com.cn.rendavan.shequtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;

/** Like and unlike, share to WeChat (a repost), hide and delete one's own article, from the feed's rows. */
public class ActionsTest extends TalkTest {

    @Test
    public void likeAndShareAnotherMembersArticle() throws Exception {
        RecyclerView feed = list(feed());
        View post = settledRow(feed, "口语练习打卡第30天");
        TextView likes = post.findViewById(R.id.tvDianzanwz);
        // The like count starts at 5. One tap must show 6, and a second tap must leave no like
        // records for content 9002.
        assertEquals("5", likes.getText().toString());

        Host.tap(post.findViewById(R.id.llDianzanwz));
        Host.waitUntil("the like stored", () -> stored("communitylikes", "contentid", "9002").size() == 1);
        // The row is looked up again inside the wait rather than reusing post. A changed row is
        // bound anew while its old view fades, so reading the old TextView could keep showing 5.
        Host.waitUntil("the like shown", () -> "6".equals(((TextView) settledRow(feed, "口语练习打卡第30天").findViewById(R.id.tvDianzanwz)).getText().toString()));
        // Waits for the list to settle once more before tapping by text, so the tap lands on the
        // current row and not on a fading one.
        settledRow(feed, "口语练习打卡第30天");
        Host.tapText(feed, "口语练习打卡第30天");
        ShequArticleDetialActivity article = Host.next(ShequArticleDetialActivity.class);
        Host.tap(article.findViewById(R.id.llGather));
        // The article's like list must name the signed-in member, so the like is tied to user 1
        // and is not only counted.
        Host.showsSoon(article.findViewById(R.id.recyclerViewdianzan), "林晓");
        // Back on the feed, the same like control turns the like off. settledRow again avoids
        // tapping a stale view.
        Host.tap(settledRow(feed, "口语练习打卡第30天").findViewById(R.id.llDianzanwz));
        Host.waitUntil("the like taken back", () -> stored("communitylikes", "contentid", "9002").isEmpty());

        // WeChat is installed before the share sheet opens, so that its WeChat choice can be
        // followed into WeChat's package.
        weChatInstalled();
        Host.tap(settledRow(feed, "口语练习打卡第30天").findViewById(R.id.llZhaunfawz));
        ShequShapeDialog share = Host.shownDialog(ShequShapeDialog.class);
        Host.tap(share.findViewById(R.id.layer_wx));
        Host.waitUntil("the share sent to WeChat", () -> {
            // getNextStartedActivity takes one queued start per call, so polling it inside the
            // wait checks the started activities in turn until one belongs to WeChat.
            Intent next = shadowOf(Host.app()).getNextStartedActivity();
            return next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName());
        });
        Host.waitUntil("the repost stored", () -> stored("communityreposts", "contentid", "9002").size() == 1);
        // After this one share, the post's repostnum, read as a string, must be exactly 1.
        assertEquals("1", stored("posts", "id", "9002").get(0).get("repostnum").getAsString());
    }

    @Test
    public void hideThenDeleteMyOwnArticle() throws Exception {
        ShequTuijianFragment tab = feed();
        RecyclerView feed = list(tab);
        Host.tap(settledRow(feed, "我的四级备考经验分享").findViewById(R.id.iv_morewz));
        SheuquMoreDialog more = Host.shownDialog(SheuquMoreDialog.class);
        // The report entry is hidden on the member's own article, and the snapshot records that
        // sheet.
        assertEquals(View.GONE, more.findViewById(R.id.llReport).getVisibility());
        Host.snap(tab.getActivity(), "talk-more-mine");
        Host.tap(more.findViewById(R.id.llShow));
        // Hiding is stored as ishide "1" on post 9001. The row then shows its hide mark once it is
        // redrawn.
        Host.waitUntil("hidden", () -> "1".equals(stored("posts", "id", "9001").get(0).get("ishide").getAsString()));
        Host.waitUntil("marked hidden", () -> settledRow(feed, "我的四级备考经验分享").findViewById(R.id.ivhide).getVisibility() == View.VISIBLE);

        Host.tap(settledRow(feed, "我的四级备考经验分享").findViewById(R.id.iv_morewz));
        // The llDetial entry asks for a delete, and the post is removed only after CommomDialog's
        // submit is tapped.
        Host.tap(Host.shownDialog(SheuquMoreDialog.class).findViewById(R.id.llDetial));
        CommomDialog confirm = Host.shownDialog(CommomDialog.class);
        Host.tap(confirm.findViewById(R.id.submit));
        Host.waitUntil("deleted", () -> stored("posts", "id", "9001").isEmpty());
        Host.waitUntil("gone from the feed", () -> !Host.shows(feed, "我的四级备考经验分享"));
        // Deleting one article must leave the other member's article in the feed.
        assertTrue(Host.shows(feed, "口语练习打卡第30天"));
    }

    /** Another member's article offers a report, not delete or hide. */
    @Test
    public void othersArticleCannotBeDeleted() {
        RecyclerView feed = list(feed());
        Host.tap(settledRow(feed, "口语练习打卡第30天").findViewById(R.id.iv_morewz));
        SheuquMoreDialog more = Host.shownDialog(SheuquMoreDialog.class);
        // This is the reverse of the own-article case: report is offered, and delete is gone.
        assertEquals(View.VISIBLE, more.findViewById(R.id.llReport).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.llDetial).getVisibility());
    }

    /**
     * WeChat on the device, signed with WeChat's certificate: the served SDK (asked with its signature check on, as
     * ShareUtils asks) sends only to that; the certificate is read from the SDK's own class.
     */
    private static void weChatInstalled() throws Exception {
        Host.weChatSignedInstalled();
    }
}

/*
 * Drives the topics tab and topic pages under Robolectric. It covers choosing a category and then
 * a topic, the layout of a topic page on a fixed 360x640dp screen, following and unfollowing,
 * narrowing posts by tag, an empty tag, and a long press on a post's text. follows counts the
 * backend's contentfollows records, which the follow and unfollow steps wait on. Some topic pages
 * are built straight from an intent with the clock held and a returning user; others are reached
 * through the hub.
 */
package com.cn.rendavan.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequHuatiDetialFragment;
import com.cn.rendavan.fragments.shequ.ShequHuatiFragment;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The topics tab (categories and their topics), a topic's page with its posts, following it and unfollowing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShequTopicTest extends StandInPerClass {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void topicPageListsItsPostsAndFollowIsStored() throws Exception {
        ShequHomeFragment hub = Hub.open();
        ShequHuatiFragment topics = Hub.tab(hub, "话题", ShequHuatiFragment.class);
        // right lists the topics of the chosen category, so each topic tap below comes after the
        // category tap it belongs to.
        RecyclerView right = topics.getView().findViewById(R.id.recyclerViewhauti);
        Host.showsSoon(right, "每日口语");
        Host.tap(Host.row(topics.getView().findViewById(R.id.recyclerViewLanguage), "兴趣"));
        Host.tap(Host.row(right, "日剧台词"));   // a topic with no tags: all its posts
        Host.showsSoon(Host.next(ShequHuatiDetialActivity.class).findViewById(R.id.viewpagerdata), "日剧里学到的一句");
        Host.tap(Host.row(topics.getView().findViewById(R.id.recyclerViewLanguage), "学习交流"));
        Host.tap(Host.row(right, "我的学习方法"));   // a topic with no notice: no notice band, no "0"
        ShequHuatiDetialActivity plain = Host.next(ShequHuatiDetialActivity.class);
        Host.showsSoon(plain.findViewById(R.id.tvTitle), "我的学习方法");
        Host.snap(plain, "shequ-topic-no-notice");
        // isShown is false when the band or any ancestor is hidden, so a notice-less topic must
        // hide it altogether.
        assertFalse("a notice band", plain.findViewById(R.id.tvGg).isShown());
        Host.tap(Host.row(topics.getView().findViewById(R.id.recyclerViewLanguage), "考试"));
        Host.tap(Host.row(right, "四级备考"));

        ShequHuatiDetialActivity topic = Host.next(ShequHuatiDetialActivity.class);
        TextView follow = topic.findViewById(R.id.tvFace);
        Host.showsSoon(topic.findViewById(R.id.tvContent), "2篇内容");
        Host.showsSoon(topic.findViewById(R.id.viewpagerdata), "分享一个背单词");
        Host.showsSoon(topic.findViewById(R.id.llGg), "本话题禁止发布广告，违者删帖");
        Host.snap(topic, "shequ-topic");
        View pager = topic.findViewById(R.id.viewpagerdata);
        android.graphics.Rect posts = new android.graphics.Rect();
        pager.getGlobalVisibleRect(posts);
        // The pager must show more than a third of the root view's height. With a 1280 px root,
        // for example, that means more than 426 px.
        assertTrue("the posts get " + posts.height() + " px", posts.height() > pager.getRootView().getHeight() / 3);
        assertEquals("+ 关注", follow.getText().toString());
        // The screen's texts must not include 查看 anywhere.
        assertFalse("no 查看 that nothing takes", Host.texts(topic.getWindow().getDecorView()).contains("查看"));

        Host.tap(follow);
        // follows() must reach 1 and then 0, so follow and unfollow each change the stored records
        // by one.
        Host.waitUntil("the follow stored", () -> follows() == 1);
        Host.showsSoon(follow, "已关注");
        Host.tap(follow);
        Host.waitUntil("the follow removed", () -> follows() == 0);
        Host.showsSoon(follow, "+ 关注");

        // Swipes up by 80% of the pager's height, which should drag the header out of view.
        Host.swipe(pager, 0, -pager.getHeight() * 0.8f);
        Host.snap(topic, "shequ-topic-dragged");
        // Equal tops of cl and tabs mean the tabs have moved up to where the header's container
        // starts.
        assertEquals("the header dragged away", Host.onScreen(topic.findViewById(R.id.cl)).top, Host.onScreen(topic.findViewById(R.id.tabs)).top);
    }

    /** The topics screen of route 30 (the feed's banner); a topic's tags narrow its posts to the tag's (the first tag at first). */
    @Test
    public void tagNarrowsTheTopicsPosts() {
        ShequHomeFragment hub = Hub.open();
        RecyclerView feed = Hub.page(hub, ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        Hub.tapBanner(feed, 2);
        ShequHuatiActivity all = Host.next(ShequHuatiActivity.class);
        Host.tap(Host.row(all.findViewById(R.id.recyclerViewhauti), "四级备考"));
        ShequHuatiDetialActivity topic = Host.next(ShequHuatiDetialActivity.class);
        RecyclerView tags = topic.findViewById(R.id.recyclerviewTag);
        // Both halves are checked: the first tag's post must be shown and the 听力 post absent. The
        // second wait swaps the two.
        Host.waitUntil("only the first tag's (词汇) post", () -> Host.shows(topic.findViewById(R.id.viewpagerdata), "分享一个背单词")
                && !Host.shows(topic.findViewById(R.id.viewpagerdata), "晨读打卡第12天"));
        Host.tap(Host.row(tags, "听力"));
        Host.waitUntil("only the 听力 post", () -> Host.shows(topic.findViewById(R.id.viewpagerdata), "晨读打卡第12天")
                && !Host.shows(topic.findViewById(R.id.viewpagerdata), "分享一个背单词"));
    }

    /** A tag with no posts yet empties the topic's list: none of the tag chosen before stays. */
    @Test
    public void tagWithNoPostsEmptiesTheList() {
        Host.holdClock();
        Host.returningUser();
        // Same topic id and tagId as the expired-login test, built directly rather than through
        // the hub.
        Intent intent = new Intent(Host.app(), ShequHuatiDetialActivity.class).putExtra("id", "22101").putExtra("tagId", "22101");
        ShequHuatiDetialActivity topic = Robolectric.buildActivity(ShequHuatiDetialActivity.class, intent).setup().get();
        View posts = topic.findViewById(R.id.viewpagerdata);
        Host.showsSoon(posts, "分享一个背单词");
        Host.tap(Host.row(topic.findViewById(R.id.recyclerviewTag), "阅读"));
        // Checking that the earlier post is gone, as well as that the empty text shows, catches a
        // list that adds the placeholder but keeps its old rows.
        Host.waitUntil("the empty list", () -> Host.shows(posts, "暂无数据") && !Host.shows(posts, "分享一个背单词"));
    }

    /** A long press on a post's text on the topic page shows the copy popup and opens no post page. */
    @Test
    public void longPressOnAPostCopiesWithoutOpeningIt() {
        RecyclerView feed = Hub.page(Hub.open(), ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        Hub.tapBanner(feed, 2);
        Host.tap(Host.row(Host.next(ShequHuatiActivity.class).findViewById(R.id.recyclerViewhauti), "四级备考"));
        ShequHuatiDetialActivity topic = Host.next(ShequHuatiDetialActivity.class);
        RecyclerView posts = Host.fragment(topic, ShequHuatiDetialFragment.class).getView().findViewById(R.id.recyclerview);
        Rect text = Host.onScreen(Host.row(posts, "分享一个背单词").findViewById(R.id.expandTextView));
        // The press is held 800 ms between DOWN and UP at the same point. That is longer than
        // Android's default long-press timeout, so the text sees a long press rather than a tap.
        Host.touch(topic, MotionEvent.ACTION_DOWN, text.centerX(), text.centerY());
        Host.runFor(Duration.ofMillis(800));
        Host.touch(topic, MotionEvent.ACTION_UP, text.centerX(), text.centerY());
        // getLatestPopupWindow returns the last popup the app showed, and its content must show
        // 复制.
        Host.showsSoon(org.robolectric.Shadows.shadowOf(Host.app()).getLatestPopupWindow().getContentView(), "复制");
        // No post screen was started, so the long press did not also count as a tap.
        assertNull(Host.startedScreen(ShequDynamicDetialActivity.class));
    }

    private static int follows() {
        // Counts every stored follow, whatever its content id.
        return server.records("contentfollows").size();
    }
}

package com.cn.rendavan.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequListActivity;
import com.cn.rendavan.fragments.shequ.ShequCardFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicAllFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicFaceFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicMyArticleFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicMyPostFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicOtherAllFragment;
import com.cn.rendavan.fragments.shequ.ShequFaceFragment;
import com.cn.rendavan.fragments.shequ.ShequOtherCardFragment;
import com.cn.rendavan.my.MyTabTest;
import com.cn.rendavan.start.Host;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My page (card, my posts and articles), what I follow, another member's page from an avatar (my own opens my page), with the age from the member's birth date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends CommunityPages {

    @Test
    public void myCardPostsAndArticles() throws Exception {
        Host.returningUser();
        // rlDynamic opens my page on its dynamics; the 全部 list must hold both my articles and my
        // post.
        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlDynamic, HomePagePersonalActivity.class);
        RecyclerView all = list(page(page, ShequDynamicAllFragment.class));
        Host.row(all, "三个月通过四级的复习计划");
        Host.row(all, "我的四级备考经验分享");
        View mine = Host.row(all, "今天背完了第三单元的单词，打卡！");
        Host.snap(page, "friends-my-dynamics");
        Host.tap(mine.findViewById(R.id.ivImage));
        // The avatar on my own post must start HomePagePersonalActivity and never
        // OtherPagePersonalActivity, checked by the two assertions together.
        assertNotNull("my own avatar opens my page", Host.startedScreen(HomePagePersonalActivity.class));
        assertEquals(null, Host.startedScreen(OtherPagePersonalActivity.class));

        ShequDynamicFragment tabs = page(page, ShequDynamicFragment.class);
        // The tab strip is llDynamicView's parent, and its texts must be exactly these four titles
        // in this order, so any count shown under a tab adds a text and fails the check.
        assertEquals("no count under the tabs", java.util.List.of("全部", "帖子", "文章", "草稿"), Host.texts((View) tabs.getView().findViewById(R.id.llDynamicView).getParent()));
        Host.tap(tabs.getView().findViewById(R.id.llZhuanlan));
        RecyclerView posts = list(page(page, ShequDynamicMyPostFragment.class));
        Host.row(posts, "今天背完了第三单元的单词，打卡！");
        // The adapter's data is counted instead of the visible rows, so posts scrolled out of view
        // count too; the cast assumes the list uses a BaseQuickAdapter.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size());
        Host.tap(tabs.getView().findViewById(R.id.llHuati));
        RecyclerView articles = list(page(page, ShequDynamicMyArticleFragment.class));
        Host.row(articles, "三个月通过四级的复习计划");
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) articles.getAdapter()).getData().size());
        Host.snap(page, "friends-my-articles");

        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(0).select();
        ShequCardFragment card = page(page, ShequCardFragment.class);
        Host.showsSoon(card.getView(), "学校：北京外国语大学");
        assertTrue(Host.shows(card.getView(), "性别：女"));
        Host.snap(page, "friends-my-card");
    }

    @Test
    public void whatIFollow() throws Exception {
        Host.returningUser();
        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlFace, HomePagePersonalActivity.class);
        ShequFaceFragment face = page(page, ShequFaceFragment.class);
        // tvDynamicNum is the count on ShequFaceFragment, separate from the followed posts list
        // checked next.
        Host.showsSoon(face.getView().findViewById(R.id.tvDynamicNum), "2");   // posts of the two members I follow
        ShequDynamicFaceFragment followed = page(page, ShequDynamicFaceFragment.class);
        RecyclerView posts = list(followed);
        Host.row(posts, "商务邮件常用表达整理好了");
        Host.row(posts, "口语练习打卡第30天");
        Host.snap(page, "friends-following-posts");
        Host.showsSoon(followed.getView().findViewById(R.id.recyclerViewUser), "周一鸣");

        Host.tap(followed.getView().findViewById(R.id.llUser));
        ShequListActivity members = Host.follow(ShequListActivity.class);
        RecyclerView memberList = members.findViewById(R.id.recyclerview);
        Host.row(memberList, "周一鸣");
        View wang = Host.row(memberList, "王浩然");
        Host.snap(members, "friends-following-members");
        // The size is read just before the tap on tvNoFace, so the wait looks for exactly one
        // record fewer: 2 follows before means it waits for 1.
        int follows = server.records("memberfollows").size();
        Host.tap(wang.findViewById(R.id.tvNoFace));
        Host.waitUntil("unfollowed", () -> server.records("memberfollows").size() == follows - 1);
    }

    /** A long press on a followed post's text offers to copy it; lifting the finger doesn't open the post. */
    @Test
    public void aLongPressOnAFollowedPostOffersTheCopyOnly() throws Exception {
        Host.returningUser();
        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlFace, HomePagePersonalActivity.class);
        View text = Host.row(list(page(page, ShequDynamicFaceFragment.class)), "商务邮件常用表达整理好了").findViewById(R.id.expandTextView);
        // getLocationInWindow fills the array with the view's x then y; adding half the width and
        // height gives the text's centre in window coordinates, where the touches land.
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float x = at[0] + text.getWidth() / 2f;
        float y = at[1] + text.getHeight() / 2f;
        Host.touch(page, android.view.MotionEvent.ACTION_DOWN, x, y);
        // The finger is held down for one second before lifting, longer than the platform's
        // long-press timeout, so the press counts as a long press.
        Host.runFor(java.time.Duration.ofSeconds(1));
        Host.touch(page, android.view.MotionEvent.ACTION_UP, x, y);
        // Robolectric's application shadow keeps the last PopupWindow made; a null one or one no
        // longer showing fails the check.
        android.widget.PopupWindow copy = org.robolectric.Shadows.shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue("the copy popup", copy != null && copy.isShowing());
        // Lifting the finger after a long press must not start ShequDynamicDetialActivity.
        assertEquals(null, Host.startedScreen(com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity.class));
    }

    @Test
    public void aFollowedTopicShowsAmongWhatIFollow() throws Exception {
        Host.returningUser();
        Intent intent = new Intent(Host.app(), com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity.class);
        intent.putExtra("id", "22101");   // the community's topic 四级备考
        com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity topic = Robolectric.buildActivity(com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity.class, intent).setup().get();
        // Waiting for 关注 first makes sure the topic has loaded its follow state before the tap;
        // the wait for 已关注 then shows the follow went through before my page is opened.
        Host.showsSoon(topic.findViewById(R.id.tvFace), "关注");
        Host.tap(topic.findViewById(R.id.tvFace));
        Host.showsSoon(topic.findViewById(R.id.tvFace), "已关注");

        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlFace, HomePagePersonalActivity.class);
        ShequFaceFragment face = page(page, ShequFaceFragment.class);
        // tvHuatiNum reads 1 after following the one topic, 四级备考.
        Host.showsSoon(face.getView().findViewById(R.id.tvHuatiNum), "1");
        Host.tap(face.getView().findViewById(R.id.llHuatiView));
        Host.row(list(page(page, com.cn.rendavan.fragments.shequ.ShequHuatiFaceFragment.class)), "四级备考");
        Host.snap(page, "friends-following-topics");
    }

    @Test
    public void anotherMembersPageFromAnAvatar() throws Exception {
        Host.returningUser();
        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlFace, HomePagePersonalActivity.class);
        View post = Host.row(list(page(page, ShequDynamicFaceFragment.class)), "商务邮件常用表达整理好了");
        // Counted before the avatar tap, so the check after the member's page has loaded can
        // expect exactly one more visit record.
        int visits = server.records("membervisits").size();
        Host.tap(post.findViewById(R.id.ivImage));
        Intent intent = Host.startedScreen(OtherPagePersonalActivity.class);
        // The post's avatar passes the member's id 27002; the recreation test opens the same
        // member straight from this id.
        assertEquals("27002", intent.getStringExtra("visitorid"));
        // The test builds the member's page itself from the intent that was started, so the page
        // gets the same extras the tap gave it.
        OtherPagePersonalActivity other = Robolectric.buildActivity(OtherPagePersonalActivity.class, intent).setup().get();
        Host.showsSoon(other.findViewById(android.R.id.content), "王浩然");
        Host.row(list(page(other, ShequDynamicOtherAllFragment.class)), "商务邮件常用表达整理好了");
        View tabs = (View) page(other, com.cn.rendavan.fragments.shequ.ShequOtherDynamicFragment.class).getView().findViewById(R.id.llDynamicView).getParent();
        // The other member's tabs must be exactly these three titles, with no 草稿 and no counts.
        assertEquals("no count under the tabs", java.util.List.of("全部", "帖子", "文章"), Host.texts(tabs));
        Host.snap(other, "friends-other-member");
        assertEquals(visits + 1, server.records("membervisits").size());   // my visit, once a day
        ((TabLayout) other.findViewById(R.id.tabs)).getTabAt(0).select();
        View card = page(other, ShequOtherCardFragment.class).getView();
        Host.showsSoon(card, "性别：男");
        // Period.between counts whole years from the birth date to today, so a day before this
        // year's birthday the age is one less than the plain difference of the years; the card
        // must show the same age.
        int age = java.time.Period.between(java.time.LocalDate.of(1996, 5, 20), java.time.LocalDate.now()).getYears();   // born 1996-05-20
        // The assertion message is the card's texts, so a failure shows which age text the card
        // held.
        assertTrue(Host.texts(card).toString(), Host.texts(card).contains("年龄：" + age));
        Host.runFor(java.time.Duration.ofMillis(400));   // the pager's slide to the card
        Host.snap(other, "friends-other-card");
    }

    /** A member's article in a column: tapping the column under it opens that column. */
    @Test
    public void aMembersArticleOpensItsColumn() throws Exception {
        Host.returningUser();
        Intent intent = new Intent(Host.app(), OtherPagePersonalActivity.class);
        // index 1 opens the member's page on its dynamics tab, where ShequDynamicOtherAllFragment
        // holds the list.
        intent.putExtra("visitorid", "22001");
        intent.putExtra("index", 1);
        OtherPagePersonalActivity other = Robolectric.buildActivity(OtherPagePersonalActivity.class, intent).setup().get();
        View article = Host.row(list(page(other, ShequDynamicOtherAllFragment.class)), "四级写作：三段式开头怎么写");
        Host.tap(article.findViewById(R.id.rlwz));
        // The tap on rlwz must start ShequZhuanlanDetialActivity with the column's id 22201.
        assertEquals("22201", Host.startedScreen(com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity.class).getStringExtra("id"));
    }

    /** A post that comes in on the member's second page: its avatar opens that member's page. */
    @Test
    public void anAvatarOnAMembersSecondPageOpensThatMember() throws Exception {
        Host.returningUser();
        Intent intent = new Intent(Host.app(), OtherPagePersonalActivity.class);
        intent.putExtra("visitorid", "27440");
        intent.putExtra("index", 1);
        OtherPagePersonalActivity other = Robolectric.buildActivity(OtherPagePersonalActivity.class, intent).setup().get();
        // The row checked lies past the member's first page of posts, so the avatar tapped belongs
        // to a post from the list's second load.
        View post = Host.row(list(page(other, ShequDynamicOtherAllFragment.class)), "日语打卡第1天");   // the eleventh post
        Host.tap(post.findViewById(R.id.ivImage));
        // The avatar opens the same member, 27440, as the page it sits on.
        assertEquals("27440", Host.startedScreen(OtherPagePersonalActivity.class).getStringExtra("visitorid"));
    }

    /** Turned or brought back by the system, another member's page still shows that member. */
    @Test
    public void aMembersPageStaysTheMembersWhenRecreated() throws Exception {
        Host.returningUser();
        Intent intent = new Intent(Host.app(), OtherPagePersonalActivity.class);
        intent.putExtra("visitorid", "27002");
        intent.putExtra("index", 0);
        // The controller is kept and not only its activity, since recreate is called on it below.
        org.robolectric.android.controller.ActivityController<OtherPagePersonalActivity> screen = Robolectric.buildActivity(OtherPagePersonalActivity.class, intent).setup();
        Host.showsSoon(page(screen.get(), ShequOtherCardFragment.class).getView(), "性别：男");
        // After recreate the controller holds a new activity, so it is read again through
        // screen.get(); the old reference points at the destroyed one.
        screen.recreate();
        OtherPagePersonalActivity other = screen.get();
        Host.showsSoon(page(other, ShequOtherCardFragment.class).getView(), "性别：男");
        ((TabLayout) other.findViewById(R.id.tabs)).getTabAt(1).select();
        Host.row(list(page(other, ShequDynamicOtherAllFragment.class)), "商务邮件常用表达整理好了");
    }
}

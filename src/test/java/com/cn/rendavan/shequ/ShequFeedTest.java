/*
 * Opens the community hub under Robolectric and walks its recommended and featured feeds. It
 * covers the kinds of item the feed lists, the author, topic and more-articles screens its rows
 * lead to, and a failed next page retried after the network returns. It also covers the banners
 * that open stand-alone copies of the feeds. NEWEST and HOTTEST are the titles expected first on
 * the featured tab's newest and hottest pages. Rows are found by their text, and taps then go to
 * child views looked up by id inside them.
 */
package com.cn.rendavan.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequListMoreActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.dialog.DialogQuestion;
import com.cn.rendavan.fragments.shequ.ShequDynamicOtherAllFragment;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequJingxuanListFragment;
import com.cn.rendavan.fragments.shequ.ShequJinxuanFragment;
import com.cn.rendavan.fragments.shequ.ShequOtherDynamicFragment;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The community hub (AI audio tab → 圈子) and its recommended and featured feeds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShequFeedTest extends StandInPerClass {

    /**
     * Both titles are used in the exact row order that each featured page must have.
     */
    private static final String NEWEST = "四级写作：三段式";
    private static final String HOTTEST = "分享一个背单词的";

    @Test
    public void recommendedFeedShowsEveryKindOfItem() throws Exception {
        ShequHomeFragment hub = Hub.open();
        ShequTuijianFragment feed = Hub.page(hub, ShequTuijianFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        Host.row(list, NEWEST);
        Host.snap(hub.getActivity(), "shequ-hub");
        assertTrue(Host.shows(Host.row(list, "晨读打卡第12天"), "王小雨"));   // a post published under its author's name
        View[] article = new View[1];   // the article's own row (the 好文推荐 block lists it too)
        // Each check scans the rows bound now. If none of them is the article's own row, it
        // scrolls down half the list's height, or back to the top once the end is reached, so
        // repeated checks sweep the whole list. A row counts only if it both holds ivImagewz and
        // shows the title.
        Host.waitUntil("the article's row", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.ivImagewz) != null && Host.shows(list.getChildAt(i), "三段式开头怎么写")) {
                    article[0] = list.getChildAt(i);
                    return true;
                }
            }
            // canScrollVertically(1) is true while more content lies below.
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
        Host.tap(article[0].findViewById(R.id.ivImagewz));   // the author's head: 陈思远's page
        OtherPagePersonalActivity author = Host.next(OtherPagePersonalActivity.class);
        // The member page's items are nested: a ShequOtherDynamicFragment holds the all-items
        // page, and that page's list is the one read.
        ShequDynamicOtherAllFragment all = Hub.page(Host.fragment(author, ShequOtherDynamicFragment.class), ShequDynamicOtherAllFragment.class);
        ViewGroup flipper = Host.row(all.getView().findViewById(R.id.recyclerview), "四级备考").findViewById(R.id.view_flipper);
        Host.snap(author, "shequ-author-page");
        // The flipper may hold several topics; only the child titled 四级备考 has its counts checked.
        for (int i = 0; i < flipper.getChildCount(); i++) {
            View topic = flipper.getChildAt(i);
            if ("四级备考".contentEquals(((TextView) topic.findViewById(R.id.tvTitle)).getText())) {   // counted as the topic page counts them
                assertEquals("2篇内容·1280次阅读", ((TextView) topic.findViewById(R.id.tvContext)).getText().toString());
            }
        }
        Host.row(list, "专栏推荐");
        // ll_chang inside the block opens its list of more articles, unlike the block's body,
        // which is tapped below.
        Host.tap(Host.row(list, "好文推荐").findViewById(R.id.ll_chang));
        ShequListMoreActivity more = Host.next(ShequListMoreActivity.class);
        RecyclerView articles = more.findViewById(R.id.recyclerview);
        Host.showsSoon(articles, "议论文结尾的两种写法");
        Host.tap(Host.row(articles, "三段式开头怎么写"));
        // startedScreen gives the intent of the started article screen. Its id extra must be the
        // tapped article's.
        assertEquals("22303", Host.startedScreen(ShequArticleDetialActivity.class).getStringExtra("id"));
        Host.row(list, "好文推荐");
        Host.tapText(list, "好文推荐");   // the block's body: the article of the block's own id
        ShequArticleDetialActivity guide = Host.next(ShequArticleDetialActivity.class);
        assertEquals("22306", guide.getIntent().getStringExtra("id"));
        Host.showsSoon(guide.getWindow().getDecorView(), "三篇写作好文的阅读顺序和要点");
        Host.showsSoon(guide.getWindow().getDecorView(), "点赞\t9");
        Host.snap(guide, "shequ-block-article");
        // Two more rows are looked up by text at the end, for other kinds of item in the same
        // feed.
        Host.row(list, "我已经完成作业了");
        Host.row(list, "完成了今天的口语闯关");
    }

    /** The feed's topic row (the flipper of the 圈子 item) opens the topic shown, with its posts. */
    @Test
    public void topicRowOpensTheTopicWithItsPosts() {
        RecyclerView list = Hub.page(Hub.open(), ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        Host.tap(Host.row(list, "四级备考").findViewById(R.id.view_flipper));
        ShequHuatiDetialActivity topic = Host.next(ShequHuatiDetialActivity.class);
        Host.showsSoon(topic.findViewById(R.id.tvTitle), "#四级备考");
        Host.showsSoon(topic.findViewById(R.id.viewpagerdata), "分享一个背单词");
    }

    /** A member's page from a feed row's head: its feed, swiped up, shows its rows (the member's punch records are not among them). */
    @Test
    public void membersPageFromAFeedRowSwipesUp() {
        RecyclerView list = Hub.page(Hub.open(), ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        Host.tap(Host.row(list, "晨读打卡第12天").findViewById(R.id.ivImage));   // 王小雨's head
        OtherPagePersonalActivity member = Host.next(OtherPagePersonalActivity.class);
        ShequDynamicOtherAllFragment all = Hub.page(Host.fragment(member, ShequOtherDynamicFragment.class), ShequDynamicOtherAllFragment.class);
        RecyclerView posts = all.getView().findViewById(R.id.recyclerview);
        Host.row(posts, "晨读打卡第12天");
        // Swipes up by 80% of the list's height. The next row is then looked up among the rows
        // that scroll in.
        Host.swipe(posts, 0, -posts.getHeight() * 0.8f);
        Host.row(posts, "今天学会了用韩语点餐");
    }

    /** A post's clip shows in its own row, with the next post's row (no clip) bound after it. */
    @Test
    public void postRowShowsItsOwnClip() {
        ShequJinxuanFragment featured = Hub.tab(Hub.open(), "精选", ShequJinxuanFragment.class);
        RecyclerView newest = Hub.page(featured, ShequJingxuanListFragment.class).getView().findViewById(R.id.recyclerview);
        // HOTTEST is looked up before the clip's row. The check is that the clip shows in its own
        // row's recyclerAudio.
        Host.row(newest, HOTTEST);
        Host.showsSoon(Host.row(newest, "晨读打卡第12天").findViewById(R.id.recyclerAudio), "3'");
    }

    /** A quiz answered in its feed row, with the poll's row bound after it: that row marks the right option. */
    @Test
    public void quizAnsweredInItsRowIsMarkedThere() {
        RecyclerView list = Hub.page(Hub.open(), ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        Host.row(list, "投票：学习时长");
        RecyclerView options = Host.row(list, "每日一题：现在完成时").findViewById(R.id.recyclerviewQuestion);
        Host.tap(Host.row(options, "I have finished my homework"));
        Host.shownDialog(DialogQuestion.class).dismiss();
        // The option row is looked up again after the dialog closes, so its mark reflects the
        // answer just given.
        ImageView mark = Host.row(options, "I have finished my homework").findViewById(R.id.ivImage);
        // getCreatedFromResId compares the drawable's source resource, so the check holds whatever
        // the image renders as.
        assertEquals(R.drawable.zuotidui, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** A next page that fails (no network) says so in the feed's last row; tapped once the network is back, the page comes. */
    @Test
    public void failedNextPageComesWhenTappedAgain() {
        RecyclerView list = Hub.page(Hub.open(), ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        Host.waitUntil("the first page", () -> !Hub.rows(list).isEmpty());
        // Row count of the first page, used later to tell whether the next page's rows arrived.
        int firstPage = Hub.rows(list).size();
        ConnectivityManager network = Host.app().getSystemService(ConnectivityManager.class);
        // Kept so that the same network info can be put back after the failure.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the next page's load fails. The failed row is found while
        // offline, and the network is restored before it is tapped.
        shadowOf(network).setActiveNetworkInfo(null);
        View failed = Host.row(list, "加载失败");
        shadowOf(network).setActiveNetworkInfo(online);
        Host.tap(failed);
        Host.waitUntil("the next page's rows", () -> Hub.rows(list).size() > firstPage);
    }

    /** The feed's banner for more recommendations (route 28) opens ShequTuijianActivity with the same feed. */
    @Test
    public void recommendedScreenOfRoute28ShowsTheFeed() {
        RecyclerView feed = Hub.page(Hub.open(), ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        // Banner index 3 is the one expected to open ShequTuijianActivity.
        Hub.tapBanner(feed, 3);
        ShequTuijianActivity twin = Host.next(ShequTuijianActivity.class);
        Host.row(twin.findViewById(R.id.recyclerview), "我已经完成作业了");
    }

    /** The featured tab's two pages, newest first and hottest first; the feed's banner opens the stand-alone copy (route 29). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void featuredPagesOrderNewestAndHottest() throws Exception {
        ShequHomeFragment hub = Hub.open();
        ShequJinxuanFragment featured = Hub.tab(hub, "精选", ShequJinxuanFragment.class);
        RecyclerView newest = Hub.page(featured, ShequJingxuanListFragment.class).getView().findViewById(R.id.recyclerview);
        // Rows must equal this list exactly and in order, so an extra or missing row fails just as
        // a wrong order does.
        Host.waitUntil("newest first", () -> Hub.rows(newest).equals(List.of(NEWEST, "晨读打卡第12天", HOTTEST, "四级写作：议论文")));
        // isShown requires the view and all its ancestors to be visible, so the marker must be
        // both set visible and inside a shown tab.
        assertTrue("最新 marked, 最热 not", featured.getView().findViewById(R.id.viewzx).isShown() && !featured.getView().findViewById(R.id.viewrm).isShown());
        assertTrue("the hub's tabs on screen", hub.getView().findViewById(R.id.xTablayout).getGlobalVisibleRect(new android.graphics.Rect()));
        Host.snap(hub.getActivity(), "shequ-featured");
        Host.tapText(featured.getView(), "最热");
        // The hottest page is the second child fragment of the featured tab, read at index 1 after
        // the tap.
        RecyclerView hot = featured.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        Host.waitUntil("hottest first", () -> Hub.rows(hot).equals(List.of(HOTTEST, "晨读打卡第12天", NEWEST, "四级写作：议论文")));
        Host.row(hot, HOTTEST);

        RecyclerView list = Hub.tab(hub, "推荐", ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        // Banner index 0 is the one expected to open ShequJinxuanActivity.
        Hub.tapBanner(list, 0);
        ShequJinxuanActivity twin = Host.next(ShequJinxuanActivity.class);
        // The stand-alone screen is checked through its own viewPager, and its markers must match
        // the tab's: newest marked, hottest not.
        Host.waitUntil("the featured screen's newest page", () -> Host.shows(twin.findViewById(R.id.viewPager), NEWEST));
        assertTrue("最新 marked, 最热 not", twin.findViewById(R.id.viewzx).isShown() && !twin.findViewById(R.id.viewrm).isShown());
    }
}

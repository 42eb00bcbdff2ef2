/*
 * Drives the hub's search screen through its edit box's search action. The first test checks the
 * empty-words toast, checks that results in the article and special-topic sections are limited to
 * the typed words, and opens the full article list behind the section's row. It then checks that
 * the history is still there in a second search screen and clears it through DialogDetial. The
 * second test searches for a name, opens the related-users list and tells each user's sex icon
 * apart by the drawable's resource id.
 */
package com.cn.rendavan.shequtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequListActivity;
import com.cn.rendavan.activitys.shequ.ShequSearchActivity;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The hub's search: hot topics, results by section filtered by the words, the words kept in the history (LitePal) and cleared. */
public class SearchTest extends TalkTest {

    @Test
    public void searchBySectionsWithHistory() throws Exception {
        ShequHomeFragment hub = hub();
        Host.waitUntil("the hub's language", () -> Host.shows(hub.getView().findViewById(R.id.historydata), "英语"));
        Host.tap(hub.getView().findViewById(R.id.ll_search));
        ShequSearchActivity search = Host.follow(ShequSearchActivity.class);
        // With the hub on 英语, the search screen is opened with lid "1".
        assertEquals("1", search.getIntent().getStringExtra("lid"));
        Host.showsSoon(search.findViewById(R.id.rv_huati), "四级备考");
        // rlSearch is gone before any search, and it is gone again after the history is cleared at
        // the end.
        assertEquals(View.GONE, search.findViewById(R.id.rlSearch).getVisibility());

        EditText words = search.findViewById(R.id.title_titleText);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key. With no words
        // typed, the toast is expected.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        words.setText("四级");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.showsSoon(search.findViewById(R.id.recyclerViewWenzhang), "四级写作：三段式开头怎么写");
        Host.showsSoon(search.findViewById(R.id.recyclerViewWenzhang), "我的四级备考经验分享");
        // Results follow the words: an article without 四级 in its text is not listed.
        assertFalse(Host.shows(search.findViewById(R.id.recyclerViewWenzhang), "口语练习打卡第30天"));
        Host.showsSoon(search.findViewById(R.id.recyclerViewZhuanti), "四级写作30讲");
        // No user matches 四级, so the users section stays gone.
        assertEquals(View.GONE, search.findViewById(R.id.llUser).getVisibility());
        Host.snap(search, "talk-search");

        // rlWenzhang opens the full article results, which list further matches, still without the
        // unmatched article.
        Host.tap(search.findViewById(R.id.rlWenzhang));
        ShequListActivity more = Host.follow(ShequListActivity.class);
        Host.showsSoon(more.findViewById(android.R.id.content), "四级写作：议论文结尾的两种写法");
        assertFalse(Host.shows(more.findViewById(android.R.id.content), "口语练习打卡第30天"));
        Host.snap(more, "talk-search-more");

        // A new search screen opened from the hub must show the earlier words in its history, so
        // the history lasts beyond the first screen.
        Host.tap(hub.getView().findViewById(R.id.ll_search));
        ShequSearchActivity again = Host.follow(ShequSearchActivity.class);
        Host.showsSoon(again.findViewById(R.id.rv_history), "四级");
        // iv_detial asks to clear the history, and tv_shore in DialogDetial confirms it.
        Host.tap(again.findViewById(R.id.iv_detial));
        Host.tap(Host.shownDialog(DialogDetial.class).findViewById(R.id.tv_shore));
        assertEquals(View.GONE, again.findViewById(R.id.rlSearch).getVisibility());
    }

    /** The related users of a search: a woman (sex "2") shows the woman's icon, a man the man's. */
    @Test
    public void relatedUsersShowTheirSex() throws Exception {
        ShequHomeFragment hub = hub();
        Host.waitUntil("the hub's language", () -> Host.shows(hub.getView().findViewById(R.id.historydata), "英语"));
        Host.tap(hub.getView().findViewById(R.id.ll_search));
        ShequSearchActivity search = Host.follow(ShequSearchActivity.class);
        EditText words = search.findViewById(R.id.title_titleText);
        words.setText("王");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitUntil("the related users", () -> search.findViewById(R.id.llUser).getVisibility() == View.VISIBLE);
        Host.tap(search.findViewById(R.id.rlUser));
        ShequListActivity users = Host.follow(ShequListActivity.class);
        // Rows are found by name. Both users show ivSex, and the two are told apart only by which
        // drawable it holds.
        ImageView woman = Host.row(users.findViewById(R.id.recyclerview), "王可欣").findViewById(R.id.ivSex);
        ImageView man = Host.row(users.findViewById(R.id.recyclerview), "王浩然").findViewById(R.id.ivSex);
        assertEquals(View.VISIBLE, woman.getVisibility());
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icons are
        // checked without comparing bitmaps.
        assertEquals(R.mipmap.icon_sex_woman, shadowOf(woman.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_sex_man, shadowOf(man.getDrawable()).getCreatedFromResId());
    }
}

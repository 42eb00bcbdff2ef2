/*
 * Exercises the reading search screen opened with language_id "1". It covers a search that finds
 * one article, stores the words in the LitePal history table, and shows them again when the screen
 * is built anew. It also covers the empty-input and no-match paths. Every test starts through
 * openSearch, which clears the history table first so the one-row history check counts only this
 * test's search. Searches are fired by sending the search IME action to the title box.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.Bean.SearchHistoryReadBean;
import com.cn.rendavan.R;
import com.cn.rendavan.home.reading.ReadingSearchActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** R3: searching the reading articles from the tab's search (language_id of the member), with the history kept through LitePal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingSearchTest extends StandInPerClass {

    /**
     * Deletes all SearchHistoryReadBean rows before the screen is set up, so each calling test
     * starts with an empty history.
     */
    private static ReadingSearchActivity openSearch() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), ReadingSearchActivity.class).putExtra("language_id", "1");
        DataSupport.deleteAll(SearchHistoryReadBean.class);
        ReadingSearchActivity search = Robolectric.buildActivity(ReadingSearchActivity.class, intent).setup().get();
        Host.settle();
        return search;
    }

    private static void search(ReadingSearchActivity search, String words) {
        EditText box = search.findViewById(R.id.title_titleText);
        box.setText(words);
        // onEditorAction with IME_ACTION_SEARCH reaches the box's editor-action listener as the
        // keyboard's search key would. settle then lets the search run.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
    }

    @Test
    public void findsByTheWordsTypedAndKeepsThem() throws Exception {
        ReadingSearchActivity search = openSearch();
        search(search, "bees");
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter();
        Host.waitUntil("the article found", () -> found.getData().size() == 1);
        assertEquals("Why Bees Matter", ((ReadingHistoryPushBean.DataBean.ListBean) found.getData().get(0)).title);
        Host.snap(search, "reading-search");
        // The typed words must be the first history row once the result is showing.
        assertEquals("bees", DataSupport.findAll(SearchHistoryReadBean.class).get(0).getName());

        // A second screen built from the same intent reads the history back. One row there shows
        // that the saved "bees" outlived the first screen.
        ReadingSearchActivity again = Robolectric.buildActivity(ReadingSearchActivity.class, search.getIntent()).setup().get();
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_history)).getAdapter().getItemCount());
    }

    @Test
    public void emptyWordsAndNoMatch() {
        ReadingSearchActivity search = openSearch();
        // Empty words are refused with the prompt toast checked next.
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A matching search comes first, so the later miss can be seen to hide a results view that
        // was visible.
        search(search, "bees");
        Host.waitUntil("the article found", () -> search.findViewById(R.id.ll_search_view).getVisibility() == View.VISIBLE);
        search(search, "volcano");
        Host.waitUntil("nothing found", () -> search.findViewById(R.id.ll_search_view).getVisibility() == View.GONE);
        // With nothing found, the empty view is shown in place of the hidden results container.
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_include).getVisibility());
    }
}

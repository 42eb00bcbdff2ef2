package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.Search.FmAlbumNewFragment;
import com.cn.rendavan.activitys.fm.Search.FmSearchNewActivity;
import com.cn.rendavan.activitys.fm.Search.FmVideoNewFragment;
import com.cn.rendavan.activitys.fm.Search.FmVoiceNewFragment;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.fragments.fm.FmHomeNewFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** FM search from the FM header: results filtered by the words typed (albums, audio, video episodes), history, hot words. */
public class FmSearchTest extends FmTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wordsFilterAlbumsAndAudioAndStayInHistory() throws Exception {
        FmSearchNewActivity search = openSearch();
        Host.waitUntil("the hot words", () -> Host.shows(search.findViewById(R.id.llHotWord), "雅思"));
        type(search, "听力");
        FmAlbumNewFragment albums = Fm.nested(search.getSupportFragmentManager(), FmAlbumNewFragment.class);
        Host.waitUntil("the albums' list", () -> albums.getView() != null);
        androidx.recyclerview.widget.RecyclerView found = albums.getView().findViewById(R.id.recyclerview);
        Host.row(found, "雅思听力精讲");   // scrolled to, as a person would: each result row is tall
        Host.row(found, "每日英语听力");
        Host.snap(search, "fm-search-albums");
        assertFalse(Host.shows(albums.getView(), "睡前英文故事"));

        View tabs = search.findViewById(R.id.tabs);
        View pager = search.findViewById(R.id.view_pager);
        Fm.tab(tabs, "音频", pager);
        FmVoiceNewFragment audio = Fm.nested(search.getSupportFragmentManager(), FmVoiceNewFragment.class);
        Host.waitUntil("the audio found", () -> audio.getView() != null && Host.shows(audio.getView(), "四级听力 Section A"));
        assertFalse(Host.shows(audio.getView(), "清晨的咖啡馆"));
        Host.snap(search, "fm-search-audio");
        assertTrue(Host.wholeOnScreen(((androidx.recyclerview.widget.RecyclerView) audio.getView().findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.tvTime)));
        type(search, "美剧");   // no audio: the earlier rows go
        Host.waitUntil("no audio", () -> Host.shows(audio.getView(), "共0个搜索结果") && !Host.shows(audio.getView(), "四级听力 Section A"));

        Fm.tab(tabs, "专辑", pager);
        type(search, "美剧");
        Host.row(found, "看美剧学口语");   // the video album among the albums
        Fm.tab(tabs, "视频", pager);   // the video albums' episodes, opening in the video player
        type(search, "咖啡");
        // a word not yet in the history turns the pager back to 专辑 once saved: the person taps 视频 again
        Host.comeToRest(pager);
        Fm.tab(tabs, "视频", pager);
        FmVideoNewFragment videos = Fm.nested(search.getSupportFragmentManager(), FmVideoNewFragment.class);
        Host.waitUntil("the episode found", () -> videos.getView() != null && Host.shows(videos.getView(), "第1集 咖啡店点单"));
        assertFalse(Host.shows(videos.getView(), "清晨的咖啡馆"));
        Host.snap(search, "fm-search-videos");
        Fm.tapText(videos.getView(), "第1集 咖啡店点单");
        assertEquals("fv17961", Host.startedScreen(FmVideoMainActivity.class).getStringExtra("key"));

        FmSearchNewActivity again = openSearch();
        assertTrue(Host.shows(again.findViewById(R.id.tagFlowLayout), "听力"));
    }

    /** Nothing typed is refused; a hot word bound to a topic lists that topic's albums. */
    @Test
    public void emptyWordsAndBoundHotWord() {
        FmSearchNewActivity search = openSearch();
        type(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        Host.waitUntil("the hot words", () -> Host.shows(search.findViewById(R.id.llHotWord), "雅思"));
        Fm.tapText(search.findViewById(R.id.rvHotWord), "雅思");
        View topic = search.findViewById(R.id.llHotView);
        Host.waitUntil("the topic's albums", () -> Host.shows(topic, "雅思听力精讲"));
        assertFalse(Host.shows(topic, "每日英语听力"));
    }

    /** The search screen as the FM header's search box opens it. */
    private static FmSearchNewActivity openSearch() {
        FmHomeNewFragment fm = FmHomeTest.fmSection(FmHomeTest.openMain());
        Host.waitUntil("the categories", () -> Host.shows(fm.getView(), "推荐"));
        Host.tap(fm.getView().findViewById(R.id.ll_search));
        return Host.follow(FmSearchNewActivity.class);
    }

    private static void type(FmSearchNewActivity search, String words) {
        EditText box = search.findViewById(R.id.title_titleText);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
    }
}

/*
 * Tests the subtitle requests screen against the shared server. As user 1, reached from the My
 * tab, a pending request is recalled through its confirm dialog, and the first asksubtitles
 * record's auditstatus must become 4. As user 15001, with the screen opened directly, the only
 * request on the 翻译 tab is deleted. It must then be gone from both the server's records and the
 * list.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyFmSubtitleActivity;
import com.cn.rendavan.fragments.my.FmSubtitleFragment;
import com.cn.rendavan.fragments.my.FmTranslateFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My subtitle requests from the My tab; a pending one recalled (stored). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubtitleRequestsTest extends StandInClass {

    @Test
    public void recallAPendingRequest() throws Exception {
        Host.returningUser();
        MyFmSubtitleActivity requests = MyTabTest.openFromMyTab(R.id.ll_Subtitle, MyFmSubtitleActivity.class);
        View page = Host.fragment(requests, FmSubtitleFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Two requests are expected, and the first row is the pending one offering 撤回.
        Host.waitUntil("my requests", () -> list.getChildCount() == 2 && Host.shows(list, "BBC六分钟英语：城市骑行"));
        Host.snap(requests, "my-subtitle-requests");
        View pending = list.getChildAt(0);
        assertTrue(Host.shows(pending, "撤回"));
        Host.tap(pending.findViewById(R.id.tvTui));
        // The confirm button must read 撤回; shownDialog is asked again so the same dialog's button
        // is tapped.
        assertTrue(Host.shows(Host.shownDialog().findViewById(R.id.tv_shore), "撤回"));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        // The recall is seen when the first stored request's auditstatus reaches 4.
        Host.waitUntil("the request recalled", () -> server.records("asksubtitles").get(0).getAsJsonObject().get("auditstatus").getAsInt() == 4);
    }

    @Test
    public void deletingTheOnlyTranslationRequestEmptiesTheList() throws Exception {
        Host.returningUser("15001");
        MyFmSubtitleActivity requests = Robolectric.buildActivity(MyFmSubtitleActivity.class, new Intent(Host.app(), MyFmSubtitleActivity.class)).setup().get();
        // The translation tab is chosen by its text, as a user would.
        Host.tapText(requests.findViewById(R.id.tabLayout), "翻译");
        FmTranslateFragment page = Host.fragment(requests, FmTranslateFragment.class);
        Host.waitUntil("the translation page", () -> page.getView() != null && page.getView().findViewById(R.id.recyclerview) != null);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        Host.tap(Host.row(list, "VOA慢速英语：城市花园").findViewById(R.id.tvTui));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        // The deleted request's id, 15004, must no longer appear anywhere in the records' JSON
        // text.
        Host.waitUntil("the request deleted", () -> !server.records("asksubtitles").toString().contains("\"15004\""));
        // Checked in a separate wait because the list is refreshed only after the server has
        // deleted the record.
        Host.waitUntil("the deleted request gone from the list", () -> !Host.shows(list, "VOA慢速英语：城市花园"));
    }
}

/*
 * Drives the community hub under Robolectric to a column's page and checks what that page shows
 * and what it sends. It covers the column's articles, the follow button's label before and after a
 * tap, the intro dialog, and the authors list with a follow for each author. Each follow is
 * confirmed twice: first by the number of backend records under contentfollows or memberfollows,
 * then by the label the screen shows afterwards. The second test reaches the columns screen
 * through the recommended feed's banner instead of the hub's tab.
 */
package com.cn.rendavan.shequ;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequAllUserActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.dialog.DialogLookZhuanlan;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.fragments.shequ.ShequZhuanlanFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The columns tab and the columns screen of route 31, a column's page with its articles and intro, its follow, its authors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShequColumnTest extends StandInPerClass {

    /**
     * All steps run in one order on one column page. The follow tap comes before the intro dialog,
     * and the dialog is dismissed before the authors link is tapped, so each tap lands on the page
     * and not on a dialog over it.
     */
    @Test
    public void columnPageShowsArticlesIntroAndAuthorsAndFollowIsStored() throws Exception {
        ShequHomeFragment hub = Hub.open();
        ShequZhuanlanFragment columns = Hub.tab(hub, "专栏", ShequZhuanlanFragment.class);
        RecyclerView list = columns.getView().findViewById(R.id.recyclerview);
        // Looks for a second column's row before tapping the first one; its result is not kept.
        Host.row(list, "留学面试经验谈");
        Host.tap(Host.row(list, "四级写作30讲"));

        ShequZhuanlanDetialActivity column = Host.next(ShequZhuanlanDetialActivity.class);
        Host.showsSoon(column.findViewById(R.id.viewpagerdata), "三段式开头");
        Host.snap(column, "shequ-column");
        TextView follow = column.findViewById(R.id.tvFace);
        assertEquals("+ 关注", follow.getText().toString());
        Host.tap(follow);
        // Waits for exactly one stored follow, so a tap that sent two follows would also fail
        // here. The stored contentid and contenttype are then checked field by field.
        Host.waitUntil("the column followed", () -> server.records("contentfollows").size() == 1);
        JsonObject stored = server.records("contentfollows").get(0).getAsJsonObject();
        assertEquals("22201", stored.get("contentid").getAsString());
        assertEquals("3", stored.get("contenttype").getAsString());
        // The label is checked only after the record is stored, waiting for it to read 已关注.
        Host.showsSoon(follow, "已关注");

        Host.tap(column.findViewById(R.id.tvDetial));
        Host.showsSoon(Host.shownDialog(DialogLookZhuanlan.class).getWindow().getDecorView(), "30讲练好四级写作");
        Host.shownDialog().dismiss();

        Host.tap(column.findViewById(R.id.tvLook));
        ShequAllUserActivity authors = Host.next(ShequAllUserActivity.class);
        RecyclerView people = authors.findViewById(R.id.recyclerview);
        Host.showsSoon(people, "陈思远");
        View author = Host.row(people, "王小雨");
        // Counted before the tap because memberfollows may already hold records. The wait then
        // asks for exactly one more.
        int before = server.records("memberfollows").size();
        Host.tap(author.findViewById(R.id.tvNoFace));
        Host.waitUntil("the author followed", () -> server.records("memberfollows").size() == before + 1);
        // Looks the row up again on each check instead of reusing author, since the list may
        // rebind its rows after the follow and the earlier view could then show another member.
        Host.waitUntil("shown as followed", () -> Host.row(people, "王小雨").findViewById(R.id.tvFace).getVisibility() == View.VISIBLE);
    }

    /** The feed's banner for all columns (route 31) opens ShequZhuanlanActivity with the columns tab's list. */
    @Test
    public void columnsScreenOfRoute31ListsColumns() {
        ShequHomeFragment hub = Hub.open();
        RecyclerView feed = Hub.page(hub, ShequTuijianFragment.class).getView().findViewById(R.id.recyclerview);
        // Banner index 1 is the one this test expects to lead to ShequZhuanlanActivity. The other
        // tests in these classes use indexes 0, 2 and 3 for the other screens.
        Hub.tapBanner(feed, 1);
        ShequZhuanlanActivity all = Host.next(ShequZhuanlanActivity.class);
        Host.showsSoon(all.findViewById(R.id.fl_zhuanlan), "留学面试经验谈");
    }
}

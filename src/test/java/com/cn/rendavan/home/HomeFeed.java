package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.home.adapter.HomeRecycleviewNewAdapter;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SpUtil;

import java.time.Duration;

import org.robolectric.Robolectric;

/** The home tab's feed as a signed-in user (seed user 1, 英语) finds it: its rows, found by their titles. */
public final class HomeFeed {

    public final MainActivity main;
    final HomeNewFragment page;
    final RecyclerView list;
    final HomeRecycleviewNewAdapter adapter;

    private HomeFeed(MainActivity main, HomeNewFragment page) {
        this.main = main;
        this.page = page;
        this.list = page.getView().findViewById(R.id.recyclerview);
        this.adapter = (HomeRecycleviewNewAdapter) list.getAdapter();
    }

    /** The main screen on its home tab (as the boot advertisement opens it), with the first tab's feed shown. */
    public static HomeFeed open() {
        Host.holdClock();
        Host.returningUser();
        SpUtil.setHome(""); // a copy of the tabs kept by an earlier open would show first, and the served tabs then rebuild the pager on its first tab
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        HomeNewViewPageFragment tabs = Host.fragment(main, HomeNewViewPageFragment.class);
        HomeNewFragment[] found = new HomeNewFragment[1];
        Host.waitUntil("the feed", () -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.recyclerview);
                if (f instanceof HomeNewFragment && list != null && list.getAdapter().getItemCount() > 2) {
                    found[0] = (HomeNewFragment) f;
                    return true;
                }
            }
            return false;
        });
        return new HomeFeed(main, found[0]);
    }

    /** The row titled so, scrolled into view (loading further pages as the user's scrolling does). */
    public View row(String title, String shown) {
        View[] row = new View[1];
        Host.waitUntil("the row " + title, () -> {
            int at = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (title.equals(adapter.getData().get(i).getName())) {
                    at = i + adapter.getHeaderLayoutCount();
                }
            }
            // the row scrolled to just under the home tab's header, which lies over the page's top
            int under = Host.onScreen(main.findViewById(R.id.view_line)).bottom - Host.onScreen(list).top;
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager())
                    .scrollToPositionWithOffset(at < 0 ? adapter.getItemCount() - 1 : at, under);
            if (list.getItemAnimator() != null && list.getItemAnimator().isRunning()) {
                Host.runFor(Duration.ofMillis(100));   // rows still sliding to their places (a page loaded)
                return false;
            }
            RecyclerView.ViewHolder holder = at < 0 ? null : list.findViewHolderForAdapterPosition(at);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null && Host.shows(row[0], shown);
        });
        return row[0];
    }

    /** The item view of the row's own list (R.id.recyclerview unless given) at that position. */
    public static View item(View row, int listId, int position) {
        RecyclerView items = row.findViewById(listId);
        View[] v = new View[1];
        Host.waitUntil("item " + position, () -> {
            items.scrollToPosition(position);
            RecyclerView.ViewHolder h = items.findViewHolderForAdapterPosition(position);
            v[0] = h == null ? null : h.itemView;
            return v[0] != null;
        });
        return v[0];
    }

    /** The first view under root whose text is that. */
    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The home tab's page of that tab title, selected as a tap on the tab does. */
    <F extends Fragment> View tab(String title, Class<F> cls, String shown) {
        HomeNewViewPageFragment tabs = Host.fragment(main, HomeNewViewPageFragment.class);
        androidx.viewpager.widget.ViewPager pager = tabs.getView().findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.contentEquals(pager.getAdapter().getPageTitle(i))) {
                int page = i;
                Host.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(i));
                Host.waitUntil("the pager on " + title, () -> {
                    Host.runFor(Duration.ofMillis(100));
                    return pager.getCurrentItem() == page;
                });
                Host.runFor(Duration.ofSeconds(1));   // the pager's scroll to the page
                Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, i);
                assertEquals(cls, f.getClass());
                Host.waitUntil(title + " showing " + shown, () -> {
                    Host.runFor(Duration.ofMillis(100));
                    return f.getView() != null && Host.shows(f.getView(), shown);
                });
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Whether the screen shows the text, after letting it run for 100 ms. */
    static boolean showing(android.app.Activity a, String text) {
        Host.runFor(Duration.ofMillis(100));
        return Host.shows(a.getWindow().getDecorView(), text);
    }
}

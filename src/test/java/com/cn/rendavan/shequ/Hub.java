package com.cn.rendavan.shequ;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.start.Host;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The community hub as the user reaches it: the main screen's AI audio tab → 圈子 (ShequHomeFragment), and its pages. */
final class Hub {

    private Hub() {
    }

    /** Seed user 1 signed in, the main screen on the AI audio tab, the AI hub's 圈子 tapped: the hub once its tabs show. */
    static ShequHomeFragment open() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AiHomeFragment ai = Host.fragment(main, AiHomeFragment.class);
        Host.waitUntil("the AI hub", () -> ai.getView() != null);
        Host.tap(ai.getView().findViewById(R.id.tv_check_circle));   // the AI hub's 圈子
        ShequHomeFragment hub = Host.fragment(main, ShequHomeFragment.class);
        Host.waitUntil("the hub's tabs", () -> hub.getView() != null && Host.shows(hub.getView(), "打卡"));
        return hub;
    }

    /** The page of that class among the fragment's children (a hub tab, a pager's page), once added and laid out. */
    static <F extends Fragment> F page(Fragment parent, Class<F> cls) {
        Object[] found = new Object[1];
        Host.waitUntil(cls.getSimpleName() + " in " + parent.getClass().getSimpleName(), () -> {
            found[0] = find(parent.getChildFragmentManager(), cls);
            return found[0] != null && ((Fragment) found[0]).getView() != null;
        });
        return cls.cast(found[0]);
    }

    /** Taps the hub's tab with that title (its tab row) and gives the page it shows. */
    static <F extends Fragment> F tab(ShequHomeFragment hub, String title, Class<F> cls) {
        Host.tapText(hub.getView().findViewById(R.id.xTablayout), title);
        F page = page(hub, cls);
        Host.comeToRest(hub.getView().findViewById(R.id.viewpage));
        return page;
    }

    /** The feed list's rows in order, each by the first eight letters of its title or text. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() instanceof ShequTuijianAdapter) {
            for (GetCommunityIndexListBean.DataBean.ListBean item : ((ShequTuijianAdapter) list.getAdapter()).getData()) {
                String t = item.getName() == null || item.getName().isEmpty() ? item.getTxt() : item.getName();
                out.add(t == null ? "" : t.length() > 8 ? t.substring(0, 8) : t);
            }
        }
        return out;
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Swipes the feed's banner on to its page at that index (0 the first shown) and taps it. */
    static void tapBanner(RecyclerView list, int index) {
        Host.waitUntil("the banner", () -> list.findViewById(R.id.convenientBanner) != null);
        ViewPager pager = find(list.findViewById(R.id.convenientBanner));
        int first = pager.getCurrentItem();
        while (pager.getCurrentItem() != first + index) {   // the banner turns on its own too
            Host.swipePage(pager, pager.getCurrentItem() < first + index);
        }
        Host.comeToRest(pager);
        Host.tap(shownPage(pager));
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getWidth() > 0 && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static ViewPager find(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}

package com.cn.rendavan.shequ;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.fragments.fm.FmAiHomeNewFragment;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.start.Host;

import org.robolectric.Robolectric;

/** The community hub as the user reaches it: the main screen's AI audio tab → 圈子 (ShequHomeFragment), and its pages. */
final class Hub {

    private Hub() {
    }

    /** Seed user 1 signed in, the main screen on the AI audio tab, 圈子 tapped: the hub once its tabs show. */
    static ShequHomeFragment open() {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        FmAiHomeNewFragment ai = Host.fragment(main, FmAiHomeNewFragment.class);
        Host.waitUntil("the AI audio tab", () -> ai.getView() != null);
        Host.tap(ai.getView().findViewById(R.id.cl_circle));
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

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}

package com.cn.rendavan.publish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.dialog.DialogIssue;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.my.MyTabTest;
import com.cn.rendavan.start.Host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The community's publishing menu as the app opens it, and the screens it starts for a result. */
final class Publish {

    private Publish() {
    }

    /** Main screen → AI有声 tab → 圈子: the community hub's view. */
    static View openHub(MainActivity[] main) {
        Host.holdClock();
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        main[0] = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main[0].findViewById(R.id.rlFm));
        com.cn.rendavan.fragments.fm.AiHomeFragment ai = Host.fragment(main[0], com.cn.rendavan.fragments.fm.AiHomeFragment.class);
        Host.waitUntil("the AI hub", () -> ai.getView() != null);
        Host.tap(ai.getView().findViewById(R.id.tv_check_circle));   // the AI hub's 圈子
        ShequHomeFragment hub = Host.fragment(main[0], ShequHomeFragment.class);
        Host.waitUntil("the hub", () -> hub.getView() != null && hub.getView().isShown());
        return hub.getView();
    }

    /** The hub's publish button: the publishing menu (DialogIssue). */
    static DialogIssue openMenu(View hub) {
        Host.tap(hub.findViewById(R.id.rl_view));
        return Host.shownDialog(DialogIssue.class);
    }

    /** Hands the result that a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to, Intent started) {
        ShadowActivity shadow = shadowOf(from);
        shadowOf(to).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        Host.idle();
    }

    /** The screen that the app started for a result (the next one of that class), opened with the app's intent. */
    static <T extends Activity> T startedForResult(Class<T> cls, Intent[] intent) {
        Host.waitUntil(cls.getSimpleName(), () -> (intent[0] = Host.startedScreen(cls)) != null);
        return Robolectric.buildActivity(cls, intent[0]).setup().get();
    }

    /** My page (HomePagePersonalActivity) from the My tab's community row. */
    static HomePagePersonalActivity myPage() {
        return MyTabTest.openFromMyTab(R.id.rlDynamic, HomePagePersonalActivity.class);
    }

    /** The page's fragment of that class, also a tab inside a tab, once laid out. */
    static <F extends Fragment> F page(FragmentActivity screen, Class<F> cls) {
        Object[] found = new Object[1];
        Host.waitUntil(cls.getSimpleName(), () -> (found[0] = find(screen.getSupportFragmentManager(), cls)) != null && ((F) found[0]).getView() != null);
        return cls.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> cls) {
        for (Fragment f : manager.getFragments()) {
            Fragment inner = cls.isInstance(f) ? f : find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A page's list, once the page has made it. */
    static RecyclerView list(Fragment page) {
        Host.waitUntil("the list", () -> page.getView().findViewById(R.id.recyclerview) != null);
        return page.getView().findViewById(R.id.recyclerview);
    }

    /** The stored record with that id. */
    static JsonObject record(Iterable<JsonElement> records, String id) {
        for (JsonElement r : records) {
            if (id.equals(r.getAsJsonObject().get("id").getAsString())) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }
}

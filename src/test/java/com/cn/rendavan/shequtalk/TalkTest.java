package com.cn.rendavan.shequtalk;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequHomeFragment;
import com.cn.rendavan.fragments.shequ.ShequTuijianFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The community tests' frame (comments, likes, reports, search, language, reminders): seed user 1 (林晓) signed in, the hub, its feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class TalkTest extends StandInPerClass {

    @Before
    public void signIn() {
        Host.holdClock();
        Host.returningUser();
    }

    /** The main screen's AI audio tab, switched to its 圈子 section: the community hub. */
    static ShequHomeFragment hub() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main.findViewById(R.id.rlFm));
        AiHomeFragment ai = Host.fragment(main, AiHomeFragment.class);
        Host.waitUntil("the AI hub", () -> ai.getView() != null);
        Host.tap(ai.getView().findViewById(R.id.tv_check_circle));
        ShequHomeFragment hub = Host.fragment(main, ShequHomeFragment.class);
        Host.waitUntil("the community hub", () -> hub.getView() != null && hub.getView().isShown());
        return hub;
    }

    /** The hub's 推荐 feed, once it lists its posts. */
    static ShequTuijianFragment feed() {
        ShequHomeFragment hub = hub();
        Fragment[] found = new Fragment[1];
        Host.waitUntil("the feed", () -> (found[0] = nested(hub.getChildFragmentManager(), ShequTuijianFragment.class)) != null
                && found[0].getView() != null);
        Host.waitUntil("the feed's posts", () -> list(found[0]).getChildCount() > 0);
        return (ShequTuijianFragment) found[0];
    }

    /** The list's row showing the text once the list is still: a row just changed is bound anew while its old view fades out. */
    static View settledRow(RecyclerView list, String text) {
        Host.waitUntil("the list still", () -> !list.isAnimating());
        return Host.row(list, text);
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerview);
    }

    private static Fragment nested(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? nested(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Types the text into the reply box that shows and sends it (its 发送). */
    static void answer(String text) {
        HuiFuDialog box = Host.shownDialog(HuiFuDialog.class);
        ((EditText) box.findViewById(R.id.inputDialog_ET)).setText(text);
        Host.tap(box.findViewById(R.id.tv_ok));
    }

    /** The stand-in's records of the collection whose field has the value. */
    static List<JsonObject> stored(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.records(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

}

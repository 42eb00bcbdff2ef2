package com.cn.rendavan.words;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.handlers.SystemHandle;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SMediaExoPlayManger;
import com.cn.rendavan.util.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the words tests share: a signed-in seed user of seed-words.json, the words tab, rows of lists, playable sounds. */
final class Words {

    private Words() {
    }

    /** Seed user 18001 (no word book yet) or another of seed-words.json, signed in past the first run. */
    static void signIn(String userId) {
        Host.signIn("seedkey" + userId, "seedtoken" + userId, userId);
        SpUtil.setProtocol(true);
        SpUtil.setSubjectId("1");
        SystemHandle.setFirst(Host.app());
        // the device plays any sound it is given (the stand-in serves a placeholder)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** The main screen with the words tab (tab 3) chosen, its fragment shown. */
    static WordHomeFragment wordsTab() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main.findViewById(R.id.rlreword));
        return Host.fragment(main, WordHomeFragment.class);
    }

    /** Waits for the list's row that shows the text, and gives it back. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        Host.waitUntil("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the app starts a screen of that class, and opens it with the app's intent. */
    static <T extends Activity> T next(Class<T> cls) {
        Intent[] found = new Intent[1];
        Host.waitUntil("the app starting " + cls.getSimpleName(), () -> (found[0] = Host.startedScreen(cls)) != null);
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The app's short right / wrong sound (SMediaExoPlayManger, id -1) ends, as the device's player reports it. */
    static void soundEnds() {
        Host.settle();
        SMediaExoPlayManger.getInstance().playMusicComplete(-1);
        Host.idle();
    }

    /** Waits until the screen shows the text. */
    static void shows(View root, String text) {
        Host.waitUntil("showing " + text, () -> Host.shows(root, text));
    }

}

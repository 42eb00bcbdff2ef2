package com.cn.rendavan.ai;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The AI speaking tests' frame: the stand-in started once a class, a signed-in seed user, the AI hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AiTest extends StandInPerClass {

    /** The main screen's AI audio tab with the AI hub in it. */
    static AiHomeFragment hub() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main.findViewById(R.id.rlFm));
        return Host.fragment(main, AiHomeFragment.class);
    }

    /** A field of a user record in the stand-in's store ("" when unset). */
    static String user(String id, String field) {
        for (com.google.gson.JsonElement u : server.records("users")) {
            com.google.gson.JsonObject o = u.getAsJsonObject();
            if (id.equals(o.get("id").getAsString())) {
                return o.has(field) ? o.get(field).getAsString() : "";
            }
        }
        throw new AssertionError("no user " + id);
    }
}

package com.cn.rendavan.ai;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.orallanguage.BasicSettingsActivity;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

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

    /** The main screen's My tab. */
    static MyFragment myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Host.app(), MainActivity.class).putExtra("tabPostion", 0)).setup().get();
        Host.tap(main.findViewById(R.id.rlMy));
        return Host.fragment(main, MyFragment.class);
    }

    /** The user picks that language (its id) in the hub's settings; the hub shows it. */
    static void learn(AiHomeFragment hub, String userId, String language, String id) {
        Host.tap(hub.getView().findViewById(R.id.historydata));
        BasicSettingsActivity settings = Host.next(BasicSettingsActivity.class);
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_language), language));
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_speed), "标准"));
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_stage), "日常"));
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_target), "能用简单句介绍自己"));
        Host.tap(settings.findViewById(R.id.tv_next));
        Host.waitUntil(language + " stored", () -> id.equals(user(userId, "ai_base_id")));
        hub.onEvent("check_ai");
        Host.showsSoon(hub.getView().findViewById(R.id.historydata), language);
    }

    /**
     * The microphone hears a voice (a 220 Hz tone, 16-bit samples at 16 kHz) for that many bytes of sound
     * in each recording, a count a recording in turn (the last for any further ones), then nothing more;
     * 0 is a recording with no sound in it.
     */
    static void microphoneHears(int... bytes) {
        java.util.Map<android.media.AudioRecord, ShadowAudioRecord.AudioRecordSource> recordings =
                java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<>());
        ShadowAudioRecord.setSourceProvider(record -> recordings.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            private final int sound = bytes[Math.min(recordings.size(), bytes.length - 1)];
            private int given;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                int n = Math.min(sizeInBytes, sound - given) / 2 * 2;
                if (n <= 0) {
                    try {
                        Thread.sleep(10);   // a quiet microphone: nothing until the recording stops
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return 0;
                }
                for (int i = offsetInBytes; i < offsetInBytes + n; i += 2, given += 2) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 220 * (given / 2) / 16000.0));
                    audioData[i] = (byte) v;
                    audioData[i + 1] = (byte) (v >> 8);
                }
                return n;
            }
        }));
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

package com.cn.rendavan.ai;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.orallanguage.BasicSettingsActivity;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

/** The AI speaking tests' frame: the stand-in started once a class, a signed-in seed user, the AI hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AiTest.KeyboardDisplay.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AiTest extends StandInPerClass {

    /**
     * The soft keyboard as on a phone: a tap in a text field shows it (the input method's showSoftInput) and the
     * app's hideKeyboard closes it; while it shows, the visible part of the screen ends above its 260dp (Robolectric
     * answers a window's visible frame with the display's size: KeyboardDisplay), which the chats' layout listeners
     * read to show 发送.
     */
    @Before
    public void keyboardAsOnAPhone() {
        KeyboardDisplay.keyboard = 0;
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        Shadows.shadowOf(Host.app().getSystemService(android.view.inputmethod.InputMethodManager.class))
                .setSoftInputVisibilityHandler(shown -> {
                    KeyboardDisplay.keyboard = shown ? (int) (260 * Host.app().getResources().getDisplayMetrics().density) : 0;
                    // while it shows, the chats lay out again each frame (their listeners scroll the list on each
                    // layout): frames come one a frame's time, as on a phone, not all at once
                    org.robolectric.shadows.ShadowChoreographer.setPaused(shown);
                    try {
                        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
                        java.lang.reflect.Field roots = global.getDeclaredField("mRoots");
                        roots.setAccessible(true);
                        java.lang.reflect.Field view = Class.forName("android.view.ViewRootImpl").getDeclaredField("mView");
                        view.setAccessible(true);
                        for (Object root : new java.util.ArrayList<>((java.util.List<?>) roots.get(global.getMethod("getInstance").invoke(null)))) {
                            ((android.view.View) view.get(root)).requestLayout();   // the windows laid out again, as on a keyboard's change
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                });
    }

    /** The display's size less the soft keyboard while it shows. */
    @org.robolectric.annotation.Implements(android.view.Display.class)
    public static class KeyboardDisplay extends org.robolectric.shadows.ShadowDisplay {
        static int keyboard;

        @org.robolectric.annotation.RealObject
        private android.view.Display display;

        @org.robolectric.annotation.Implementation
        protected void getRectSize(android.graphics.Rect outSize) {
            org.robolectric.util.reflector.Reflector.reflector(DisplayReflector.class, display).getRectSize(outSize);
            outSize.bottom -= keyboard;
        }
    }

    @org.robolectric.util.reflector.ForType(android.view.Display.class)
    interface DisplayReflector {
        @org.robolectric.util.reflector.Direct
        void getRectSize(android.graphics.Rect outSize);
    }

    /**
     * A finger in the screen's text field edit_ai_content (it takes the focus and the keyboard shows, as the input
     * method does for a tap; a first touch in a text field focuses it and makes no click), then the words typed.
     */
    static void type(android.app.Activity screen, String words) {
        android.widget.EditText edit = screen.findViewById(R.id.edit_ai_content);
        org.junit.Assert.assertTrue("the text field shows", edit.isShown());
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        float x = at[0] + edit.getWidth() / 2f;
        float y = at[1] + edit.getHeight() / 2f;
        Host.touch(screen, android.view.MotionEvent.ACTION_DOWN, x, y);
        Host.touch(screen, android.view.MotionEvent.ACTION_UP, x, y);
        org.junit.Assert.assertTrue("the keyboard shows", Shadows.shadowOf(
                Host.app().getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        edit.setText(words);
    }

    /** The main screen's AI audio tab with the AI hub in it. */
    static AiHomeFragment hub() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main.findViewById(R.id.rlFm));
        return Host.fragment(main, AiHomeFragment.class);
    }

    /**
     * The AI hub once its answer (the learner's language) has come: the answer rebuilds the tool rows, so a tap before it
     * may land on another tool. The hub asks twice on opening (its view made, then resumed), and an answer that comes
     * later binds the row views anew, 句子收藏's view then showing 考题对练: tap a tool by its word (Host.tapText).
     */
    static AiHomeFragment hub(String language) {
        AiHomeFragment hub = hub();
        Host.showsSoon(hub.getView().findViewById(R.id.historydata), language);
        return hub;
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

    /** The exam level a user chose for a language (its id) in the stand-in's store ("" when none). */
    static String examLevel(String id, String language) {
        for (com.google.gson.JsonElement c : server.records("aiexamchoices")) {
            com.google.gson.JsonObject o = c.getAsJsonObject();
            if (id.equals(o.get("userid").getAsString()) && language.equals(o.get("lang_id").getAsString())) {
                return o.get("exam_id").getAsString();
            }
        }
        return "";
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

package com.cn.rendavan.fm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.internal.DebouncingOnClickListener;

import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.start.Host;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.backend.BackendServer;

/** What the FM tests share: the music service run as the system runs it, fragments nested in pagers, rows by text. */
final class Fm {

    private static ServiceController<MusicServer> music;

    private Fm() {
    }

    /**
     * A test's start: seed user 1 signed in (Host.returningUser), the app's clock held, and
     * ButterKnife's double-tap guard open (a static flag, reopened by a message that waits for the
     * next frame: the test before may have ended before that frame).
     */
    static void freshStart() {
        Host.holdClock();
        Host.returningUser();
        try {
            Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The host's side of playback: Robolectric's media player knows every source (10 s long), and
     * the music service is not yet running (its static player, kept by the sandbox from the test
     * before, is gone as in a new process).
     */
    static void mediaHost() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        music = null;
        MusicServer.musicUtil = null;
    }

    /** The player as a catalogue row opens it (extras key, and data = the album). */
    static FmMainActivity openPlayer(String key, String album) {
        Intent intent = new Intent(Host.app(), FmMainActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("data", album);
        return Robolectric.buildActivity(FmMainActivity.class, intent).setup().get();
    }

    /** The player opened (openPlayer), once it shows the track the stand-in served. */
    static FmMainActivity player(BackendServer server, String key, String album) {
        int before = server.calls().size();
        FmMainActivity player = openPlayer(key, album);
        Host.waitUntil("the track", () -> server.calls().stream().skip(before).anyMatch(c -> c.contains("audiocommentlist")));
        Host.settle();
        return player;
    }

    /** Whether the music service's player plays. */
    static boolean playing() {
        return MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null
                && MusicServer.musicUtil.getmMediaPlayer().isPlaying();
    }

    /** Delivers the commands the app sent to its music service (starting it on the first), as the system would. */
    static void runMusicService() {
        Intent next;
        int id = 0;
        while ((next = shadowOf(Host.app()).getNextStartedService()) != null) {
            if (!MusicServer.class.getName().equals(next.getComponent().getClassName())) {
                continue;
            }
            if (music == null) {
                music = Robolectric.buildService(MusicServer.class, next).create();
            }
            music.withIntent(next).startCommand(0, ++id);
            Host.idle();
        }
    }

    /** The fragment of that class anywhere under the manager (child managers included), once added. */
    static <F extends Fragment> F nested(FragmentManager fm, Class<F> cls) {
        Object[] found = new Object[1];
        Host.waitUntil(cls.getSimpleName(), () -> (found[0] = find(fm, cls)) != null);
        return cls.cast(found[0]);
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    static void tapText(View root, String text) {
        Host.tapText(root, text);
    }

    /** Taps the tab that shows the title in the strip (its tab view, which takes the tap) and lets the pager's slide end. */
    static void tab(View strip, String title, View pager) {
        Host.tapText(strip, title);
        Host.comeToRest(pager);
    }

    /** The shown text view whose text contains the text (null for none). */
    static TextView view(View v, String text) {
        return Host.shownText(v, text);
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = find(f.getChildFragmentManager(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}

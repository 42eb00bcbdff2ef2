package com.cn.rendavan.words;

import android.content.Intent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SMediaExoPlayManger;

import org.robolectric.Robolectric;

/** What the words tests share: the words tab and the app's short sounds. */
final class Words {

    private Words() {
    }

    /** The main screen with the words tab (tab 3) chosen, its fragment shown. */
    static WordHomeFragment wordsTab() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main.findViewById(R.id.rlreword));
        return Host.fragment(main, WordHomeFragment.class);
    }

    /**
     * A finger's tap on a list's row (Host.tap), for a list whose row click is its item click: the list runs that
     * click once the row's pressed state ends (ViewConfiguration's 64 ms after the lift), later than Host.tap waits.
     */
    static void tapRow(android.view.View row) {
        boolean[] clicked = new boolean[1];
        android.view.View.AccessibilityDelegate own = row.getAccessibilityDelegate();
        row.setAccessibilityDelegate(new android.view.View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(android.view.View host, int eventType) {
                clicked[0] |= eventType == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED;
                super.sendAccessibilityEvent(host, eventType);
            }
        });
        try {
            Host.tap(row);
        } catch (AssertionError notYet) {
            Host.idleFor(java.time.Duration.ofMillis(100));
            if (!clicked[0]) {
                throw notYet;
            }
        } finally {
            row.setAccessibilityDelegate(own);
        }
        Host.idle();
    }

    /** The app's short right / wrong sound (SMediaExoPlayManger, id -1) ends, as the device's player reports it. */
    static void soundEnds() {
        Host.settle();
        SMediaExoPlayManger.getInstance().playMusicComplete(-1);
        Host.idle();
    }
}

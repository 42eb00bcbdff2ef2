package com.cn.rendavan.my;

import com.cn.rendavan.start.StandInPerClass;

import org.junit.Before;

/** The user-centre test classes: the backend stand-in started once for the class. */
abstract class StandInClass extends StandInPerClass {

    /**
     * ButterKnife's click guard (a static flag that its handler sets again on the main looper) stays
     * shut when a test ends right after a tap, as the looper is reset between tests: open it, as a
     * new start of the app would.
     */
    /** Waits until the view's place in its window has held still for a while (answers arrived and laid out), as a person waits before scrolling. */
    static void steady(android.view.View view) {
        int[] last = {Integer.MIN_VALUE, 0};
        com.cn.rendavan.start.Host.waitUntil("the screen laid out", () -> {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int place = at[1] * 10007 + view.getHeight();
            last[1] = place == last[0] ? last[1] + 1 : 0;
            last[0] = place;
            return last[1] >= 15;
        });
    }

    /** The shown row of the list that shows the text, the list scrolled to it as a person drags. */
    static android.view.View shownRow(android.widget.AbsListView list, String text) {
        android.view.View[] found = new android.view.View[1];
        com.cn.rendavan.start.Host.waitUntil("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (com.cn.rendavan.start.Host.shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            if (list.canScrollVertically(1)) {
                list.scrollListBy(Math.max(1, list.getHeight() / 2));
            } else {
                list.setSelection(0);
            }
            return false;
        });
        return found[0];
    }

    @Before
    public void openClickGuard() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

}

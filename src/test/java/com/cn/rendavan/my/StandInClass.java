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

    @Before
    public void openClickGuard() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

}

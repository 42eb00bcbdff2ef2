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
    @Before
    public void openClickGuard() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

}

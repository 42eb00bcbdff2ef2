package com.cn.rendavan.my;

import com.cn.rendavan.start.Host;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.backend.BackendServer;

/** The user-centre test classes: the backend stand-in started once for the class. */
abstract class StandInClass {

    static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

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

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }
}

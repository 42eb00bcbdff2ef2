package com.cn.rendavan.start;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.backend.BackendServer;

/** The backend stand-in started once for a test class (on the fork's address, see Host) and stopped after it. */
public abstract class StandInPerClass {

    protected static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    /** After each test: its screens, never destroyed, leave the app's EventBus with the old bus (newEventBus). */
    @After
    public void leaveNoScreenOnTheEventBus() throws Exception {
        newEventBus();
    }

    /** After each test: the app's player (SMediaExoPlayManger) made anew for the next (newPlayThread). */
    @After
    public void leaveNoPlayThreadWaiting() throws Exception {
        newPlayThread();
    }

    /**
     * A new SMediaExoPlayManger, with its own play thread: the old one, which outlives a test in this fork, may be
     * releasing a player whose release message the test's end cleared; it then waits until the clock, set back for
     * the next test, passes this test's time, and a next test's sounds would neither play nor end.
     */
    static void newPlayThread() throws Exception {
        java.lang.reflect.Field instance = com.cn.rendavan.util.SMediaExoPlayManger.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * A new default EventBus: screens of earlier tests, never destroyed, stay subscribed to the old one, which
     * outlives a test in this fork (a later "onrefresh" would act on them).
     */
    protected static void newEventBus() throws Exception {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}

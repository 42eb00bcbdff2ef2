package com.cn.rendavan.fm;

import com.cn.rendavan.start.Host;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/** The FM test classes' frame: the stand-in started once a class, each test from a fresh start (Fm.freshStart). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public abstract class FmTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void freshStart() {
        Fm.freshStart();
    }
}

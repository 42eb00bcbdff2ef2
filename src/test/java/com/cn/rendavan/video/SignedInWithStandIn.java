package com.cn.rendavan.video;

import com.cn.rendavan.start.Host;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.backend.BackendServer;

/** The video area's test classes: the stand-in started once for the class, seed user 1 signed in for each test. */
public abstract class SignedInWithStandIn {

    static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void signIn() {
        Host.holdClock();
        Host.returningUser();
    }
}

package com.cn.rendavan.start;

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
}

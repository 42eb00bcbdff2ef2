package com.cn.rendavan.start;

import org.junit.After;
import org.junit.Before;

import standin.backend.BackendServer;

/** The backend stand-in started afresh for each test (where one test's writes would change what another sees) and stopped after it. */
public abstract class StandInPerTest {

    protected BackendServer server;

    @Before
    public void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @After
    public void stopStandIn() throws Exception {
        server.stop();
        StandInPerClass.newPlayThread();
    }
}

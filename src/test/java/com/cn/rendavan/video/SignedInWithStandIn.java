package com.cn.rendavan.video;

import android.view.View;
import android.view.ViewGroup;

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

    /** The view of that id that takes taps (a tab may show a label of the same id). */
    static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickable(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

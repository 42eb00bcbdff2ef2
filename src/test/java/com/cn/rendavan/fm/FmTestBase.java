package com.cn.rendavan.fm;

import com.cn.rendavan.start.StandInPerClass;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FM test classes' frame: the stand-in started once a class, each test from a fresh start (Fm.freshStart). */
@RunWith(RobolectricTestRunner.class)
public abstract class FmTestBase extends StandInPerClass {

    @Before
    public void freshStart() {
        Fm.freshStart();
    }
}

package com.cn.rendavan.account;

import com.cn.rendavan.start.StandInPerClass;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account tests' frame: the stand-in started once for each test class, the phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class StandInTest extends StandInPerClass {

    /**
     * A new default EventBus for each test: screens of earlier tests, never destroyed, stay
     * subscribed to the old one (the login screens would each sign in again on WeChat's answer).
     * ButterKnife's click guard is open again: an earlier test may have ended before the main
     * looper re-opened it, and the looper's queue does not outlive a test.
     */
    @Before
    public void freshEventBusAndClickGuard() throws Exception {
        newEventBus();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}

package com.cn.rendavan.tiku;

import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.start.Host;

/** A finger step of the question-bank and reading tests that Host.tap leaves out. */
public final class Finger {

    private Finger() {
    }

    /**
     * Waits until the pager's page has slid into place, as the screen draws it sliding (each frame's draw moves a
     * ViewPager's scroll on; nothing draws the window here, so the frames' scroll steps are run as they come due).
     */
    public static void slid(ViewPager pager) {
        Host.waitUntil("the page slid into place", () -> {
            pager.computeScroll();
            return pager.getWidth() > 0 && pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        });
    }
}

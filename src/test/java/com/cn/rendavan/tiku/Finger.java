package com.cn.rendavan.tiku;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.start.Host;

import java.time.Duration;

/** Finger steps of the question-bank and reading tests that Host.tap leaves out. */
public final class Finger {

    private Finger() {
    }

    /**
     * A tap on a row of a ListView or GridView (an ExpandableListView's group or child too), as Host.tap taps a view:
     * scrolled onto the screen, a down and an up at the centre of its place in its window; the list clicks the row
     * once the row has shown pressed (ViewConfiguration.getPressedStateDuration()), which Host.tap's one frame
     * doesn't wait for. Fails unless the list clicked that row.
     */
    public static void tapRow(View row) {
        assertTrue("not shown: " + row, row != null && row.isAttachedToWindow() && row.isShown());
        Host.idleFor(Duration.ofMillis(20));
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Host.idleFor(Duration.ofMillis(20));
        Rect seen = new Rect();
        float finger = 8 * row.getResources().getDisplayMetrics().density;
        assertTrue("too small for a finger or off the screen: " + row,
                row.getGlobalVisibleRect(seen) && seen.width() >= finger && seen.height() >= finger);
        View window = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        assertTrue("off the screen at " + x + "," + y + ": " + row, x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        boolean[] clicked = new boolean[1];
        View.AccessibilityDelegate own = row.getAccessibilityDelegate();
        row.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                if (eventType == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    clicked[0] = true;
                }
                if (own != null) {
                    own.sendAccessibilityEvent(host, eventType);
                } else {
                    super.sendAccessibilityEvent(host, eventType);
                }
            }
        });
        try {
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
                window.dispatchTouchEvent(event);
                event.recycle();
            }
            Host.idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 20));
        } finally {
            row.setAccessibilityDelegate(own);
        }
        assertTrue("the touch at " + x + "," + y + " didn't click the row " + row, clicked[0]);
        Host.idle();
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

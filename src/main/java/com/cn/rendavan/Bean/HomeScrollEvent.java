/*
 * Carries a vertical scroll offset and whether scrolling has stopped, deriving that flag from an
 * integer scroll state in which only 0 counts as stopped.
 */
package com.cn.rendavan.Bean;

public class HomeScrollEvent {

    private float scrollY;
    private boolean scrollIdle;

    public HomeScrollEvent(float y, int newState) {

        this.scrollY = y;

        // scrollIdle true滚动停止  false正在滚动 (0 = scroll state idle)
        if( newState == 0 ) {
            this.scrollIdle = true;
        } else {
            this.scrollIdle = false;
        }

    }

    /**
     * Leaves scrollIdle at its default false, so an event built this way reads as still scrolling.
     */
    public HomeScrollEvent(float y) {
        this.scrollY = y;
    }

    public boolean isScrollIdle() {
        return scrollIdle;
    }

    public void setScrollIdle(boolean scrollIdle) {
        this.scrollIdle = scrollIdle;
    }

    public float getScrollY() {
        return scrollY;
    }

    public void setScrollY(float scrollY) {
        this.scrollY = scrollY;
    }
}

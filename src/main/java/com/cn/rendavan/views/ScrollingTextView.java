/*
 * Replaces the platform marquee with its own scroll. When ellipsize is set to MARQUEE, the view
 * clears the platform ellipsis, enables horizontal scrolling and runs a ticker that calls scrollTo
 * with a growing offset. The offset starts at minus the inner width, so the text enters from the
 * right edge. Once the offset exceeds the text width, the text has fully left on the left: the
 * offset resets and the listener is told that a pass ended. Scrolling needs both the marquee flag
 * and an attached window; attaching starts it and detaching stops the ticker.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自己滚动的跑马灯文字（视频上滚动的用户标识）：设为 MARQUEE 后，文字从右边进入、向左移出，
 * 每完整走完一遍回调一次 OnMarqueeCompleteListener，然后从右边重新开始。
 * 不依赖焦点或选中状态，系统自带的跑马灯由这里的滚动代替。
 */
public class ScrollingTextView extends AppCompatTextView {

    public interface OnMarqueeCompleteListener {
        void onMarqueeComplete();
    }

    /**
     * 每帧移动的像素和帧间隔
     */
    private static final int STEP = 2;
    /**
     * About 16ms between frames, so 2px per frame is roughly 125px per second.
     */
    private static final int FRAME_DELAY = 16;

    private OnMarqueeCompleteListener marqueeCompleteListener;
    private boolean marquee;
    /**
     * Prevents a second ticker from being posted. Only startScrolling sets it; stopScrolling and
     * detaching clear it.
     */
    private boolean running;
    private int offset;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Measured on every frame, so a text change takes effect on the next pass.
            int textWidth = (int) getPaint().measureText(getText() == null ? "" : getText().toString());
            int viewWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            offset += STEP;
            if (offset > textWidth) {
                // 文字全部移出左边，走完一遍
                offset = -viewWidth;
                scrollTo(offset, 0);
                if (marqueeCompleteListener != null) {
                    marqueeCompleteListener.onMarqueeComplete();
                }
            } else {
                scrollTo(offset, 0);
            }
            // Reposts itself; the running check at the top is what ends the loop.
            postDelayed(this, FRAME_DELAY);
        }
    };

    public ScrollingTextView(Context context) {
        super(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener listener) {
        this.marqueeCompleteListener = listener;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        marquee = where == TextUtils.TruncateAt.MARQUEE;
        // 跑马灯自己滚，系统这边不省略也不滚
        super.setEllipsize(marquee ? null : where);
        if (marquee) {
            setHorizontallyScrolling(true);
            startScrolling();
        } else {
            stopScrolling();
        }
    }

    private void startScrolling() {
        // Returns early when not attached, and onAttachedToWindow calls this again, so setting
        // MARQUEE before attachment still starts the scroll later.
        if (!marquee || running || !isAttachedToWindow()) {
            return;
        }
        running = true;
        offset = -(getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
        removeCallbacks(ticker);
        post(ticker);
    }

    private void stopScrolling() {
        running = false;
        removeCallbacks(ticker);
        scrollTo(0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change while running is corrected; later resizes keep the current
        // offset.
        if (running && oldw == 0) {
            // 首次布局前宽度为 0，拿到宽度后让文字从右边进入
            offset = -(w - getCompoundPaddingLeft() - getCompoundPaddingRight());
            scrollTo(offset, 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScrolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(ticker);
    }
}

package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarWithThumbTouch extends AppCompatSeekBar {
    public static final String TAG = SeekBarWithThumbTouch.class.getSimpleName();
    private OnClickThumbListener mListener;
    private int scaledTouchSlop = 0;
    private float initTouchX = 0;
    private boolean thumbPressed = false;
    private Drawable mThumb;
    private boolean isMove;

    public SeekBarWithThumbTouch(Context context) {
        super(context);
        init(context);
    }

    public SeekBarWithThumbTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeekBarWithThumbTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context cxt) {
        scaledTouchSlop = 5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For a non-null thumb, DOWN returns true without calling super. The view still gets MOVE
        // and UP, but super never sees the down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable thumb = getSeekBarThumb();
                if (thumb != null) {
                    RectF bound = new RectF(thumb.getBounds());
                    // initTouchX is set only when the down lands inside the thumb.
                    thumbPressed = bound.contains(event.getX(), event.getY());
                    if (thumbPressed) {
                        Log.d(TAG, "pressed");
                        initTouchX = event.getX();
                    }
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Progress is read after super handles this move, so the listener gets the value
                // from this event.
                boolean handled = super.onTouchEvent(event);
                Log.d(TAG, " progress: " + getProgress());
                if (mListener != null) {
                    mListener.onScrollThumb(getProgress());
                }
                return handled;

            // UP after a drag is passed on to super, which ends the drag; UP of a tap is consumed, so
            // a tap does not seek. The click fires only when the down landed on the thumb, the
            // finger did not move beyond the slop, and the up point is inside the thumb.
            case MotionEvent.ACTION_UP:
                Log.d("TAG00", " ACTION_UP: " + getProgress());
                if (thumbPressed && Math.abs(event.getX() - initTouchX) <= scaledTouchSlop
                        && isTouchInThumb(event, getThumb().getBounds())) {
                    if (mListener != null) {
                        mListener.onClickThumb();
                    }
                }
                if (!isPressed()) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * MotionEvent是否在Thumb所在的矩形内
     */
    private boolean isTouchInThumb(MotionEvent event, Rect rect) {
        //获得触摸点的位置
        float y = event.getY();
        float x = event.getX();
        //用偏移量计算当前滑块的左右点的位置
        int bundsLeft = rect.left - getThumbOffset() + getPaddingLeft();
        int bundsRight = bundsLeft + rect.width();
        //判断是否点到滑块
        return x >= bundsLeft && x <= bundsRight && y >= rect.top && y <= rect.bottom;
    }

    private Drawable getSeekBarThumb() {
        // Below API 16, the drawable from setSeekThumb is used. If none was set, DOWN falls
        // through to super.
        if (Build.VERSION.SDK_INT >= 16) {
            return getThumb();
        } else {//由于getThumb()是API level 16才有的
            return mThumb;
        }
    }

    public void setSeekThumb(Drawable thumb) {
        this.mThumb = thumb;
    }

    public void setSeekBarIsTouchMove(boolean isTouchMove) {
        this.isMove = isTouchMove;
    }

    public interface OnClickThumbListener {
        void onClickThumb();

        void onScrollThumb(int position);
    }

    public void setOnclickThumbListener(SeekBarWithThumbTouch.OnClickThumbListener l) {
        mListener = l;
    }
}

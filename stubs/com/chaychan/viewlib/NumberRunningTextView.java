/*
 * Stand-in for com.chaychan.viewlib.NumberRunningTextView, written from this app's callers: a
 * TextView whose setContent runs the number shown up from 0 to the value given (keeping the
 * value's decimal places); text that is not a number is shown as it is.
 */
package com.chaychan.viewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberRunningTextView extends TextView {

    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows {@code content}, counting up to it when it is a number. */
    public void setContent(String content) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final BigDecimal target;
        try {
            target = content == null ? null : new BigDecimal(content.trim());
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        if (target == null) {
            setText(content);
            return;
        }
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                BigDecimal value = target.multiply(BigDecimal.valueOf(fraction)).setScale(scale, RoundingMode.DOWN);
                setText(value.toPlainString());
            }
        });
        // The last frame shows exactly the value given.
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setText(target.toPlainString());
            }
        });
        animator.start();
    }
}

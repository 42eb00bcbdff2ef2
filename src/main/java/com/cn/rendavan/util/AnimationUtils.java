/*
 * Builds 300 ms slide animations for a bottom panel, measured in fractions of the view's own
 * height: one slides in from a full height below, and the other slides down by its full height.
 */
package com.cn.rendavan.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 底部控件的显示/隐藏动画
 */
public class AnimationUtils {

    /** 从底部移到原位（显示） */
    public static Animation moveToViewLocation() {
        // The argument pairs are fromX, toX, fromY, toY; only Y moves, from 1.0 (one view height
        // down) to 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        return animation;
    }

    /** 从原位移到底部（隐藏） */
    public static Animation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        return animation;
    }
}

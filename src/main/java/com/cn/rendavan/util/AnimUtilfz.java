/*
 * Swaps two views with a flip about the X axis. The old view turns from 0 to 90 degrees, then the
 * new view turns from -90 to 0 with an overshoot. Each half takes the given time, so the whole
 * swap lasts twice that time.
 */
package com.cn.rendavan.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class AnimUtilfz {
    public void FlipAnimatorXViewShow(final View oldView, final View newView, final long time){
        ObjectAnimator animator1 =ObjectAnimator.ofFloat(oldView,"rotationX",0,90);
        final ObjectAnimator animator2=ObjectAnimator.ofFloat(newView,"rotationX",-90,0);
        animator2.setInterpolator(new OvershootInterpolator(2f));
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Runs once the old view is edge-on. Hiding it here and showing the new view as its
            // half-turn starts keeps only one face visible at a time.
            @Override
            public void onAnimationEnd(Animator animator) {
                oldView.setVisibility(View.INVISIBLE);
                animator2.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator1.setDuration(time).start();



    }


}

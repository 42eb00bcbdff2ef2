// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureWindowAnimationStyle, the picker's window
// animations; the default uses the system's activity animations.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    /** 进入、退出动画资源；0 为系统默认 */
    public final int activityEnterAnimation;
    public final int activityExitAnimation;

    private PictureWindowAnimationStyle(int activityEnterAnimation, int activityExitAnimation) {
        this.activityEnterAnimation = activityEnterAnimation;
        this.activityExitAnimation = activityExitAnimation;
    }

    public static PictureWindowAnimationStyle ofDefaultWindowAnimationStyle() {
        return new PictureWindowAnimationStyle(0, 0);
    }
}

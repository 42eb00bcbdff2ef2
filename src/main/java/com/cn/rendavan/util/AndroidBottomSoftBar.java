/*
 * Pads a content view at the bottom by the height of the on-screen navigation bar. assistActivity
 * builds an instance whose global layout listener rechecks the display height on every layout
 * pass. When that height differs from the stored one, the listener reapplies the padding computed
 * by getHasVirtualKey and remembers the new height.
 */
package com.cn.rendavan.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class AndroidBottomSoftBar {

    private View mViewObserved;//需要监听的View
    /**
     * Display height seen on the last applied pass; it starts at 0, so the first layout pass
     * always applies the padding.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    private AndroidBottomSoftBar(View contentView, Activity activity) {
        this.mViewObserved = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resetLayoutByUsableHeight(activity);
                    }
                });

        frameLayoutParams = mViewObserved.getLayoutParams();

    }

    /**
     * The only reference to the new instance is the layout listener it registers on the view's
     * tree observer.
     */
    public static void assistActivity(View contentView, Activity activity) {
        new AndroidBottomSoftBar(contentView, activity);
    }

    private void resetLayoutByUsableHeight(Activity ac) {
            WindowManager wm = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            // 显示高度变化时，用底部虚拟按键栏的高度作为底部内边距
            if(height!=usableHeightPrevious) {
                mViewObserved.setPadding(0,0,0,getHasVirtualKey(ac));
                mViewObserved.requestLayout(); // 请求重新布局
                usableHeightPrevious = height;
            }
    }


    /**
     * Returns the full physical height from getRealMetrics, called by reflection, minus the usable
     * display height; e.g. 2400 real and 2270 usable gives 130. If the reflective call fails,
     * realHeight stays 0 and the result is negative.
     */
    public static int getHasVirtualKey(Activity activity) {

        WindowManager windowManager = activity.getWindowManager();

        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        int dpi = 0;

        try {
            Class c = Class.forName("android.view.Display");

            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);

            method.invoke(display, displayMetrics);

            dpi = displayMetrics.heightPixels;

        } catch (Exception e) {
            e.printStackTrace();
        }
        int realHeight = dpi;

        WindowManager windowManager1 = activity.getWindowManager();

        Display display1 = windowManager1.getDefaultDisplay();

        int displayHeight = display1.getHeight();

        return realHeight - displayHeight;

    }
}

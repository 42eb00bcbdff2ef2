/*
 * Base for dialogs that need a transparent, untitled window and a chosen screen edge. Subclasses
 * add their content, and callers may set an animation style, then call showDialog with TOP or
 * BOTTOM. showDialog sets the window gravity and then shows the dialog.
 */
package com.cn.rendavan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * dialog基类
 */
public class BaseDialog extends Dialog {
    public static final int TOP = 0;
    public static final int BOTTOM = 1;

    private Window window = null;
    /**
     * Animation style resource; null keeps the window's default animation.
     */
    private Integer style = null;

    /**
     * ColorDrawable(0) is fully transparent, so only the content view is drawn. The no-title
     * request sits in the constructor because it must come before any content is added.
     */
    public BaseDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 外部控制style
     *
     * @param style
     */
    public void setStyle(Integer style) {
        this.style = style;
    }

    /**
     * 外部控制显示位置
     *
     * @param direction
     */
    public void showDialog(int direction) {
        window = getWindow();
        if (style != null) {
            window.setWindowAnimations(style);
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Any direction other than 0 or 1 keeps the gravity the window already has.
        if (direction == TOP) {
            layoutParams.gravity = Gravity.TOP;
        }

        if (direction == BOTTOM) {
            layoutParams.gravity = Gravity.BOTTOM;
        }

        window.setAttributes(layoutParams);
        show();
    }
}

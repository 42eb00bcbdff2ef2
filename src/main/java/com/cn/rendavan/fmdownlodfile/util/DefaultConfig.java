/*
 * Groups app-wide constant sets, most paired with a source-retained @StringDef or @IntDef
 * annotation, so lint can flag an argument outside the listed values. Because these annotations
 * are kept only in source, the constants are plain strings and ints at runtime.
 */
package com.cn.rendavan.fmdownlodfile.util;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DefaultConfig {
    /**
     * EventBus的Message 对象标识 key
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            // A parameter annotated @EventBusKey accepts only these three constants, which are
            // checked by value.
            EventBusKey.CHANGE_LANGUAGE,
            EventBusKey.NETWORK_CONNECTED,
            EventBusKey.NETWORK_DISCONNECT
    })
    @interface EventBusKey {
        String CHANGE_LANGUAGE = "CHANGE)LANGUAGE";
        String NETWORK_CONNECTED = "NETWORK_CONNECTED";
        String NETWORK_DISCONNECT = "NETWORK_DISCONNECT";
    }
    
    /**
     * 弹窗类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // @PopupWindowsType allows the four values 0 to 3 from PopupWindowsTypeKey.
            PopupWindowsTypeKey.TYPE_TITLE,
            PopupWindowsTypeKey.TYPE_CANCEL,
            PopupWindowsTypeKey.TYPE_TITLE_BOLD,
            PopupWindowsTypeKey.TYPE_NO_TITLE,
    })
    @interface PopupWindowsType {
    
    }
    
    @Retention(RetentionPolicy.SOURCE)
    @interface PopupWindowsTypeKey {
        /**
         * 正常type,有title
         */
        int TYPE_TITLE = 0;
        /**
         * 正常type,有cancel btn
         */
        int TYPE_CANCEL = 1;
        /**
         * 正常type,有title,title加粗
         */
        int TYPE_TITLE_BOLD = 2;
        /**
         * 正常type,无title
         */
        int TYPE_NO_TITLE = 3;
    }
    
    /**
     * 按鈕type
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // @ButtonType allows 0, 1 and 2 from ButtonTypeKey.
            ButtonTypeKey.TYPE_WHITE,
            ButtonTypeKey.TYPE_BLUE,
            ButtonTypeKey.TYPE_DELETE,
    })
    @interface ButtonType {
    
    }
    
    /**
     * toast type
     */
    interface ToastType {
        /**
         * 仅text
         */
        int TOAST = 1;
        /**
         * 成功
         */
        int TOAST_SUCCESS = 2;
        /**
         * 失败
         */
        int TOAST_FAILED = 3;
        /**
         * 警告
         */
        int TOAST_WARN = 4;
    }

    /**
     * ToastType above has no IntDef, so lint does not check its values 1 to 4, unlike these keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ButtonTypeKey {
        /**
         * 白色
         */
        int TYPE_WHITE = 0;
        /**
         * 蓝色
         */
        int TYPE_BLUE = 1;
        /**
         * 删除
         */
        int TYPE_DELETE = 2;
    }
    
    /**
     * drawable type
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // @DrawableType allows LEFT through BOTTOM, which are the values 0 to 3.
            DrawableTypeKey.LEFT,
            DrawableTypeKey.TOP,
            DrawableTypeKey.RIGHT,
            DrawableTypeKey.BOTTOM,
    })
    @interface DrawableType {
    
    }
    
    @interface DrawableTypeKey {
        int LEFT = 0;
        int TOP = 1;
        int RIGHT = 2;
        int BOTTOM = 3;
    }
    
}

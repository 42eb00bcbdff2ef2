// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureCropParameterStyle, the crop screen's
// colours.
package com.luck.picture.lib.style;

/**
 * Crop-screen colours and a status-bar font flag, all final, set once by the constructor.
 */
public class PictureCropParameterStyle {
    public final int cropTitleBarBackgroundColor;
    public final int cropStatusBarColorPrimaryDark;
    public final int cropNavBarColor;
    public final int cropTitleColor;
    public final boolean isChangeStatusBarFontColor;

    public PictureCropParameterStyle(int cropTitleBarBackgroundColor, int cropStatusBarColorPrimaryDark,
                                     int cropNavBarColor, int cropTitleColor, boolean isChangeStatusBarFontColor) {
        this.cropTitleBarBackgroundColor = cropTitleBarBackgroundColor;
        this.cropStatusBarColorPrimaryDark = cropStatusBarColorPrimaryDark;
        this.cropNavBarColor = cropNavBarColor;
        this.cropTitleColor = cropTitleColor;
        this.isChangeStatusBarFontColor = isChangeStatusBarFontColor;
    }
}

/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): one subtitle line shown at the current
 * play position, with where it is placed on the picture.
 */
package com.easefun.polyvsdk.srt;

public class PolyvSRTItemVO {
    /** Placement of a subtitle line. */
    public static final int POSITION_BOTTOM_CENTER = 0;
    public static final int POSITION_TOP_CENTER = 1;

    private final String subTitle;
    private final int position;

    public PolyvSRTItemVO(String subTitle, int position) {
        this.subTitle = subTitle;
        this.position = position;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isBottomCenterSubTitle() {
        return position == POSITION_BOTTOM_CENTER;
    }

    public boolean isTopCenterSubTitle() {
        return position == POSITION_TOP_CENTER;
    }
}

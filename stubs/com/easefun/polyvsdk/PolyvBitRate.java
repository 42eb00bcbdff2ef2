/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the definitions (bit rates) a video can
 * be played or downloaded in. 0 lets the player choose; 1..3 are the fixed levels.
 */
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0, "自动"),
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    /** The names of the fixed levels a video with dfNum levels offers (lowest first). */
    public static String[] getBitRateNameArray(int dfNum) {
        int count = Math.max(0, Math.min(dfNum, chaoQing.num));
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = values()[i + 1].name;
        }
        return names;
    }

    /** The highest level a video with dfNum levels offers; ziDong when it offers none. */
    public static PolyvBitRate getMaxBitRate(int dfNum) {
        return getBitRate(Math.max(0, Math.min(dfNum, chaoQing.num)));
    }

    /** The level with this number, or null. */
    public static PolyvBitRate getBitRate(int num) {
        for (PolyvBitRate bitRate : values()) {
            if (bitRate.num == num) {
                return bitRate;
            }
        }
        return null;
    }
}

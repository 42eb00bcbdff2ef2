/*
 * Mutable text style: bold, italic, streak and underline flags, an int colour and a font size,
 * plus shared colour strings and size presets.
 */
package com.cn.rendavan.views.bean;

//字体样式实体类
public class FontStyle {
    public boolean isBold;
    public boolean isItalic;
    public boolean isStreak;
    public boolean isUnderline;
    /**
     * The colour constants are strings, so they must be converted to an int before being stored
     * here.
     */
    public int color;
    public int fontSize;

    public static final String BLACK="#353235";
    public static final String GREY="#C5C4BE";
    public static final String WHITE="#9B99BA";
    /**
     * Unlike the other six-digit colours, this one has eight hex digits.
     */
    public static final String RED="#FFF64C4C";
    public static final String BLUE="#3677EE";
    public static final String DARKBLUE="#464DAE";
    public static final String GREEN="#8BAE45";
    public static final String DARKGREEN="#53AD93";
    public static final String PURPLE="#B044AA";
    public static final String BROWN="#AF3B1E";



    /**
     * Presets for fontSize.
     */
    public static final int NORMAL=17;
    public static final int BIG=20;
    public static final int SMALL=14;


}

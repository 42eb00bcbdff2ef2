/*
 * Draws a row of ten circular colour swatches built from the parallel IDS and COLORS arrays. Each
 * swatch stores its parsed colour as its tag. A click outlines it through select and then reports
 * the colour to the listener. select redraws every child from its tag and outlines each swatch
 * whose colour equals the argument.
 */
package com.cn.rendavan.views.richEditText;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.views.bean.FontStyle;

/**
 * 文字颜色选择：十个色块（FontStyle 里的十种颜色），点一个选中它（外圈描边）并回调颜色值。
 */
public class FontsColorSelectView extends LinearLayout {
    ImageView ivw_black;
    ImageView ivw_red;
    ImageView ivw_darkggrey;
    ImageView ivw_darkgblue;
    ImageView ivw_grey;
    ImageView ivw_blue;
    ImageView ivw_brown;
    ImageView ivw_green;
    ImageView ivw_white;
    ImageView ivw_purple;

    /**
     * IDS and COLORS are paired by index. The constructor loops over IDS.length and indexes COLORS
     * with the same counter, so both arrays must keep the same length and order.
     */
    private static final int[] IDS = {R.id.ivw_black, R.id.ivw_red, R.id.ivw_darkggrey, R.id.ivw_darkgblue,
            R.id.ivw_grey, R.id.ivw_blue, R.id.ivw_brown, R.id.ivw_green, R.id.ivw_white, R.id.ivw_purple};
    private static final String[] COLORS = {FontStyle.BLACK, FontStyle.RED, FontStyle.DARKGREEN, FontStyle.DARKBLUE,
            FontStyle.GREY, FontStyle.BLUE, FontStyle.BROWN, FontStyle.GREEN, FontStyle.WHITE, FontStyle.PURPLE};

    private OnColorSelectListener listener;
    private final int size;

    /**
     * 选中颜色的回调（给 FontStylePanel 用）
     */
    interface OnColorSelectListener {
        void onColorSelect(int color);
    }

    public FontsColorSelectView(Context context) {
        this(context, null);
    }

    public FontsColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 24dp, used for the swatch height, the circle's diameter and, through size / 8, the
        // outline width.
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < IDS.length; i++) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad entry in COLORS fails construction.
            final int color = Color.parseColor(COLORS[i]);
            final ImageView swatch = new ImageView(context);
            swatch.setId(IDS[i]);
            swatch.setImageDrawable(circle(color, false));
            // Storing the colour as an Integer tag lets select recover it from the view alone.
            swatch.setTag(color);
            LayoutParams lp = new LayoutParams(0, size, 1);
            addView(swatch, lp);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(color);
                    if (listener != null) {
                        listener.onColorSelect(color);
                    }
                }
            });
        }
        ButterKnife.bind(this);
    }

    private GradientDrawable circle(int color, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(size, size);
        if (selected) {
            // At density 2, size is 48 px and the outline is 48 / 8 = 6 px.
            drawable.setStroke(size / 8, Color.parseColor("#333333"));
        }
        return drawable;
    }

    void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 标出选中的颜色
     */
    void select(int color) {
        // The casts rely on every child being an ImageView with an Integer tag, which holds
        // because the constructor adds nothing else.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView swatch = (ImageView) getChildAt(i);
            int swatchColor = (Integer) swatch.getTag();
            // A fresh drawable is built for each swatch rather than the current one being changed.
            swatch.setImageDrawable(circle(swatchColor, swatchColor == color));
        }
    }
}

/*
 * A toolbar of seven text toggles that edit a shared FontStyle: three heading sizes (H1 20, H2 17,
 * H3 14) and bold, italic, underline and strike. Active entries are drawn red and inactive ones
 * grey (#ff545454), and onViewClicked uses the red colour itself to tell whether H1 is on. Each
 * tap updates the FontStyle fields and reports the change through OnFontSizeChangeListener, so a
 * FontStyle must be given with initFontStyle or setFontStyle before any tap. ButterKnife binds the
 * views and the click handler when the view is inflated.
 */
package com.cn.rendavan.views.richEditText;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.views.bean.FontStyle;

public class FontSizeSelectView extends LinearLayout {

    @BindView(R.id.tvH1)
    TextView tvH1;
    @BindView(R.id.tvH2)
    TextView tvH2;
    @BindView(R.id.tvH3)
    TextView tvH3;
    @BindView(R.id.tvB)
    TextView tvB;
    @BindView(R.id.tvS)
    TextView tvS;
    @BindView(R.id.tvU)
    TextView tvU;
    @BindView(R.id.tvI)
    TextView tvI;

    /**
     * Must be set before taps. Heading taps do nothing without it, and style taps call it
     * directly.
     */
    private OnFontSizeChangeListener onFontSizeChangeListener;

    public FontSizeSelectView(Context context) {
        super(context);
        initView(context);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the toolbar items become its children. Binding must
        // come after this, because it looks up those ids in the inflated tree.
        LayoutInflater.from(context).inflate(R.layout.view_font_size_select, this);
        ButterKnife.bind(this);
    }

    /**
     * The same object the caller passed in. onViewClicked writes into it, so the caller sees every
     * change.
     */
    private FontStyle fontStyle;

    /**
     * Marks the current state red but clears no colours, and marks at most one item. A size of 14,
     * 17 or 20 wins over the style flags; otherwise the first flag that is set, in the order bold,
     * italic, underline, streak, is marked. For example, fontSize 17 with isBold true reddens only
     * H2.
     */
    public void initFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        switch (fontStyle.fontSize) {
            case 14:
                tvH3.setTextColor(Color.RED);
                break;
            case 17:
                tvH2.setTextColor(Color.RED);
                break;
            case 20:
                tvH1.setTextColor(Color.RED);
                break;
            default:
                if (fontStyle.isBold) {
                    tvB.setTextColor(Color.RED);
                } else if (fontStyle.isItalic) {
                    tvI.setTextColor(Color.RED);
                } else if (fontStyle.isUnderline) {
                    tvU.setTextColor(Color.RED);
                } else if (fontStyle.isStreak) {
                    tvS.setTextColor(Color.RED);
                }
                break;
        }
    }

    public void setOnFontSizeChangeListener(OnFontSizeChangeListener listener) {
        onFontSizeChangeListener = listener;
    }

    /**
     * onFontSizeSelect receives 20, 17 or 14, or 0 when H1 is switched off. Each boolean method
     * receives the new state of its style.
     */
    public interface OnFontSizeChangeListener {
        void onFontSizeSelect(int sizeDp);

        void setBold(boolean is);

        void setItalic(boolean is);

        void setUnderline(boolean is);

        void setStreak(boolean is);
    }

    /**
     * Replaces the style object without recolouring anything, unlike initFontStyle.
     */
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    /**
     * Compares the view's ARGB colour as unpadded lowercase hex. Color.RED gives ffff0000, the
     * string the H1 case checks for.
     */
    public boolean isColor(TextView view , String color) {
        String textColor = Integer.toHexString(view.getCurrentTextColor());
        if (textColor.equals(color)) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.tvH1, R.id.tvH2, R.id.tvH3, R.id.tvB, R.id.tvI, R.id.tvS, R.id.tvU})
    public void onViewClicked(View view) {
        // The cast holds because only the seven TextViews are bound to this handler.
        TextView textView = (TextView) view;
        boolean isSelect = false;
        switch (view.getId()) {
            case R.id.tvH1:
                if (onFontSizeChangeListener != null) {
                    // Tapping H1 while it is red greys all headings and reports size 0, no heading.
                    // isSelect stays false, so the final recolor is skipped.
                    if (isColor(tvH1, "ffff0000")) {
                        isSelect = false;
                        fontStyle.fontSize = 0;
                        onFontSizeChangeListener.onFontSizeSelect(0);
                        tvH1.setTextColor(Color.parseColor("#ff545454"));
                        tvH2.setTextColor(Color.parseColor("#ff545454"));
                        tvH3.setTextColor(Color.parseColor("#ff545454"));
                    } else {
                        isSelect = true;
                        fontStyle.fontSize = 20;
                        onFontSizeChangeListener.onFontSizeSelect(20);
                        tvH1.setTextColor(Color.RED);
                        tvH2.setTextColor(Color.parseColor("#ff545454"));
                        tvH3.setTextColor(Color.parseColor("#ff545454"));
                    }
                }

                break;
            // H2 and H3 always select their size and grey the other headings. Tapping one that is
            // already red simply reports the same size again.
            case R.id.tvH2:
                if (onFontSizeChangeListener != null) {
                    isSelect = true;
                    fontStyle.fontSize = 17;
                    onFontSizeChangeListener.onFontSizeSelect(17);
                    tvH1.setTextColor(Color.parseColor("#ff545454"));
                    tvH2.setTextColor(Color.RED);
                    tvH3.setTextColor(Color.parseColor("#ff545454"));

                }
                break;
            case R.id.tvH3:
                if (onFontSizeChangeListener != null) {
                    isSelect = true;
                    fontStyle.fontSize = 14;
                    onFontSizeChangeListener.onFontSizeSelect(14);
                    tvH1.setTextColor(Color.parseColor("#ff545454"));
                    tvH2.setTextColor(Color.parseColor("#ff545454"));
                    tvH3.setTextColor(Color.RED);
                }

                break;
            case R.id.tvB:
                // Each style case flips its flag, reports the new value and colours its view from
                // it. isSelect carries the new value so the final recolour agrees.
                isSelect = !fontStyle.isBold;
                fontStyle.isBold = !fontStyle.isBold;
                onFontSizeChangeListener.setBold(fontStyle.isBold);
                tvB.setTextColor(fontStyle.isBold ? Color.RED : Color.parseColor("#ff545454"));
                break;
            case R.id.tvI:
                isSelect = !fontStyle.isItalic;
                fontStyle.isItalic = !fontStyle.isItalic;
                onFontSizeChangeListener.setItalic(fontStyle.isItalic);
                tvI.setTextColor(fontStyle.isItalic ? Color.RED : Color.parseColor("#ff545454"));
                break;
            case R.id.tvU:
                isSelect = !fontStyle.isUnderline;
                fontStyle.isUnderline = !fontStyle.isUnderline;
                onFontSizeChangeListener.setUnderline(fontStyle.isUnderline);
                tvU.setTextColor(fontStyle.isUnderline ? Color.RED : Color.parseColor("#ff545454"));
                break;
            case R.id.tvS:
                isSelect = !fontStyle.isStreak;
                fontStyle.isStreak = !fontStyle.isStreak;
                onFontSizeChangeListener.setStreak(fontStyle.isStreak);
                tvS.setTextColor(fontStyle.isStreak ? Color.RED : Color.parseColor("#ff545454"));
                break;
        }
        // isSelect is false after H1 or a style is turned off; every other handled tap leaves the
        // tapped view red.
        if (isSelect) {
            textView.setTextColor(Color.RED);
        }
    }
}

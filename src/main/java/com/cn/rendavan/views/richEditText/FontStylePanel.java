/*
 * Builds a vertical editing panel from a size selector, a style toggle row, a colour row and an
 * image button. Every change from those child views is relayed to one OnFontPanelListener. The
 * panel hands its FontStyle to the size and style views at construction. initFontStyle replaces
 * that FontStyle with the caller's and refreshes all three child views. Each relay checks for a
 * null listener, so changes made before setOnFontPanelListener are dropped.
 */
package com.cn.rendavan.views.richEditText;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.views.bean.FontStyle;

/**
 * 发文章时的排版面板：字号（H1/H2/H3）和加粗等开关、样式开关、文字颜色、插入图片按钮，
 * 操作都回调给 OnFontPanelListener（发文章页面再交给 RichEditText）。
 */
public class FontStylePanel extends LinearLayout {

    /**
     * Receives the on/off states, the size, the colour as an int, and requests to insert an image.
     */
    public interface OnFontPanelListener {
        void setBold(boolean isBold);

        void setItalic(boolean isItalic);

        void setUnderline(boolean isUnderline);

        void setStreak(boolean isStreak);

        void setFontSize(int fontSize);

        void setFontColor(int fontColor);

        void insertImg();
    }

    /**
     * These fields are only dereferenced after ButterKnife.bind in the constructor.
     */
    Button btn_img;
    FontStyleSelectView cusView_fontStyle;
    FontSizeSelectView cusView_fontSize;
    FontsColorSelectView cusView_fontColor;

    private OnFontPanelListener onFontPanelListener;
    /**
     * The shared style state. Colour picks write into it, and initFontStyle swaps it for the
     * caller's instance.
     */
    private FontStyle fontStyle = new FontStyle();

    public FontStylePanel(Context context) {
        this(context, null);
    }

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 10dp of padding, also reused as the top margin of the colour row and the image button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        FontSizeSelectView sizeView = new FontSizeSelectView(context);
        // Ids are assigned before ButterKnife.bind so the binding can find these children by id.
        sizeView.setId(R.id.fontSizeSelectView);
        addView(sizeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FontStyleSelectView styleView = new FontStyleSelectView(context);
        styleView.setId(R.id.fontStyleSelectView);
        addView(styleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FontsColorSelectView colorView = new FontsColorSelectView(context);
        colorView.setId(R.id.fontColorSelectView);
        LayoutParams colorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        colorParams.topMargin = padding;
        addView(colorView, colorParams);
        Button imgButton = new Button(context);
        imgButton.setId(R.id.btn_img);
        imgButton.setText("插入图片");
        LayoutParams imgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = padding;
        addView(imgButton, imgParams);

        ButterKnife.bind(this);

        // The size view's callback also carries the bold, italic, underline and strike toggles.
        // They are relayed exactly like those from the style row.
        cusView_fontSize.setFontStyle(fontStyle);
        cusView_fontSize.setOnFontSizeChangeListener(new FontSizeSelectView.OnFontSizeChangeListener() {
            @Override
            public void onFontSizeSelect(int sizeDp) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setFontSize(sizeDp);
                }
            }

            @Override
            public void setBold(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setBold(is);
                }
            }

            @Override
            public void setItalic(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setItalic(is);
                }
            }

            @Override
            public void setUnderline(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setUnderline(is);
                }
            }

            @Override
            public void setStreak(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setStreak(is);
                }
            }
        });
        cusView_fontStyle.initFontStyle(fontStyle);
        cusView_fontStyle.setOnFontStyleSelectListener(new FontStyleSelectView.OnFontStyleSelectListener() {
            @Override
            public void setBold(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setBold(is);
                }
            }

            @Override
            public void setItalic(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setItalic(is);
                }
            }

            @Override
            public void setUnderline(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setUnderline(is);
                }
            }

            @Override
            public void setStreak(boolean is) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.setStreak(is);
                }
            }
        });
        cusView_fontColor.setOnColorSelectListener(new FontsColorSelectView.OnColorSelectListener() {
            @Override
            public void onColorSelect(int color) {
                // The colour is stored in the shared style before it is relayed, so the style
                // always holds the last chosen colour.
                fontStyle.color = color;
                if (onFontPanelListener != null) {
                    onFontPanelListener.setFontColor(color);
                }
            }
        });
    }

    public void setOnFontPanelListener(OnFontPanelListener listener) {
        this.onFontPanelListener = listener;
    }

    /**
     * 按光标处文字的样式刷新面板
     */
    public void initFontStyle(FontStyle fontStyle) {
        // From here on, colour picks write into the caller's FontStyle instead of the panel's own.
        this.fontStyle = fontStyle;
        cusView_fontSize.initFontStyle(fontStyle);
        cusView_fontStyle.initFontStyle(fontStyle);
        // select outlines the swatch whose colour matches. A colour that is not among the swatches
        // leaves none outlined.
        cusView_fontColor.select(fontStyle.color);
    }

    /**
     * Forwards an image request only if a listener is set.
     */
    public void btn_img_onClick() {
        if (onFontPanelListener != null) {
            onFontPanelListener.insertImg();
        }
    }
}

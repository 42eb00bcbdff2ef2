/*
 * Builds a pull-to-refresh header in code: a spinner beside a column holding a hint line and an
 * optional last-refresh time, at a fixed height of 60 dp. XRefreshView drives it through
 * IHeaderCallBack: the state callbacks change the hint and the spinner's visibility, onHeaderMove
 * turns the spinner with pull distance, and getHeaderHeight reports the fixed height. Subclasses
 * pass their own text colour through the package-private constructor.
 */
package com.cn.rendavan.refresh.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * XRefreshView 的下拉刷新头部：转圈的加载图标加一行提示文字
 * （下拉刷新 / 松开刷新 / 正在刷新... / 刷新完成），下面一行是上次刷新的时间。
 * 拉动时图标跟着拉出的比例转动，刷新中持续转动。
 */
public class CustomGifHeader extends LinearLayout implements IHeaderCallBack {
    private final ProgressBar loadingView;
    private final TextView hintView;
    private final TextView timeView;
    /**
     * Height in pixels, computed once from 60 dp and shared by the minimum height, the layout
     * params and getHeaderHeight.
     */
    private final int headerHeight;

    public CustomGifHeader(Context context) {
        this(context, null);
    }

    public CustomGifHeader(Context context, AttributeSet attrs) {
        this(context, attrs, Color.parseColor("#999999"));
    }

    /**
     * @param textColor 提示文字颜色
     */
    CustomGifHeader(Context context, AttributeSet attrs, int textColor) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Computed before the two lines that use it, so all three values agree.
        headerHeight = dp(60);
        setMinimumHeight(headerHeight);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));

        loadingView = new ProgressBar(context);
        // Indeterminate, so the bar animates on its own; the rotation set by onHeaderMove and
        // onStateRefreshing turns the whole view on top of that.
        loadingView.setIndeterminate(true);
        addView(loadingView, new LayoutParams(dp(22), dp(22)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintView.setTextColor(textColor);
        hintView.setText("下拉刷新");
        texts.addView(hintView);
        timeView = new TextView(context);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        timeView.setTextColor(textColor);
        // The time line starts hidden and shows only once setRefreshTime gets a positive time.
        timeView.setVisibility(GONE);
        texts.addView(timeView);
        LayoutParams textsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textsParams.leftMargin = dp(10);
        addView(texts, textsParams);
    }

    private int dp(float v) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 22 dp at density 1.5 is 33
        // px, and 10 dp at 2.625 is 26.25, which becomes 26.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()) + 0.5f);
    }

    @Override
    public void onStateNormal() {
        loadingView.setVisibility(VISIBLE);
        hintView.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        loadingView.setVisibility(VISIBLE);
        hintView.setText("松开刷新");
    }

    @Override
    public void onStateRefreshing() {
        loadingView.setVisibility(VISIBLE);
        // Resets the rotation left by pulling, so the spinner starts upright while refreshing.
        loadingView.setRotation(0);
        hintView.setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        // The spinner is hidden when refreshing ends, and onStateNormal shows it again for the
        // next pull.
        loadingView.setVisibility(GONE);
        hintView.setText(success ? "刷新完成" : "刷新失败");
    }

    /**
     * The percent is capped at 1, so pulling past the header height stops at 360 degrees; half the
     * height gives 180.
     */
    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
        // 拉出一个头部高度转一圈
        loadingView.setRotation((float) (360 * Math.min(1.0, headerMovePercent)));
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
        // Zero or a negative time means no recorded refresh, so the line is hidden.
        if (lastRefreshTime <= 0) {
            timeView.setVisibility(GONE);
            return;
        }
        // Only the hour and minute are shown, so a refresh from an earlier day looks the same as
        // one from today.
        timeView.setText("上次刷新：" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(lastRefreshTime)));
        timeView.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // INVISIBLE, not GONE, keeps the header's space in the layout.
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        return headerHeight;
    }
}

/*
 * Builds, in code, a black panel that covers the player and shows a play-error message with its
 * numeric code, above a retry button and a switch-route button. The panel stays hidden until show
 * is called. Each button hides the panel first and then calls its listener, if the host has set
 * one through the two setters. show decides whether the route button appears, based on whether the
 * given player is playing locally.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 视频播放出错时显示的错误原因，以及“重试”和“切换线路”按钮（本地播放时没有切换线路）。
 */
public class PolyvPlayerPlayErrorView extends LinearLayout {
    private TextView messageView;
    private TextView retryView;
    private TextView routeView;
    private IRetryPlayListener retryPlayListener;
    private IShowRouteViewListener showRouteViewListener;

    public interface IRetryPlayListener {
        void onRetry();
    }

    public interface IShowRouteViewListener {
        void onShow();
    }

    public PolyvPlayerPlayErrorView(Context context) {
        super(context);
        init();
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        // Clickable, so taps on the panel are consumed here instead of reaching the views beneath
        // it.
        setClickable(true);
        messageView = label("");
        addView(messageView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        retryView = label("重试");
        routeView = label("切换线路");
        buttons.addView(retryView);
        buttons.addView(routeView);
        addView(buttons);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides before calling back, so a listener that shows the panel again is not
                // undone by this hide.
                hide();
                if (retryPlayListener != null) {
                    retryPlayListener.onRetry();
                }
            }
        });
        routeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (showRouteViewListener != null) {
                    showRouteViewListener.onShow();
                }
            }
        });
        // Starts hidden; only show makes it visible.
        setVisibility(GONE);
    }

    /**
     * Creates each of the three labels with the same white 14sp text and 8dp padding on every
     * side, converted to pixels for the current screen density.
     */
    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        view.setPadding(p, p, p, p);
        return view;
    }

    public void setRetryPlayListener(IRetryPlayListener listener) {
        retryPlayListener = listener;
    }

    public void setShowRouteViewListener(IShowRouteViewListener listener) {
        showRouteViewListener = listener;
    }

    /** 显示错误：errorReason 为 PolyvPlayErrorReason 中的原因 */
    public void show(@PolyvPlayErrorReason.PlayErrorReason int errorReason, PolyvVideoView videoView) {
        // Builds the SDK's message for the reason, followed by the same reason number in brackets,
        // so an unknown reason still shows its code.
        messageView.setText(PolyvPlayErrorReason.getMessage(errorReason) + "(错误码:" + errorReason + ")");
        // Route switching is hidden only for local playback. A null player counts as not local, so
        // the button stays visible.
        routeView.setVisibility(videoView != null && videoView.isLocalPlay() ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

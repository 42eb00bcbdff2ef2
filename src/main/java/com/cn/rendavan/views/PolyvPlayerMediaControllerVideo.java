/*
 * Extends the shared control bar for the video page. It builds the extra top and bottom buttons in
 * code and sends every tap except lock and small window to a host that implements
 * setFinishActivity. It also keeps the lock state consistent across show, hide, rotation and
 * reset. The page pushes state in (play mode, trial seconds, subtitle data, speed, network
 * detection), and taps flow out through the interface. playOrPause asks the network detector
 * before it lets playback start. The host must call setFinishActivity, and setPolyvNetworkDetetion
 * for the traffic prompt, after construction; until then host-routed buttons do nothing and no
 * prompt appears.
 */
package com.cn.rendavan.views;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.PolyvNetworkDetection;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * FM 视频播放页的播放控制栏。在 PolyvPlayerMediaController 的基础上：顶部有目录、分享、更多、小窗、投屏图标，
 * 底部有上一个、下一个、播放模式、定时、字幕、译文、切到音频；横屏时可锁定（锁定后只显示锁按钮，手势不响应）。
 * 按钮通过 setFinishActivity 接口交给播放页处理。未允许移动网络播放时，在移动网络下点播放会显示流量提示而不播放。
 * 画中画时按播放状态更新小窗里的播放/暂停按钮（广播 "media_control"，control_type 1 播放、2 暂停）。
 */
public class PolyvPlayerMediaControllerVideo extends PolyvPlayerMediaController {

    /** 由播放页实现，处理控制栏上的按钮 */
    public interface setFinishActivity {
        /** 关闭播放页 */
        void finishActivity();

        /** 上一个 */
        void seUpVideo();

        /** 已切到横屏 */
        void setChangHeng();

        /** 已切回竖屏 */
        void setChangShu();

        /** 竖屏时点返回 */
        void setFinishBackActivity();

        /** 更多 */
        void setMore();

        /** 目录 */
        void setMuLu();

        /** 下一个 */
        void setNextVideo();

        /** 播放模式（循环、顺序、随机） */
        void setPlayVideoType();

        /** 切到音频播放 */
        void setPlayerVideo();

        /** 分享 */
        void setShape();

        /** 字幕显示开关 */
        void setShowContent(boolean isShow);

        /** 译文显示开关 */
        void setShowText(boolean isShow);

        /** 定时关闭 */
        void setTime();
    }

    /**
     * Stays null unless setFinishActivity receives a context that implements the interface. While
     * it is null, onActionClick ignores every button except lock and small window.
     */
    private setFinishActivity finishActivity;
    private PolyvPlayerAudioCoverView audioCoverView;
    private PolyvNetworkDetection networkDetection;
    private LinearLayout flowPlayLayout;
    private TextView flowPlayButton;
    private TextView cancelFlowPlayButton;
    private int fileType;
    private TextView speedStatusView;
    private FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean lyricdataBean;
    /**
     * Can only become true through lockView, which is shown only in landscape.
     * onOrientationChanged clears it on return to portrait, and resetView clears it as well.
     */
    private boolean locked;
    /**
     * Starts true so that the first tap turns subtitles off and dims the button to half alpha.
     */
    private boolean showSubtitle = true;
    private boolean showTranslate = true;
    private int auditionedsec;

    private TextView muluView;
    private TextView shareView;
    private TextView moreView;
    private TextView pipView;
    private ImageView screencastView;
    private ImageView screencastLandView;
    private TextView upView;
    private TextView nextView;
    private TextView playTypeView;
    private TextView timeView;
    private TextView subtitleView;
    private TextView translateView;
    private TextView audioView;
    private TextView lockView;
    private TextView tickTipsView;

    public PolyvPlayerMediaControllerVideo(Context context) {
        super(context);
        initVideoViews();
    }

    public PolyvPlayerMediaControllerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoViews();
    }

    public PolyvPlayerMediaControllerVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoViews();
    }

    private void initVideoViews() {
        Context context = getContext();
        screencastView = new ImageView(context);
        screencastView.setId(R.id.iv_screencast_search);
        screencastView.setImageResource(android.R.drawable.ic_menu_share);
        topBar.addView(screencastView);
        screencastLandView = new ImageView(context);
        screencastLandView.setId(R.id.iv_screencast_search_land);
        screencastLandView.setImageResource(android.R.drawable.ic_menu_share);
        // The landscape icon starts hidden, so only the portrait one shows until
        // onOrientationChanged swaps them.
        screencastLandView.setVisibility(GONE);
        topBar.addView(screencastLandView);
        muluView = action(topBar, "目录");
        shareView = action(topBar, "分享");
        pipView = action(topBar, "小窗");
        moreView = action(topBar, "更多");
        // Picture-in-picture needs API 26, and enterPictureInPicture also returns early below it,
        // so the button is hidden there.
        pipView.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? VISIBLE : GONE);

        upView = action(bottomBar, "上一个");
        // action always appends, so the view is removed and reinserted at index 0 to make it the
        // bar's first child.
        bottomBar.removeView(upView);
        bottomBar.addView(upView, 0);
        nextView = action(bottomBar, "下一个");
        bottomBar.removeView(nextView);
        // The index is read after upView moved to the front, so it already counts that shift and
        // places nextView directly after play/pause.
        bottomBar.addView(nextView, bottomBar.indexOfChild(playPauseView) + 1);
        playTypeView = action(bottomBar, "循环");
        timeView = action(bottomBar, "定时");
        subtitleView = action(bottomBar, "字幕");
        translateView = action(bottomBar, "译");
        audioView = action(bottomBar, "音频");

        lockView = text(context, "锁", 14);
        lockView.setBackgroundColor(0x66000000);
        lockView.setVisibility(GONE);
        // Added to this controller itself rather than to a bar, so it can stay visible when
        // locking hides controllerView.
        addView(lockView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        tickTipsView = text(context, "", 12);
        tickTipsView.setBackgroundColor(0x66000000);
        tickTipsView.setVisibility(GONE);
        addView(tickTipsView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));

        // One shared listener for all buttons; onActionClick tells them apart by identity.
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick(v);
            }
        };
        for (View v : new View[]{muluView, shareView, pipView, moreView, upView, nextView, playTypeView, timeView,
                subtitleView, translateView, audioView, lockView}) {
            v.setOnClickListener(click);
        }
    }

    private TextView action(LinearLayout bar, String label) {
        TextView view = text(getContext(), label, 12);
        bar.addView(view);
        return view;
    }

    /**
     * Lock and small window are handled before the null check on finishActivity, so both work even
     * without a host.
     */
    private void onActionClick(View v) {
        if (v == lockView) {
            locked = !locked;
            lockView.setText(locked ? "解锁" : "锁");
            if (locked) {
                // Unlocking goes through show(), which now passes the locked check and restores
                // the full bar.
                controllerView.setVisibility(GONE);
            } else {
                show();
            }
            return;
        }
        if (v == pipView) {
            enterPictureInPicture();
            return;
        }
        if (finishActivity == null) {
            return;
        }
        if (v == muluView) {
            finishActivity.setMuLu();
        } else if (v == shareView) {
            finishActivity.setShape();
        } else if (v == moreView) {
            finishActivity.setMore();
        } else if (v == upView) {
            finishActivity.seUpVideo();
        } else if (v == nextView) {
            finishActivity.setNextVideo();
        } else if (v == playTypeView) {
            finishActivity.setPlayVideoType();
        } else if (v == timeView) {
            finishActivity.setTime();
        } else if (v == subtitleView) {
            showSubtitle = !showSubtitle;
            // The toggle state lives here and the host only gets the new value. Example: the first
            // tap sets false, alpha 0.5, then setShowContent(false).
            subtitleView.setAlpha(showSubtitle ? 1f : 0.5f);
            finishActivity.setShowContent(showSubtitle);
        } else if (v == translateView) {
            showTranslate = !showTranslate;
            translateView.setAlpha(showTranslate ? 1f : 0.5f);
            finishActivity.setShowText(showTranslate);
        } else if (v == audioView) {
            finishActivity.setPlayerVideo();
        }
    }

    /** parentLayout：播放区域（横屏时铺满屏幕） */
    public void initConfig(RelativeLayout parentLayout) {
        setParentLayout(parentLayout);
    }

    /** 播放页实现 setFinishActivity 接口时，由它处理控制栏按钮 */
    public void setFinishActivity(Context context) {
        if (context instanceof setFinishActivity) {
            finishActivity = (setFinishActivity) context;
        }
    }

    public void setAudioCoverView(PolyvPlayerAudioCoverView audioCoverView) {
        this.audioCoverView = audioCoverView;
    }

    /**
     * 流量提示：未允许移动网络播放时，在移动网络下点播放改为显示 flowPlayLayout。
     * fileType：0 视频，1 音频；speedStatusView：页面上的倍速文字，随控制栏的倍速一起改。
     */
    public void setPolyvNetworkDetetion(PolyvNetworkDetection networkDetection, LinearLayout flowPlayLayout,
                                         TextView flowPlayButton, TextView cancelFlowPlayButton, int fileType,
                                         TextView speedStatusView) {
        this.networkDetection = networkDetection;
        this.flowPlayLayout = flowPlayLayout;
        this.flowPlayButton = flowPlayButton;
        this.cancelFlowPlayButton = cancelFlowPlayButton;
        this.fileType = fileType;
        this.speedStatusView = speedStatusView;
    }

    @Override
    public void playOrPause() {
        IjkVideoView player = getMediaPlayer();
        // Only a request to start playback is intercepted; pausing a playing video always reaches
        // super.
        if (player != null && !player.isPlaying() && needFlowPrompt(player)) {
            // needFlowPrompt returned true, which guarantees flowPlayLayout is non-null here. The
            // two buttons are optional and checked separately.
            flowPlayLayout.setVisibility(VISIBLE);
            if (flowPlayButton != null) {
                flowPlayButton.setVisibility(VISIBLE);
            }
            if (cancelFlowPlayButton != null) {
                cancelFlowPlayButton.setVisibility(VISIBLE);
            }
            return;
        }
        super.playOrPause();
    }

    private boolean needFlowPrompt(IjkVideoView player) {
        if (networkDetection == null || flowPlayLayout == null) {
            return false;
        }
        // Local playback is only recognised on a PolyvVideoView. For example, on a mobile network
        // with mobile play not allowed, an online video gives true and a local file gives false.
        boolean local = player instanceof PolyvVideoView && ((PolyvVideoView) player).isLocalPlay();
        return networkDetection.isMobileType() && !networkDetection.isAllowMobile() && !local;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public void show() {
        // While locked, only the lock button appears and the bar itself stays hidden.
        if (locked) {
            lockView.setVisibility(VISIBLE);
            return;
        }
        super.show();
        // The lock button shows only in landscape, next to the bar.
        lockView.setVisibility(isLandscape() ? VISIBLE : GONE);
    }

    @Override
    public void hide() {
        super.hide();
        lockView.setVisibility(GONE);
    }

    @Override
    protected void onOrientationChanged(boolean toLandscape) {
        // 投屏按钮随横竖屏换成对应的一个；页面隐藏了投屏时两个都不显示
        boolean screencast = screencastView.getVisibility() == VISIBLE || screencastLandView.getVisibility() == VISIBLE;
        screencastView.setVisibility(!toLandscape && screencast ? VISIBLE : GONE);
        screencastLandView.setVisibility(toLandscape && screencast ? VISIBLE : GONE);
        // Locking only makes sense in landscape, so returning to portrait releases it and resets
        // the label.
        if (!toLandscape && locked) {
            locked = false;
            lockView.setText("锁");
        }
        // Shown only when in landscape and the bar is currently showing, mirroring show().
        lockView.setVisibility(toLandscape && isShowing() ? VISIBLE : GONE);
        if (finishActivity != null) {
            if (toLandscape) {
                finishActivity.setChangHeng();
            } else {
                finishActivity.setChangShu();
            }
        }
    }

    @Override
    protected void onBackClick() {
        // In landscape, back returns to portrait instead of leaving the page.
        if (isLandscape()) {
            changeToPortrait();
        } else if (finishActivity != null) {
            finishActivity.setFinishBackActivity();
        }
    }

    @Override
    protected void onSpeedChanged(float speed) {
        super.onSpeedChanged(speed);
        if (speedStatusView != null) {
            // Keeps the page's own speed text in step, using the same speedLabel text as the bar.
            speedStatusView.setText(speedLabel(speed));
        }
    }

    /** 显示倍速：status 为倍速乘 10（75 表示 0.75 倍） */
    public void initSpeedView(int status) {
        // Unlike onSpeedChanged, this sets only the bar's speedView, so the page's speedStatusView
        // is left unchanged.
        speedView.setText(speedLabel(speedOfStatus(status)));
    }

    /** 播放模式文字："1" 循环，"2" 顺序，"3" 随机 */
    public void changPalyStatus(String status) {
        // Comparing from the literal side means a null status falls through to the default, as
        // does any value other than "2" or "3".
        if ("2".equals(status)) {
            playTypeView.setText("顺序");
        } else if ("3".equals(status)) {
            playTypeView.setText("随机");
        } else {
            playTypeView.setText("循环");
        }
    }

    /** 隐藏进度上方的提示（试听提示） */
    public void hideTickTips() {
        tickTipsView.setVisibility(GONE);
    }

    /** 试听：isPlayVideo 为 true 时提示可试听 auditionedsec 秒 */
    public void setAuditionedsec(int auditionedsec, boolean isPlayVideo) {
        this.auditionedsec = auditionedsec;
        if (isPlayVideo) {
            // For example, 30 gives "免费试听30秒". With isPlayVideo false, the value is stored but the
            // tip is hidden.
            tickTipsView.setText("免费试听" + auditionedsec + "秒");
            tickTipsView.setVisibility(VISIBLE);
        } else {
            tickTipsView.setVisibility(GONE);
        }
    }

    /** 字幕数据：开启字幕（isopenlyric 为 "1"）时显示字幕按钮 */
    public void setLyricdataBean(FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean lyricdataBean) {
        this.lyricdataBean = lyricdataBean;
        // A null bean, or any isopenlyric value other than "1", hides the button.
        subtitleView.setVisibility(lyricdataBean != null && "1".equals(lyricdataBean.getIsopenlyric()) ? VISIBLE : GONE);
    }

    /** 有译文时显示译文按钮 */
    public void setIsShowView(boolean isShow) {
        translateView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /** 视频已准备好：刷新时长、进度并显示控制栏 */
    public void preparedView() {
        updatePlayState();
        updateProgress();
        show();
    }

    /** 视频字幕已准备好：显示字幕按钮 */
    public void preparedSRT(PolyvVideoView videoView) {
        // Shows the button unconditionally, even if setLyricdataBean hid it earlier.
        subtitleView.setVisibility(VISIBLE);
    }

    /** 换视频前复位：进度归零、解锁、隐藏提示 */
    public void resetView() {
        // Clears the lock the same way rotation to portrait does, so a new video never starts
        // locked.
        locked = false;
        lockView.setText("锁");
        lockView.setVisibility(GONE);
        tickTipsView.setVisibility(GONE);
        seekBar.setProgress(0);
        currentTimeView.setText(com.cn.rendavan.live.PolyvTimeUtils.generateVideoTime(0));
        totalTimeView.setText(com.cn.rendavan.live.PolyvTimeUtils.generateVideoTime(0));
        updatePlayState();
    }

    private void enterPictureInPicture() {
        Activity activity = getActivity();
        // Returns silently without an activity or below API 26, matching the hidden small-window
        // button.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Hides the bar and controllerView first so that the small window shows only the video.
        hide();
        controllerView.setVisibility(GONE);
        activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
    }

    /** 离开画中画后恢复控制栏 */
    public void isViceHideInPipMode() {
        // When locked, the bar is left hidden, since show() would display only the lock button.
        if (!locked) {
            show();
        }
    }

    /**
     * 画中画小窗里的播放/暂停按钮：iconId 图标，title 说明，controlType 广播里的 control_type（1 播放，2 暂停），
     * requestCode PendingIntent 的请求码。
     */
    public void updatePictureInPictureActions(int iconId, String title, int controlType, int requestCode) {
        Activity activity = getActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Restricting the broadcast to the app's own package means only the app's own receivers
        // get the control_type extra.
        Intent intent = new Intent("media_control").putExtra("control_type", controlType);
        intent.setPackage(activity.getPackageName());
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // requestCode, so play and pause need different request codes. FLAG_IMMUTABLE is required
        // from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        List<RemoteAction> actions = new ArrayList<>();
        actions.add(new RemoteAction(Icon.createWithResource(activity, iconId), title, title, pendingIntent));
        // Replaces the whole action list with this single action; title serves as both title and
        // content description.
        activity.setPictureInPictureParams(new PictureInPictureParams.Builder().setActions(actions).build());
    }
}

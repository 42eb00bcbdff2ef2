package com.cn.rendavan.activitys.fmVideo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.TorlevoPlayerVolumeView;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.TorlevoNetworkDetection;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.views.TorlevoPlayerAudioCoverView;
import com.cn.rendavan.views.TorlevoPlayerAuxiliaryVideoView;
import com.cn.rendavan.views.TorlevoPlayerLightView;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.views.TorlevoPlayerPlayErrorView;
import com.cn.rendavan.views.TorlevoPlayerProgressView;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPPTStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Player screen for FM content. It limits trial listening to auditionedsec and limits guest play
 * counts with a login prompt. It also handles adverts, subtitles and swipe gestures for
 * brightness, volume and seeking.
 */
public class FmVideoMainActivity extends FragmentActivity implements  View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    private String TAG = "TAGVideo";
    private TorlevoPlayerMediaControllerVideo mediaController = null;
    private TextView srtTextView = null;
    private TextView topSrtTextView = null;
    private TorlevoPlayerAuxiliaryVideoView auxiliaryView = null;
    private TextView advertCountDown = null;
    private TorlevoPlayerLightView lightView = null;
    private TorlevoPlayerVolumeView volumeView = null;
    private TorlevoPlayerProgressView progressView = null;
    private TorlevoPlayerAudioCoverView coverView = null;
    private TorlevoPlayerAudioCoverView audioSourceCoverView = null;
    private TorlevoPlayerPlayErrorView playErrorView = null;
    private String vid;
    private int bitrate;
    private boolean isMustFromLocal;
    /**
     * Static, so it is shared by every instance of this activity. Callbacks read it again and
     * check it for null before use.
     */
    public static PolyvVideoView videoView;
    @ViewInject(R.id.play)
    private ImageView play;
    /**
     * Seek target in milliseconds built up across swipe callbacks. 0 means no swipe is in
     * progress, so the next swipe starts from the current position. A left swipe that passes the
     * start is stored as -1 instead of 0, so the next callback does not reload the current
     * position. For example, from 25000 two 10 s left swipes give 15000, then 5000, and a third
     * gives -1.
     */
    private int fastForwardPos = 0;
   @ViewInject(R.id.shitingshuoming)
   private TextView mShiTingShuoMing;
    @ViewInject(R.id.isfreelayout)//是否免费播放布局
   private LinearLayout mShitingWanCheng;
    @ViewInject(R.id.llText)
    private LinearLayout llText;
    @ViewInject(R.id.lijigoumai)
    private TextView lijigoumai;
    @ViewInject(R.id.llBuy)//试听结束
    private LinearLayout llBuy;
    /**
     * Trial limit compared directly with the position reported by onGet. If it stays 0 while
     * isPlayVideo is true, every tick is at or past the limit, so playback pauses at once.
     */
    int auditionedsec=0;
    /**
     * When true, the trial limit and the buy bar apply. When false, onGet only hides the buy bar.
     */
    boolean isPlayVideo = false;
    private FmMainPlayVo mDataVo;
    /**
     * 网络检测
     */
    private TorlevoNetworkDetection networkDetection;
    /**
     * 流量播放
     */
    private LinearLayout flowPlayLayout;
    private TextView flowPlayButton;
    private TextView cancelFlowPlayButton;
    private View.OnClickListener flowButtonOnClickListener;
    /**
     * Registers all player callbacks. videoView, mediaController, the overlay views, the flow-play
     * buttons and networkDetection must already be assigned. Many of them are used here without
     * null checks.
     */
    private void initView() {
        videoView.setAutoPlay(true);// 设置该参数为true，表示如果视频没有播放过，则自动播放
        videoView.setOpenAd(true);// 打开广告的开关
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);// 视频预加载
        videoView.setOpenMarquee(true);// 设置是否开启跑马灯功能
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);// 是否开启手势操作
        videoView.setSeekType(1);// 设置切换清晰度时用seekTo定位的时间点
        videoView.setLoadTimeoutSecond(false, 60);// 设置缓冲超时的时间 关闭无网络检测
        videoView.setBufferTimeoutSecond(false, 30);// 检测无网络缓冲超时时间 关闭无网络检测
        videoView.disableScreenCAP(this, false);// 禁止截屏录屏
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                if (videoView != null) {
                    // An audio-only source shows a cover image. Any other source hides that cover.
                    if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                        audioSourceCoverView.onlyShowCover(videoView);
                    } else {
                        audioSourceCoverView.hide();
                    }
                    mediaController.preparedView();
                    progressView.setViewMaxValue(videoView.getDuration());
                    // Position polling starts only after the video is prepared, so onGet never
                    // runs before the duration and controller are ready.
                    videoView.startGetCurrentPositionTask();
                }
            }
        });
        // Runs every 1000 ms once startGetCurrentPositionTask has been called in onPrepared. The
        // trial check is repeated on every tick. When the position reaches auditionedsec, playback
        // pauses and the buy bar shows; before that, the bar stays hidden.
        videoView.setOnGetCurrentPositionListener(1000, new IPolyvOnGetCurrentPositionListener() {
            @Override
            public void onGet(String videoId, int currentPosition) {
                if (isPlayVideo) {
                    if (currentPosition >=auditionedsec) {
                        if (videoView != null) {
                            videoView.pause();
                        }
                        mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.bug_FFCBEF));
                        mShiTingShuoMing.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
                        mShiTingShuoMing.setText("试听结束,收听完整版请");
                        lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishapered);
                        lijigoumai.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
                        llBuy.setVisibility(View.VISIBLE);
                    } else {
                        mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                        mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                        // Reads mDataVo on every tick, so mDataVo and its audio data must be set
                        // whenever isPlayVideo is true.
                        mShiTingShuoMing.setText("免费试听" + mDataVo.getData().getAudiodata().getAuditionedsec() + "秒中,收听完整版请>");
                        lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                        lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                        llBuy.setVisibility(View.GONE);
                    }
                } else {
                    llBuy.setVisibility(View.GONE);
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                if (videoView != null) {
                    // The capture setting follows playback: false while paused, true while
                    // playing.
                    videoView.disableScreenCAP(FmVideoMainActivity.this, false);// 禁止截屏录屏
                }
                coverView.stopAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.torlevo_btn_play_port, "pause", 1, 1);
            }

            @Override
            public void onPlay() {
                if (videoView != null) {
                    videoView.disableScreenCAP(FmVideoMainActivity.this, true);// 禁止截屏录屏
                }
                // Logged-in users are never counted or limited here.
                if (User.isLogin(FmVideoMainActivity.this)) {
                    coverView.startAnimation();
                    mediaController.updatePictureInPictureActions(R.drawable.torlevo_btn_pause_port, "start", 2, 2);
                } else {
                    // Play counter for guests, kept in SpUtil. It is reset to 0 when the stored
                    // time is not the same day, and incremented otherwise. With a stored count of
                    // 0, two plays pass (1, 2). The third makes it 3, which is more than 2, so
                    // that play is paused and the login prompt is shown.
                    int num = SpUtil.getPlayVideoNum();
                    long timeNow = TimeUtils.getNowTimeMills();
                    SpUtil.setTime(timeNow);
                    boolean isSameDay = TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SpUtil.getTime());
                    //如果时间相等 则增加视频播放次数
                    SpUtil.setPlayVideoNum(isSameDay ? ++num : 0);
                    if (SpUtil.getPlayVideoNum() > 2) {
                            coverView.stopAnimation();
                            if (videoView != null) {
                                videoView.pause();
                            }
                            mediaController.updatePictureInPictureActions(R.drawable.torlevo_btn_play_port, "pause", 1, 1);
                            // Checked here and again inside the runnable, because the activity can
                            // start finishing before the runnable runs. Showing a dialog on a
                            // finishing or destroyed activity fails.
                            if (FmVideoMainActivity.this != null && !FmVideoMainActivity.this.isFinishing() && !FmVideoMainActivity.this.isDestroyed()) {
                                FmVideoMainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (FmVideoMainActivity.this != null && !FmVideoMainActivity.this.isFinishing() && !FmVideoMainActivity.this.isDestroyed()) {
                                            final CommomDialog dialog = new CommomDialog(FmVideoMainActivity.this, R.style.dialog, "", "登录后可免费观看更多内容\n解锁更多权限哦~", new CommomDialog.OnCloseListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    if (confirm) {
                                                        // Opens the login screen, then finishes this
                                                        // activity. The dialog is still dismissed, so its
                                                        // window does not outlive the activity.
                                                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                                                        FmVideoMainActivity.this.finish();
                                                        dialog.dismiss();

                                                    } else {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                            dialog.setShowTip(true);
                                            dialog.setPositiveButton("去登陆");
                                            dialog.setCanceledOnTouchOutside(true);
                                            dialog.show();
                                        }
                                    }
                                });
                            }

                    } else {
                        coverView.startAnimation();
                        mediaController.updatePictureInPictureActions(R.drawable.torlevo_btn_pause_port, "start", 2, 2);
                    }
                }
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.torlevo_btn_play_port, "pause", 1, 1);
                // Reaching the end resets the play icon and cover animation, then moves to the
                // next item.
                overNextPlay();
            }
        });

        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String mode) {
                coverView.changeModeFitCover(videoView, mode);
            }
        });

        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
            @Override
            public void onBufferTimeout(int currentBufferSecond, int MaxBufferSecond) {
                Toast.makeText(FmVideoMainActivity.this, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
            }
       });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as errors. Other statuses are only
                // logged.
                if (status < 60) {
                    Toast.makeText(FmVideoMainActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorReason) {
                // The error view is shown with the reason, and true is returned once it is
                // displayed.
                playErrorView.show(errorReason, videoView);
                return true;
            }
        });

        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO data) {
                auxiliaryView.show(data);
            }
        });

        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {

            @Override
            public void onCountDown(int time) {
                advertCountDown.setText("广告也精彩：" + time + "秒");
                advertCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                // The countdown label and the advert overlay are hidden together when the advert
                // ends.
                advertCountDown.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });

        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO data) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO data) {
                // An empty address is ignored. The URL is built only to validate it. java.net.URL
                // rejects malformed addresses and unknown protocols, which are logged, and the
                // click is then dropped.
                if (!TextUtils.isEmpty(data.getAddrUrl())) {
                    try {
                        new URL(data.getAddrUrl());
                    } catch (MalformedURLException e) {
                        LogUtil.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        videoView.setOnPPTStatusListener(new IPolyvOnPPTStatusListener() {
            @Override
            public void onPPTCallback(String status, boolean pptAllShow, PolyvPptInfo torlevoPptInfo) {
                if (videoView.isPPTEnabled())
                    return;
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String picServer) {
                auxiliaryView.show(picServer);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

            }
        });

        videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
            @Override
            public void onVideoSRTPrepared() {
                mediaController.preparedSRT(videoView);
            }
        });
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(List<PolyvSRTItemVO> itemVOList) {
                // Both lines are cleared first. A position missing from the list therefore shows
                // blank, and a null list clears both lines. When several items share a position,
                // the last one wins.
                srtTextView.setText("");
                topSrtTextView.setText("");
                if (itemVOList != null) {
                    for (PolyvSRTItemVO itemVO : itemVOList) {
                        if (itemVO.isBottomCenterSubTitle()) {
                            srtTextView.setText(itemVO.getSubTitle());
                        } else if (itemVO.isTopCenterSubTitle()) {
                            topSrtTextView.setText(itemVO.getSubTitle());
                        }
                    }
                }
                srtTextView.setVisibility(View.VISIBLE);
                topSrtTextView.setVisibility(View.VISIBLE);
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下左上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    // Brightness moves in steps of 5 and is clamped to 0..100. For example, 97
                    // becomes 100.
                    int nowLight = videoView.getBrightness(FmVideoMainActivity.this);// 当前亮度
                    nowLight += 5;
                    if (nowLight > 100) {
                        nowLight = 100;
                    }
                    videoView.setBrightness(FmVideoMainActivity.this, nowLight);
                    lightView.setViewLightValue(nowLight, isFullScreen);
                }
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下左上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    int nowLight = videoView.getBrightness(FmVideoMainActivity.this);// 当前亮度
                    nowLight -= 5;
                    if (nowLight < 0) {
                        nowLight = 0;
                    }
                    videoView.setBrightness(FmVideoMainActivity.this, nowLight);
                    lightView.setViewLightValue(nowLight, isFullScreen);
                }
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下右上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    // 当前音量
                    int nowVolume = videoView.getVolume();
                    // Volume moves in steps of 10 and is clamped to 0..100. For example, 95
                    // becomes 100 and 5 becomes 0.
                    nowVolume = nowVolume + 10;
                    if (nowVolume > 100) {
                        nowVolume = 100;
                    }
                    videoView.setVolume(nowVolume);
                    volumeView.setViewVolumeValue(nowVolume, isFullScreen);
                }
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                // 解锁显示的情况下右上下滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                if (videoView != null) {
                    // 当前音量
                    int nowVolume = videoView.getVolume();
                    nowVolume = nowVolume - 10;
                    if (nowVolume < 0) {
                        nowVolume = 0;
                    }
                    videoView.setVolume(nowVolume);
                    volumeView.setViewVolumeValue(nowVolume, isFullScreen);
                }
            }
        });

        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isAbsLeft, int seconds, boolean isFullScreen) {
                // 解锁显示的情况下左滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                mediaController.hideTickTips();
                if (videoView != null) {

                    // A swipe sequence starts from the current position. Later callbacks keep
                    // adding to the stored target.
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    // When isFullScreen is true, the stored target is applied and reset to 0.
                    // Otherwise the target only moves by seconds * 1000 and is shown on the
                    // progress view. A -1 target is clamped to 0 before the seek.
                    if (isFullScreen) {
                        if (fastForwardPos < 0) {
                            fastForwardPos = 0;
                        }
                        videoView.seekTo(fastForwardPos);
                        // After completion, playback is restarted once the seek is done.
                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos -= (seconds * 1000);
                        if (fastForwardPos <= 0) {
                            fastForwardPos = -1;
                        }
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, false);
                }
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isAbsLeft, int seconds, boolean isFullScreen) {
                // 解锁显示的情况下右滑动不会有反应
                if (mediaController.isLocked()) {
                    return;
                }
                mediaController.hideTickTips();
                if (videoView != null) {
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    if (isFullScreen) {
                        // Clamped to the duration. From 50000 with 20 s left in the video, a 30 s
                        // swipe stops at the end.
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(fastForwardPos);
                        } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                            videoView.seekTo(fastForwardPos);
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos += (seconds * 1000);
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, true);
                }
            }
        });

        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            // 切换控制栏的显示和隐藏，并调整文字区域的底部边距

            @Override
            public void callback(boolean isAbsLeft, boolean isFullScreen) {
                if (mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                        // The cast requires llText to sit in a RelativeLayout. These margins are
                        // in pixels: 30 leaves little room below the text, and 200 lifts it clear
                        // of the shown controller.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
                        layoutParams.bottomMargin = 30;
                        llText.setLayoutParams(layoutParams);
                    } else {
                        mediaController.show();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llText.getLayoutParams();
                        layoutParams.bottomMargin = 200;
                        llText.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                // Toggles only in a playback state or after an exception-completed state, and only
                // while the controller is unlocked.
                if (videoView != null && (videoView.isInPlaybackState() || videoView.isExceptionCompleted())) {
                    if (mediaController != null) {
                        if (!mediaController.isLocked()) {
                            mediaController.playOrPause();
                        }
                    }
                }
            }
        });

        // The same listener is also kept in flowButtonOnClickListener.
        flowPlayButton.setOnClickListener(flowButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mobile data is allowed before playback restarts. The restart uses the current
                // vid, bitrate and local flag, with the third argument set to true.
                networkDetection.allowMobile();
                flowPlayLayout.setVisibility(View.GONE);
                play(vid, bitrate, true, isMustFromLocal);
            }
        });


        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only hides the prompt and resumes the current video. It does not
                // change the network setting.
                flowPlayLayout.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
        String testAdImage = "https://w.wallhaven.cc/full/13/wallhaven-13x79v.jpg";
        videoView.setCustomTeaser(testAdImage, 3);
    }

}

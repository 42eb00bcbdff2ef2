/*
 * Plays one video, identified by intent extras, full-screen in landscape in a Polyv video view,
 * with a scrolling user-id watermark. onCreate injects the views and reads the extras through
 * initActivity. It then calls setVideoView, which wires the brightness, volume, seek, tap, ad and
 * teaser listeners and ends by calling play. Swipe seeking keeps its running target in the shared
 * fastForwardPos field between gesture callbacks. On destroy the current position is stored as a
 * VideoHistory row, and both back paths go to MainActivity when the "from" extra is 1.
 */
package com.cn.rendavan.activitys.video;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.VideoHistory;
import com.cn.rendavan.box.VideoInfo;
import com.cn.rendavan.dao.DBHandler;
import com.cn.rendavan.live.PolyvPlayerVolumeView;
import com.cn.rendavan.views.NewPolyvPlayerMediaController;
import com.cn.rendavan.views.PolyvPlayerAnswerView;
import com.cn.rendavan.views.PolyvPlayerAuxiliaryVideoView;
import com.cn.rendavan.views.PolyvPlayerLightView;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.PolyvPlayerProgressView;
import com.cn.rendavan.views.ScrollingTextView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Random;

public class PlayLocalActivity extends BaseActivity {


    // 视频id，课程id，标题key
    public static final String VID_KEY = "vid";
    public static final String COURSE_ID_KEY = "courseId";
    public static final String TITLE_KEY = "title";
    public static final String IS_VLMS_ONLINE = "isVlmsOnline";//是否为VLMS在线学习
    public static final String OFFLINE = "offline";


    private static final String TAG = "VideoPlayActivity";

    @ViewInject(R.id.videoPlayContent_runText)
    private ScrollingTextView runText;
    @ViewInject(R.id.polyv_video_view)
    private PolyvVideoView videoView;
    @ViewInject(R.id.polyv_player_progress_view)
    private PolyvPlayerProgressView progressView;
    @ViewInject(R.id.polyv_player_light_view)
    private PolyvPlayerLightView lightView;
    @ViewInject(R.id.polyv_player_volume_view)
    private PolyvPlayerVolumeView volumeView;
    @ViewInject(R.id.view_layout)
    private RelativeLayout viewLayout;

    /**
     * Target position in milliseconds during a swipe seek. 0 means no swipe is in progress, and -1
     * means the target went below the start; the code uses -1 rather than 0 so the next callback
     * does not restart from the current position.
     */
    private int fastForwardPos = 0; // 快进快退的位置
    /**
     * Only unbound in onDestroy, and only when non-null.
     */
    private ServiceConnection serconn;

    @ViewInject(R.id.polyv_player_media_controller)
    private NewPolyvPlayerMediaController mediaController;

    private String vid;
    private String courseId;  //课程id
    private String title;  //视频标题
    /**
     * Passed to play as isAutoPlay; when true playback starts at once instead of through
     * firstStartView.
     */
    private boolean startNow = true; //是否立即播放
    int w = 0;
    int h = 0;
    int adjusted_h = 0;
    private ProgressBar loadingProgress = null;
    /**
     * Copied from the "from" extra (default 0); a value of 1 makes both the back icon and the
     * controller's stop callback open MainActivity before finishing.
     */
    private int mForm = 0;
    String res = "";
    /**
     * Preview overlay used by play when autoplay is off; its start callback sets the vid.
     */
    @ViewInject(R.id.polyv_player_first_start_view)
    private PolyvPlayerPreviewView firstStartView;

    @ViewInject(R.id.title_titleText)
    private TextView mTitletext;
    @ViewInject(R.id.titlayout)
    private LinearLayout mTitleLayout;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.logo)
    private ImageView mLogo;
    private PolyvMarqueeView marqueeView = null;
    private PolyvMarqueeItem marqueeItem = null;
    private PolyvPlayerAnswerView questionView = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private PolyvPlayerAuxiliaryVideoView auxiliaryView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Clears the saved fragment state before super.onCreate, so the support fragment
            // manager does not try to recreate fragments from an earlier instance.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_content_no_startnew);
        StatusBarUtil.setTranslucentDiff(this);
        // Must run before any injected field is touched; mTitleLayout on the next line would
        // otherwise be null.
        ViewUtils.inject(this);
        mTitleLayout.setVisibility(View.GONE);
/*置入PolyvPlayerLightView、PolyvPlayerVolumeView及PolyvMarqueeView等控件*/
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        marqueeView = findViewById(R.id.polyv_marquee_view);
        questionView = findViewById(R.id.polyv_player_question_view);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);

        questionView.setPolyvVideoView(videoView);
        // Must precede setVideoView, because play reads vid and title, which initActivity fills
        // from the intent.
        initActivity();
        setVideoView();
    }

    /**
     * Configures the player and the overlays that react to it, then starts playback through play.
     * Listeners are registered before play is called, so the first ad, teaser and gesture events
     * reach them.
     */
    private void setVideoView() {
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setOpenTeaserWhenLocalPlay(true);//设置是否在本地播放时开启视频头
        videoView.setOpenAd(true);//设置是否开启片头广告
        videoView.setOpenTeaser(true);//设置是否开启视频头
        videoView.setOpenQuestion(true);//设置是否开启问答
        videoView.setOpenSRT(true);//设置是否开字幕
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);//设置是否开启跑马灯

        questionView.setPolyvVideoView(videoView);  //设置问答对象
        videoView.setSeekType(1);


        videoView.setAuxiliaryVideoView(auxiliaryVideoView);


        auxiliaryView.setPolyvVideoView(videoView);

        /*禁止屏幕录像*/
        videoView.disableScreenCAP(this, true);

        //置入跑马灯
        videoView.setMarqueeView(marqueeView, marqueeItem = new PolyvMarqueeItem()
                .setStyle(3)
                .setDuration(20000)
                .setText("id:" + User.getUserId(this))
                .setSize(16)
                .setColor(Color.RED)
                .setTextAlpha(100)
                .setInterval(500)
                .setLifeTime(3000)
                .setTweenTime(1000)
                .setHasStroke(true)
                .setBlurStroke(true)
                .setStrokeWidth(3)
                .setStrokeColor(Color.RED)
                .setStrokeAlpha(100));
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {

            @Override
            public void callback() {
                // Double tap toggles play/pause only while the player is in a playback state or
                // has completed after an exception; other taps are ignored.
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null) {
                    mediaController.playOrPause();
                }
            }
        });
        // The stop callback behaves like the back icon in initButton: when mForm is 1 it opens
        // MainActivity on tab 0, and in every case it finishes this activity.
        mediaController.initConfig(viewLayout, new NewPolyvPlayerMediaController.StopPlayListener() {

            @Override
            public void sure() {
                if (mForm == 1) {
                    Intent intent = new Intent(PlayLocalActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }
        }, mTitleLayout);
        videoView.setMediaController(mediaController);

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean isChangeByGesture, boolean isLastOne) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isChangeByGesture, isLastOne,
                        videoView.getBrightness(PlayLocalActivity.this)));
                // Each upward left-side step raises brightness by 5, capped at 100; e.g. 98
                // becomes 100, not 103.
                int brightness = videoView.getBrightness(PlayLocalActivity.this) + 5;
                if (brightness > 100)
                    brightness = 100;
                videoView.setBrightness(PlayLocalActivity.this, brightness);
                lightView.setViewLightValue(brightness, isLastOne);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean isChangeByGesture, boolean isLastOne) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isChangeByGesture, isLastOne,
                        videoView.getBrightness(PlayLocalActivity.this)));
                // Each downward step lowers brightness by 5 with a floor of 0; e.g. 3 becomes 0.
                int brightness = videoView.getBrightness(PlayLocalActivity.this) - 5;
                if (brightness < 0)
                    brightness = 0;
                videoView.setBrightness(PlayLocalActivity.this, brightness);

                lightView.setViewLightValue(brightness, isLastOne);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean isChangeByGesture, boolean isLastOne) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isChangeByGesture, isLastOne,
                        videoView.getVolume()));
                // Volume moves in steps of 10 capped at 100; e.g. 95 becomes 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100)
                    volume = 100;
                videoView.setVolume(volume);

                volumeView.setViewVolumeValue(volume, isLastOne);
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean isChangeByGesture, boolean isLastOne) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isChangeByGesture, isLastOne,
                        videoView.getVolume()));
                // Steps of 10 down with a floor of 0; e.g. 4 becomes 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0)
                    volume = 0;
                videoView.setVolume(volume);

                volumeView.setViewVolumeValue(volume, isLastOne);
            }
        });

        // Ad material is shown in auxiliaryView and hidden again when the ad countdown ends; the
        // per-second countdown is ignored.
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {

            @Override
            public void onOut(PolyvADMatterVO polyvAdMatterVO) {
                auxiliaryView.show(polyvAdMatterVO);
            }
        });

        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {

            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }

            @Override
            public void onCountDown(int second) {

            }
        });

        // The teaser image is shown the same way and hidden when the teaser countdown ends.
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {

            @Override
            public void onOut(String imageUrl) {
                auxiliaryView.show(imageUrl);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {

            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean isChangeByGesture, int seconds, boolean isLastOne) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isChangeByGesture, isLastOne));

                // The first callback of a swipe starts from the current position. For example, at
                // 30000 ms with seconds = 10, three steps give 20000, then 10000, then -1 instead
                // of 0. The final callback clamps -1 to 0, seeks there and restarts playback if
                // the video had completed.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isLastOne) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }

                    // Reset so the next swipe starts again from the current position.
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= seconds * 1000;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }

                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isLastOne, false);
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean isChangeByGesture, int seconds, boolean isLastOne) {
                Log.d(TAG, String.format("SwipeRight %b %b", isChangeByGesture, isLastOne));

                // Same accumulation forwards, clamped to the duration. For example, with a
                // duration of 60000 and a position of 55000, a 10-second step gives 60000. On
                // release a completed video is only restarted when the target is not its very end.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isLastOne) {
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += seconds * 1000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }

                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isLastOne, true);
            }
        });
        // Puts the controller in landscape mode before playback starts.
        mediaController.changeToLandscape();
        startruntext();
        videoView.setAspectRatio(1);
        // Starts the intent's video at the bitrate chosen by VideoInfo.getBitRateEnum; since
        // startNow is true it plays without the preview.
        play(vid, VideoInfo.getBitRateEnum(this).getNum(), startNow, false);
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean isChangeByGesture, boolean isLastOne) {
                // Taps only toggle the controller once the player is in a playback state.
                if (!videoView.isInPlaybackState()) {
                    return;
                }
                if (mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });


    }

    /**
     * Resets the player and all overlays, then either sets the vid at once or shows a preview
     * whose start button sets it. An empty or null vid returns right after the logo is shown,
     * leaving the player untouched.
     */
    public void play(final String vid, final int bitrate, boolean isAutoPlay, final boolean isMustFromLocal) {
        mLogo.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // 重置视频播放器的一些状态
        videoView.release();


        mediaController.hide();
        mediaController.settitle(title);
        questionView.hide();
        firstStartView.hide();
        auxiliaryVideoView.hide();
        auxiliaryView.hide();
        if (isAutoPlay) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            // Without autoplay nothing loads until the preview's start is clicked; that path goes
            // through setVidWithViewerId instead of setVid.
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    videoView.setVidWithViewerId(vid, bitrate, isMustFromLocal,"123");
                }
            });
            firstStartView.show(vid);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses both the player and the controller's own state when the activity leaves the
        // foreground.
        videoView.pause();
        mediaController.pause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records a history entry with the course, title, current time and playback position as
        // watch time. Any exception is printed and swallowed, so the videoView.destroy after the
        // catch still runs.
        try {
            if (serconn != null) {
                unbindService(serconn);
            }
            // The saved vid carries a "0" suffix appended to the intent's vid.
            VideoHistory videoHistory = new VideoHistory();
            videoHistory.setVid(vid +"0");
            videoHistory.setCourseId(courseId);
            videoHistory.setImageUrl(RendaVanApplication.liulanjiluimage);
            videoHistory.setLastTime(System.currentTimeMillis());
            videoHistory.setTitle(title);
            videoHistory.setWatchTime(videoView.getCurrentPosition());
            mediaController.disable();
            auxiliaryVideoView.hide();
            auxiliaryView.hide();
            DBHandler.getDbUtils(this).save(videoHistory);
            videoView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.destroy();
    }


    private void initActivity() {
        // Reads all launch extras; a missing vid stays null, and play then returns early because
        // TextUtils.isEmpty treats null as empty.
        mForm = getIntent().getIntExtra("from", 0);
        vid = getIntent().getStringExtra(VID_KEY);
        courseId = getIntent().getStringExtra(COURSE_ID_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);
        initButton();

        mTitletext.setText(title);
    }

    /**
     * Starts the watermark text scrolling. A marquee only scrolls when the view is single-line,
     * selected and focusable. Each completed pass moves the text to a new random spot and restarts
     * it.
     */
    private void startruntext() {
        runText.setText(getRunText());
        runText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runText.setSingleLine(true); // Marquee
        // requires
        // single
        // line
        runText.setSelected(true);
        runText.setFocusable(true);
        runText.setFocusableInTouchMode(true);
        runText.setOnMarqueeCompleteListener(new ScrollingTextView.OnMarqueeCompleteListener() {

            @Override
            public void onMarqueeComplete() {
                // top_height, top, w and h are computed and the video view is measured, but only
                // the margins and padding below change the watermark.
                int top_height = (int) dipToPixels(PlayLocalActivity.this, getResources().getDimension(
                        R.dimen.top_center_player_height));
                Random rand = new Random();
                int top = rand.nextInt(top_height);
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) runText.getLayoutParams();
                rand.nextInt(40);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                videoView.measure(w, h);
                // Left margin 20, with a random top margin and a random top padding, each in the
                // range 0 to 199 px. The text is then set again so the marquee starts another
                // pass.
                param.leftMargin = 20;
                param.topMargin = rand.nextInt(200);
                runText.setPadding(0, rand.nextInt(200), 0, 0);
                runText.setText(getRunText());
            }
        });
    }

    /**
     * Converts dp to pixels with the display density; e.g. at a density of 2.0, a value of 10
     * returns 20.
     */
    public float dipToPixels(Context context, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Two display modes with fixed codes 3 and 4.
     */
    public static enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Linear search over the values; any code other than 3 or 4 returns null, so callers must
         * check for it.
         */
        public static PlayMode getPlayMode(int code) {
            PlayMode[] states = PlayMode.values();
            for (PlayMode state : states) {
                if (code == state.getCode()) {
                    return state;
                }
            }
            return null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always just finishes, even when mForm is 1, unlike the back icon. The event is
        // still passed to super afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initButton() {

        // Back icon: when launched with "from" = 1 it opens MainActivity with tab 0 before
        // finishing; otherwise it only finishes.
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mForm == 1) {
                    Intent intent = new Intent(PlayLocalActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }

        });
    }

    /**
     * Builds the watermark as "【id:<userId>】" followed by a long run of spaces, repeated four
     * times, so one marquee pass shows the id four times with gaps between them.
     */
    public String getRunText() {
        String person = "【" + "id:" + User.getUserId(this) + "】";

        String person_page_div = "                                           ";
        String temp = person + person_page_div;
        return temp + temp + temp + temp;
    }

    /**
     * Single-method callback that receives the chosen payment way as a string.
     */
    public static interface APPChoosePayWayListener {

        void sure(String payWay);
    }


}

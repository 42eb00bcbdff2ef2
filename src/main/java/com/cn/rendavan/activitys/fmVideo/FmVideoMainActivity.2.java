package com.cn.rendavan.activitys.fmVideo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmCommentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.services.TorlevoBackgroundPlayService;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.TorlevoScreenUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    @ViewInject(R.id.rv_music)
    private RecyclerView rv_music;

    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;

    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;

    @ViewInject(R.id.pinglun)
    private TextView mPingLinEdite;

    private LinearSmoothScroller mScroller;
    FmWordAdapter fmWordAdapter;
    FmCommentAdapter fmCommentAdapter;
    int lastplaysec = 0;

    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;

    CenterLayoutManager wordManager;

    @ViewInject(R.id.textSize)
    private TextView textSize;

    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;

    /**
     * Being static, this view is shared by every instance of the activity.
     */
    public static PolyvVideoView videoView;

    private FmMainPlayVo mDataVo;

    private ScaleAnimation scaleAnimation;

    // message 13 refreshes the playback progress
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 13) {
                showProgress();
            }
        }
    };

    @Override
    public void finishActivity() {
        finish();
        // The "notify" event is posted after finish() is requested; finish() does not end the
        // activity synchronously, so the post still runs.
        EventBus.getDefault().post("notify");
    }


    public static enum PlayMode {

        //横屏
        landScape(3),
        //竖屏
        portrait(4);

        private final int code;


        PlayMode(int code) {
            this.code = code;
        }


        public int getCode() {
            return code;
        }


        /**
         * Codes other than 3 and 4 return null, so callers must supply a fallback.
         */
        public static PlayMode getPlayMode(int code) {
            PlayMode playMode = null;
            switch (code) {
                case 3:
                    playMode = landScape;
                    break;
                case 4:
                    playMode = portrait;
                    break;
            }
            return playMode;
        }
    }

    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;

    //保利威播放器的控制条
    private TorlevoPlayerMediaControllerVideo mediaController = null;
    private TorlevoBackgroundPlayService.PlayBinder playBinder = null;
    private ServiceConnection playConnection = null;

    private String vid;
    private int bitrate;
    private boolean isMustFromLocal;
    private int fileType;
    public String videokey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_video);
        ViewUtils.inject(this);
        // Registered here so events posted on the default bus reach this activity.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_music.setLayoutManager(layoutManager);
        // A single message 13 is queued, so showProgress runs once the main looper reaches it.
        handler.sendEmptyMessage(13);
        AppsLocalConfig.saveConfig(this, "VIDEOSTATUS", "VIDEOSTATUS", "2", 5, true);
        fmPlayTuiJianAdapter = new FmPlayVideoTuiJianAdapter(this);
        rv_music.setAdapter(fmPlayTuiJianAdapter);
        fmPlayTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmMainPlayVo.DataBean.RecommendlistBean recommendlistBean = (FmMainPlayVo.DataBean.RecommendlistBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", recommendlistBean.getAlbumid());
                PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmZhuanJiActivity.class, bundle);
            }
        });
        SpUtil.setResourcetype("2");
        // The scale runs from 1.2 down to 1.0 about the view's center over 4 seconds. fillAfter
        // keeps the final 1.0 scale once it ends.
        scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setFillAfter(true);
        videokey = getIntent().getStringExtra("key");

        wordManager = new CenterLayoutManager(this);
        wordManager.setOrientation(RecyclerView.VERTICAL);
        rv_word.setLayoutManager(wordManager);
        // This tells the RecyclerView that adapter changes do not alter its own size, so it can
        // skip relayout.
        rv_word.setHasFixedSize(true);
        rv_word.setNestedScrollingEnabled(true);
        rv_word.setFocusableInTouchMode(true); // 设置触摸聚焦
        rv_word.setFocusable(false); // 设置键盘聚焦
        rv_word.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 40, getResources().getColor(R.color.white)));

        fmWordAdapter = new FmWordAdapter(this);
        rv_word.setAdapter(fmWordAdapter);

        LinearLayoutManager layoutManagerComment = new LinearLayoutManager(this);
        layoutManagerComment.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(layoutManagerComment);

        fmCommentAdapter = new FmCommentAdapter(this);
        rvComment.setAdapter(fmCommentAdapter);
        fmCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final FmConnmdExtend.DataBean.ListBean listBean = (FmConnmdExtend.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.llGood:
                        // An isgood of 1 takes the getUnSaveGook path, and any other value takes
                        // getSaveGook.
                        if (1 == listBean.getIsgood()) {
                            getUnSaveGook(listBean.getCommentid(), position);
                        } else {
                            getSaveGook(listBean.getCommentid(), position);
                        }
                        break;
                    case R.id.tvReply:
                        // Replying needs a logged-in user; otherwise the login screen opens
                        // instead of the dialog.
                        if (User.isLogin(FmVideoMainActivity.this)) {
                            final HuiFuDialog huiFuDialog = new HuiFuDialog(FmVideoMainActivity.this);
                            huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                            huiFuDialog.setCanceledOnTouchOutside(false);
                            huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            huiFuDialog.showDialog(1);
                            huiFuDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String result) {
                                    // Only an exactly empty string is refused; a reply made of
                                    // spaces is still sent.
                                    if (result.equals("")) {
                                        MessageHandler.showToast(FmVideoMainActivity.this, "写点什么！？");
                                    } else {
                                        SendCommdData(result, listBean.getCommentid(), position);
                                    }
                                }
                            });
                        } else {
                            PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                }

            }
        });

        // A size of 15 and a size of 20 each get their own labels; any other stored size shows the
        // default "Aa" label.
        if (SpUtil.getTextSize() == 15) {
            textSize.setText("-");
            tvSizeSet.setText("A-");
        } else if (SpUtil.getTextSize() == 20) {
            textSize.setText("+");
            tvSizeSet.setText("A+");
        } else {
            textSize.setText("a");
            tvSizeSet.setText("Aa");
        }

        seekBarviv.setOnSeekBarChangeListener(seekBarChangeListener);

        fmWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean listBean = fmWordAdapter.getItem(position);

                fmWordAdapter.setPostion(position);
                // parseDouble throws NumberFormatException on a non-numeric timeflag and
                // NullPointerException on null. Either would crash inside the click.
                double second = Double.parseDouble(listBean.getTimeflag());
                // rint rounds to the nearest whole second, with ties going to the even value: 12.5
                // becomes 12 and 13.5 becomes 14.
                double d = StrictMath.rint(second);
                lastplaysec = (int) d;
                seekBarviv.setProgress(lastplaysec);

                // videoView is static and can be null here, so seeking is skipped until a player
                // exists.
                if (null != videoView) {

                    // The duration is widened to long before multiplying so the product cannot
                    // overflow int. For example, 3,600,000 ms times progress 1000 is 3.6e9, which
                    // is past Integer.MAX_VALUE (2,147,483,647). The seek target is duration
                    // scaled by progress/max.
                    int newPosition = (int) ((long) videoView.getDuration() * seekBarviv.getProgress() / seekBarviv.getMax());
                    videoView.seekTo(newPosition);
                    seekBarviv.setSecondaryProgress(lastplaysec * 1000);
                }

            }
        });


        mPingLinEdite.setOnClickListener(v -> {

            // mDataVo must already be set when the comment box is tapped, or this line throws
            // NullPointerException. An isbuy of "0" blocks commenting.
            if (mDataVo.getData().getAudiodata().getIsbuy().equals("0")) {
                ToastUtil.showShort(this, "该音频需要购买才能评论");
            } else {
                final HuiFuDialog huiFuDialog = new HuiFuDialog(FmVideoMainActivity.this);
                huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                huiFuDialog.setCanceledOnTouchOutside(false);
                huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                huiFuDialog.showDialog(1);
                huiFuDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String result) {
                        // Only an exactly empty string is refused; spaces are still sent.
                        if (result.equals("")) {
                            MessageHandler.showToast(FmVideoMainActivity.this, "写点什么！？");
                        } else {
                            // A top-level comment passes position -1, while replies pass the
                            // position of the clicked row.
                            SendCommdData(result, "1", -1);
                        }
                    }
                });
            }
        });

        initVideo();
        showWebView();
        initData();
        setOnClick();
        // Any music player held by MusicServer is stopped so its audio does not play over the
        // video.
        EventBus.getDefault().post("finishMusic");
        if (null != MusicServer.musicUtil) {
            if (null != MusicServer.musicUtil.getmMediaPlayer()) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    MusicServer.musicUtil.getmMediaPlayer().stop();
                }
                // stop() and the reset to null only run when a media player exists. Clearing the
                // static means later checks see no player.
                MusicServer.musicUtil.stop();
                MusicServer.musicUtil = null;
            }
        }

        mScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                // The target item is aligned with the top edge of the list rather than the nearest
                // edge.
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // For example, at density 2.0 this gives 1.5 ms per pixel, so a 600 px scroll
                // takes about 900 ms.
                return 3f / displayMetrics.density; //返回滑动一个pixel需要多少毫秒
            }
        };

    }

    private void initVideo() {
        findIdAndNew();

        initView();

        initPlayErrorView();

        initRouteView();

        //视频区域的高度
        TorlevoScreenUtils.generateHeight16_9(this);

        PlayMode playMode;
        // When the extra is absent, the portrait code is used.
        playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        // This fallback matters because the switch below would throw NullPointerException on a
        // null enum.
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }

        vid = getIntent().getStringExtra("value");
        bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);
        fileType = getIntent().getIntExtra("fileType", 0);

        // Only the two enum values exist, and playMode is non-null here, so exactly one
        // orientation call runs.
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }

        initNetworkDetection(fileType);
        // playBinder stays null until onServiceConnected runs, which happens after binding
        // completes, not during this call.
        TorlevoBackgroundPlayService.bindService(this, playConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playBinder = (TorlevoBackgroundPlayService.PlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });
    }


}

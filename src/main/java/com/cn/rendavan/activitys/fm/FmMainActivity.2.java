package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmCommentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWhiteWordAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fmview.DiffuseView;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.manager.CenterLayoutManager;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.SeekBarExt;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.Textview.MyTextView;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;

/**
 * Audio playback screen with lyrics, comments and recommendations. Both seek bars count whole
 * seconds while the player works in milliseconds.
 */
public class FmMainActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.play)
    private ImageView play;

    @ViewInject(R.id.yuanxin)
    private CircleImageView yuanxin;

    @ViewInject(R.id.title_titleText)
    private MyTextView mTitletext;

    @ViewInject(R.id.diffuseView)
    private DiffuseView mBoWenView;

    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;

    @ViewInject(R.id.indextime)
    private TextView indextime;

    @ViewInject(R.id.tvSize)
    TextView tvSize;

    @ViewInject(R.id.textSize)
    TextView textSize;

    @ViewInject(R.id.payerlayout)
    private RelativeLayout mPlayerlayout;

    CenterLayoutManager centerLayoutManager;
    CenterLayoutManager wordManager;
    private LoadDialog mDialog;
    /**
     * Second of the last lyric tapped, reused for the seek bars, player and time labels.
     */
    int lastplaysec;

    @ViewInject(R.id.textViewProgress)
    TextView textViewProgress;


    /**
     * Mirrors the player state as last read in showIcon.
     */
    private boolean isPlaying = false;
    private ScaleAnimation scaleAnimation;
    private FmMainPlayVo mDataVo;

    /**
     * "0" during normal playback, "1" while a seek bar is being dragged.
     */
    private String PlayTuoDongStatus = "0";  //正常播放


    @ViewInject(R.id.xunhuanstatus)
    private TextView mPlayType;

    @ViewInject(R.id.ivType)
    private ImageView ivType;


    @ViewInject(R.id.xunhuaniamge)
    private ImageView mOutImage;

    @ViewInject(R.id.mplay)
    private ImageView mPlay;


    @ViewInject(R.id.title_backIcon2)
    private ImageView mPlayExtend;


    @ViewInject(R.id.pinglun)
    private EditText mPingLinEdite;       //创建EditText变量

    @ViewInject(R.id.rvComment)
    private RecyclerView rvComment;

    @ViewInject(R.id.rv_music)
    private RecyclerView rv_music;


    FmCommentAdapter fmCommentAdapter;

    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;

    @ViewInject(R.id.rvWordView)
    private RecyclerView rvWordView;

    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;


    FmWordAdapter fmWordAdapter;
    FmWhiteWordAdapter fmWhiteWordAdapter;

    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;

    @ViewInject(R.id.mSeekBar)
    private SeekBarExt mSeekBar;




    Intent serverIntent;
    int myplayerhight = 0;
    private String videokey;
    /**
     * True only between a lyric tap and the next seek bar progress callback.
     */
    private boolean isTouch = false;  //监听拖动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_main);
        ViewUtils.inject(this);//xutils注解
        // Pans the window instead of resizing it when the keyboard opens, so the layout keeps its
        // size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtil.setTranslucentForImageView(FmMainActivity.this, 0, null);
        StatusBarUtil.setDarkMode(FmMainActivity.this);
        SpUtil.setIsPlayCurrent(false);
        mDialog = new LoadDialog(FmMainActivity.this, R.style.DialogTheme);

        // Defaults to an empty string when nothing has been stored.
        final String playstatus = (String) AppsLocalConfig.readConfig(this,
                "PLAYSTATUS", "PLAYSTATUS", "", 5);


        // Registered here so this activity receives EventBus events.
        EventBus.getDefault().register(this);


        //防止化空
        if (playstatus.isEmpty()) {//首次
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "2", 5, true);//2顺序
        }

        // Play mode: "1" is single-track loop and "2" is sequential. Any other stored value is
        // shown as random and saved as "3".
        if (playstatus.equals("1")) {//单曲循环
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "1", 5, true);
            mPlayType.setText("单曲循环");
            mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
            ivType.setImageResource(R.mipmap.icon_pop_xuhuan);
        } else if (playstatus.equals("2")) {
            mPlayType.setText("顺序播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "2", 5, true);//2顺序
            mOutImage.setImageResource(R.drawable.fmshunxubofang);
            ivType.setImageResource(R.mipmap.icon_pop_shunxu);
        } else {
            mPlayType.setText("随机播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS",
                    "PLAYSTATUS", "3", 5, true);
            mOutImage.setImageResource(R.drawable.fmsuijibofang);
            ivType.setImageResource(R.mipmap.icon_pop_suiji);
        }


        //列表初始化
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(FmMainActivity.this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(linearLayoutManager2);
        fmCommentAdapter = new FmCommentAdapter(FmMainActivity.this);
        rvComment.setAdapter(fmCommentAdapter);

        fmCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FmConnmdExtend.DataBean.ListBean listBean = (FmConnmdExtend.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_send_comment:
                        if (User.isLogin(FmMainActivity.this)) {
                            HuiFuDialog huiFuDialog = new HuiFuDialog(FmMainActivity.this);
                            huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                            huiFuDialog.setCanceledOnTouchOutside(false);
                            // Clearing these flags lets the dialog's input field receive the soft
                            // keyboard. SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the
                            // dialog opens.
                            huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            huiFuDialog.showDialog(1);
                            huiFuDialog.setListener(new CallbackForString() {
                                @Override
                                public void callback(String value) {
                                    // Only an exactly empty reply is rejected.
                                    if (value.equals("")) {
                                        MessageHandler.showToast(FmMainActivity.this, "写点什么！？");
                                        return;
                                    }
                                    // Reply targets the tapped comment; position lets that row be
                                    // updated.
                                    SendCommdData(value, listBean.getCommentid(), position);
                                }
                            });
                        } else {
                            // Replying requires login; otherwise the phone login screen opens.
                            PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.llGood:
                        // isgood 1 means already liked, so the tap removes the like; any other
                        // value adds one.
                        if (1 == listBean.getIsgood()) {
                            getUnSaveGook(listBean.getCommentid(), position);
                        } else {
                            getSaveGook(listBean.getCommentid(), position);
                        }
                        break;
                }
            }
        });



        //列表初始化_视频推荐
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_music.setLayoutManager(linearLayoutManager3);
        SpUtil.setResourcetype("1");
        fmPlayTuiJianAdapter = new FmPlayVideoTuiJianAdapter(this);
        rv_music.setAdapter(fmPlayTuiJianAdapter);

        fmPlayTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmMainPlayVo.DataBean.RecommendlistBean recommendlistBean = (FmMainPlayVo.DataBean.RecommendlistBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The recommended album id goes to a new instance of this activity under the "id"
                // extra.
                bundle.putSerializable("id", recommendlistBean.getAlbumid());
                PassagewayHandler.jumpActivity(FmMainActivity.this, FmMainActivity.class, bundle);
            }
        });


        // Initial focus goes to the title so the comment box does not start focused.
        mTitletext.setFocusable(true);
        mTitletext.setFocusableInTouchMode(true);
        mTitletext.requestFocus();
        myplayerhight = mPlayerlayout.getMeasuredHeight();

        // Shrinks from 1.2x to normal size around the view centre over 4 s. setFillAfter keeps the
        // final scale.
        scaleAnimation = new ScaleAnimation(1.2f, 1f, 1.2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setFillAfter(true);

        Intent intent = getIntent();
        // Audio key from the launching intent; null if the extra is absent.
        videokey = intent.getStringExtra("key");

        getaudiodata(videokey);


        LogUtil.e("shuchupofangdekey", ">>>>>" + videokey);

        serverIntent = new Intent(FmMainActivity.this, MusicServer.class);


        wordManager = new CenterLayoutManager(this);
        wordManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_word.setLayoutManager(wordManager);
        rv_word.setHasFixedSize(true);
        rv_word.setFocusableInTouchMode(true);
        // Order matters: setFocusable(false) also turns off focusable-in-touch-mode, so after this
        // call the list takes no focus at all.
        rv_word.setFocusable(false);
        rv_word.setNestedScrollingEnabled(false);
        fmWordAdapter = new FmWordAdapter(this);
        rv_word.setAdapter(fmWordAdapter);





        centerLayoutManager = new CenterLayoutManager(this);
        centerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvWordView.setLayoutManager(centerLayoutManager);
        rvWordView.setHasFixedSize(true);
        rvWordView.setNestedScrollingEnabled(true);
        rvWordView.setFocusableInTouchMode(true);
        // Same as rv_word: calling setFocusable(false) last leaves the list unfocusable.
        rvWordView.setFocusable(false);
        fmWhiteWordAdapter = new FmWhiteWordAdapter(this);
        rvWordView.setAdapter(fmWhiteWordAdapter);

        fmWhiteWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a lyric in the overlay hides the overlay and shows the disc and ripple
                // again.
                rvWordView.setVisibility(View.GONE);
                mBoWenView.setVisibility(View.VISIBLE);
                yuanxin.setVisibility(View.VISIBLE);

            }
        });

        rvWordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay background does the same.
                rvWordView.setVisibility(View.GONE);
                mBoWenView.setVisibility(View.VISIBLE);
                yuanxin.setVisibility(View.VISIBLE);
            }
        });


        // Stored text size 15 shows the "-" labels and 20 shows "+". Any other value shows the
        // default "a" labels.
        if (SpUtil.getTextSize() == 15) {
            tvSize.setText("-");
            tvSizeSet.setText("A-");
            textSize.setText("-");
        } else if (SpUtil.getTextSize() == 20) {
            tvSize.setText("+");
            tvSizeSet.setText("A+");
            textSize.setText("+");
        } else {
            tvSize.setText("a");
            tvSizeSet.setText("Aa");
            textSize.setText("a");

        }

        fmWordAdapter.notifyDataSetChanged();
        fmWhiteWordAdapter.notifyDataSetChanged();


        fmWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean listBean = fmWordAdapter.getItem(position);
                // Skips exactly one lyric re-sync. mSeekBar.setProgress below fires
                // onProgressChanged, which clears this flag instead of re-syncing lyrics from the
                // player's old position. The later seekBarviv update then re-syncs normally.
                isTouch = true;
                fmWhiteWordAdapter.setPostion(position);
                fmWordAdapter.setPostion(position);
                rvWordView.scrollToPosition(position);

                if (listBean != null && listBean.getTimeflag() != null) {
                    // Timeflag is seconds as a decimal string, rounded to whole seconds. For
                    // example "12.6" gives 13 and a seek to 13000 ms. Math.rint rounds halves to
                    // even, so "2.5" gives 2. If the item or its timeflag is null, the previous
                    // lastplaysec is reused.
                    lastplaysec = (int) Math.rint(Double.parseDouble(listBean.getTimeflag()));
                }


                mSeekBar.setProgress(lastplaysec);
                seekBarviv.setProgress(lastplaysec);
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                        // Lyric tap seeks the player directly, in milliseconds.
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(lastplaysec * 1000);
                    }
                }
                Log.e("fmWordAdapter>>>", lastplaysec + "");
                textViewProgress.setText(format(lastplaysec));
                indextime.setText(format(lastplaysec));

            }
        });


        mPingLinEdite.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles only the keyboard's send action; returning true consumes it.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    // Blank or whitespace-only input gets a prompt instead of being sent.
                    if (!TextUtils.isEmpty(mPingLinEdite.getText().toString().trim())) {

                        // Commenting requires purchase: when isbuy is "0" only a toast is shown
                        // and nothing is sent.
                        if (mDataVo.getData().getAudiodata().getIsbuy().equals("0")) {
                            ToastUtil.showShort(FmMainActivity.this,"该音频需要购买才能评论");
                        } else {
                            // A top-level comment has an empty parent id and position -1. Replies
                            // pass the parent comment id and its adapter position.
                            SendCommdData(mPingLinEdite.getText().toString(), "", -1);
                        }

                    } else {
                        ToastUtil.showShort(FmMainActivity.this, "请输入评论");
                    }
                    return true;
                }
                return false;
            }
        });

        showWebView();
        initData();
        initActivity();
        initScringLayout();
        setOnClick();

        seekBarviv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //设置播放条进度
                seekBar.setProgress(i);
                if (isTouch) {
                    isTouch = false;
                } else {
                    if (MusicServer.musicUtil != null) {
                        if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                            // Progress is in whole seconds and the player reports milliseconds, so
                            // integer division truncates. For example 12999 ms gives 12.
                            notifyAdapter(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / 1000);
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // "1" while the user drags, back to "0" on release.
                PlayTuoDongStatus = "1";  //正在拖动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlayTuoDongStatus = "0";//播放状态
                LogUtil.e("dsakljjdl拖动进度条", ">>>>>>>3>>>>>>>" + seekBar.getProgress());
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                        // Seek bar progress is seconds and MediaPlayer.seekTo takes milliseconds.
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(seekBar.getProgress() * 1000);
                    }
                }
                // Syncs the lyric highlight to the dropped position, not to the player, which may
                // not have finished seeking.
                notifyAdapter(seekBar.getProgress());
            }
        });


        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same handling as seekBarviv, so both bars behave alike.
                seekBar.setProgress(i);
                if (isTouch) {
                    isTouch = false;
                } else {
                    if (MusicServer.musicUtil != null) {
                        if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                            notifyAdapter(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / 1000);
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                PlayTuoDongStatus = "1";  //正在拖动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlayTuoDongStatus = "0";//播放状态
                LogUtil.e("dsakljjdl拖动进度条", ">>>>>>>3>>>>>>>" + seekBar.getProgress());
                if (MusicServer.musicUtil != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(seekBar.getProgress() * 1000);
                    }
                }
                notifyAdapter(seekBar.getProgress());

            }
        });


        // Pauses and drops the static video player so video and audio do not play together, then
        // broadcasts "finishVideo" on EventBus.
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
            FmVideoMainActivity.videoView = null;
        }
        EventBus.getDefault().post("finishVideo");
    }









    /**
     * Syncs the ripple, the isPlaying flag and the play/pause icons with the service's player.
     * Nothing changes while the service has no player.
     */
    public void showIcon() {
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    mBoWenView.start();
                    isPlaying = true;
                    // Deselected means playing and selected means paused.
                    play.setSelected(false);
                    mPlay.setImageResource(R.drawable.fmplaybofang);
                    mPlayExtend.setImageResource(R.drawable.huancunzanting);
                } else {
                    mBoWenView.stop();
                    isPlaying = false;
                    play.setSelected(true);
                    mPlay.setImageResource(R.drawable.fmplayzanting);
                    mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                }
            }
        }

    }

    /**
     * Playback may have changed while this screen was hidden, so icons are refreshed on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        showIcon();
    }


}

/*
 * Runs one word-pronunciation exercise: it shows a word and its first meaning, plays reference
 * audio, records the learner through the SkEgnManager engine, and colors the word and its
 * phonetics by the returned scores. The screen moves through three states held in type_view
 * (ready, recording, scored). setViewVisible fades the matching views in and out, and the state is
 * changed by onViewClicked, the 60-second countdown and the score callback. One MediaPlayer field
 * is shared by the reference audio, the uploaded recording and the translation audio, with is_play
 * choosing speed and labels; ReleasePlayer and onDestroy free it. Score JSON from
 * mOnRecorderListener goes first to setResult for the overall mark, then to setColorfulResult for
 * per-letter and per-phoneme colors.
 */
package com.cn.rendavan.activitys.newword;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OneDayWordsBean;
import com.cn.rendavan.Bean.WordBean.ReadWordBean;
import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.newwordadapter.WordReadAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.Dialogoneday;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.GsonUtil;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.SelectTextHelper;
import com.cn.rendavan.views.multWaveView.Wave;
import com.cn.rendavan.views.multWaveView.WaveArg;
import com.cn.rendavan.views.multWaveView.WaveView;
import com.google.gson.Gson;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnPlayerListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.RecordSetting;
import com.youdao.sdk.ydonlinetranslate.Translator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordDrillAnswerReadFragment extends BaseLazyFragment {
    @BindView(R.id.tv_words_zh)
    TextView tvWordsZh;
    @BindView(R.id.tv_one_day_dot_s)
    TextView tv_one_day_dot_s;
    @BindView(R.id.tv_words_en)
    TextView tvWordsEn;
    @BindView(R.id.waveview)
    WaveView waveview;
    @BindView(R.id.tv_wave)
    TextView tv_wave;
    @BindView(R.id.iv_one_day_voice)
    ImageView ivOneDayVoice;
    @BindView(R.id.tv_one_day_voice)
    TextView tvOneDayVoice;
    @BindView(R.id.tv_Minute)
    TextView tvMinute;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_play_type)
    TextView tvPlayType;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_words_yb)
    TextView tv_words_yb;
    @BindView(R.id.cl_translate)
    ConstraintLayout cl_translate;
    @BindView(R.id.tv_commit_explanation)
    TextView tvCommitExplanation;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.tv_look_history)
    TextView tvLookHistory;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.ll_playback)
    LinearLayout llPlayback;
    @BindView(R.id.tv_playback_type)
    TextView tvPlaybackType;
    @BindView(R.id.iv_init_play)
    ImageView ivInitPlay;
    @BindView(R.id.iv_init_playback)
    ImageView ivInitPlayback;
    @BindView(R.id.tv_Aagin)
    TextView tvAagin;
    @BindView(R.id.ll_aagin_recording)
    LinearLayout llAaginRecording;
    @BindView(R.id.tv_one_view)
    TextView tv_one_view;
    @BindView(R.id.cl_constraint)
    ConstraintLayout cl_constraint;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.tv_word_translate)
    TextView tv_word_translate;

    @BindView(R.id.tv_word_translate_zh)
    TextView tv_word_translate_zh;

    @BindView(R.id.iv_up)
    ImageView ivUp;

    @BindView(R.id.ll_pop)
    LinearLayout llPop;

    @BindView(R.id.tvAnswer)
    TextView tvAnswer;

    private int from;
    private GridLayoutManager gridLayoutManager;
    private WordReadAdapter ybAdapter;
    /**
     * Set only through the one-argument constructor, not through the arguments bundle, so an
     * instance built with the empty constructor keeps it null and onCreateViewLazy skips
     * setViewData.
     */
    private WordDrillBean.DataBean dataBean;
    /**
     * Replaced, not refilled, each time a word entry carries phonemes; the same list object is
     * handed to ybAdapter.
     */
    private List<ReadWordBean> readList = new ArrayList<>();

    private String word_id;
    /**
     * Created lazily by setPlay or settranslatePlay and nulled by ReleasePlayer, so every use
     * checks for null first.
     */
    private MediaPlayer mediaPlayer;
    private SelectTextHelper mSelectableTextHelper;
    private Translator translator;

    private String selectText;
    private String Sentence_skip_id;

    private CountDownTimer countDownTimer;

    private int type_view = 1;   //1    字和要读的音标  2 开始录音 录音中波浪  3录音结束

    /**
     * Static, so the core type chosen for one word carries over to later instances until the
     * recording handler assigns it again.
     */
    private static String mCoreType = "word.eval";
    private String mTestContent = "follow";
    /**
     * Shared by both requests, so fields set for one call stay in the bean and are serialized with
     * the next one.
     */
    private BaseRequestBean requestBean=new BaseRequestBean();
    private String mark = "";//数字类型的评分数值
    private String callback_string = "";//返回的内容
    private String audio_url = "";//回放的录音
    /**
     * Playback mode read by setPlay: 2 plays the reference audio at speed 1.0, 4 at 0.75, and 3
     * plays the uploaded recording; 1 is the resting value from which the next reference tap moves
     * to 2.
     */
    private int is_play=1;
    private String wordaudio = "http://audio.example/abandonar.mp3";
    private String to = "中文";
    /**
     * Both play methods set this to 2 before playback, so the completion handler in setPlay resets
     * the labels instead of replaying.
     */
    private int mPayNum = 0;
  private Handler handler = new Handler();
  private String translate_url="";

    public WordDrillAnswerReadFragment() {

    }
    public WordDrillAnswerReadFragment(WordDrillBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrish(String content) {
        if ("onfinsih".equals(content)) {

        }

    }


    /**
     * Only the lazy-load flag goes into the bundle, under "intent_boolean_lazyLoad"; the word data
     * travels through the constructor.
     */
    public static WordDrillAnswerReadFragment newInstance(WordDrillBean.DataBean dataBean,boolean isLazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        WordDrillAnswerReadFragment fragment = new WordDrillAnswerReadFragment(dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_word_drill_answer_read);
        setUpWaveView(waveview);
        // The nested checks stop at the first missing object; if the music service's player is
        // playing, it is paused and the temp directory from FileUtils is deleted before this
        // screen plays or records anything.
        if (MusicServer.musicUtil != null)
            if (MusicServer.musicUtil.getmMediaPlayer() != null)
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    MusicServer.musicUtil.getmMediaPlayer().pause();
                    BaseFileUtil.deleteFile(FileUtils.getTempDir());
                }
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }
        // Guarded so that a repeated lazy create does not register the same subscriber twice;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (dataBean!=null){
            setViewData();
        }
    }

    //获取数据
    private void getCurSentenceData() {
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(getContext());
            requestBean.token = User.getToken(getContext());
            requestBean.id = "3472c5c313f8cdcb15e05eea45e8b3558df56c53";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean is serialized to JSON with Gson, AES-encrypted, and sent as the single form
        // field encode_mcaesdata; saveSentenceMark uses the same envelope.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCurSentenceData(map), new IResponseListener<OneDayWordsBean>() {
            @Override
            public void onSuccess(OneDayWordsBean bean) {
                bean.getData();
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });

    }

    //保存数据
    private void saveSentenceMark() {
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(getContext());
            requestBean.token = User.getToken(getContext());
            // mark, callback_string and audio_url are the values that setResult fills from the
            // last score.
            requestBean.id = word_id;
            requestBean.mark = mark;
            requestBean.callback_string = callback_string;
            requestBean.audio_url = audio_url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().saveSentenceMark(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                LogUtil.e(bean.getMsg() + "保存成功");
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });

    }



    private void setViewData() {
        // Two columns for the phoneme grid that setColorfulResult fills.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        ybAdapter = new WordReadAdapter(getContext());
        recyclerView.setAdapter(ybAdapter);
        // Only the first meaning is shown; a null or empty list clears the text.
        if (dataBean.meaning != null && dataBean.meaning.size() > 0) {
            tvWordsZh.setText(dataBean.meaning.get(0));
        } else {
            tvWordsZh.setText("");
        }
        // mTestContent becomes the reference text given to RecordSetting, so it must hold the word
        // before a recording starts.
        mTestContent = dataBean.wordname;
        tvWordsEn.setText(mTestContent);

        type_view = 1;
        setViewVisible();
    }

    /**
     * Each branch fades in its own views and fades out the others; a view not named in a branch
     * keeps its current visibility. For example, recyclerView, tv_words_yb and tv_one_view are
     * hidden here only in state 1 and are shown by setColorfulResult, and waveview and tv_wave are
     * hidden only in state 3.
     */
    private void setViewVisible() {
        if (type_view == 1) {
            fadeIn(ivOneDayVoice);
            fadeIn(llPlay);
            fadeIn(tvOneDayVoice);
            fadeOut(cl_translate);
            fadeOut(tv_one_day_dot_s);
            fadeOut(tvMinute);
            fadeOut(llPlayback);
            fadeOut(tvCommitExplanation);
            fadeOut(iv_wenhao);
            fadeOut(tvLookHistory);
            fadeOut(tvReceive);
            fadeOut(tv_words_yb);
            fadeOut(tv_one_view);
            fadeOut(recyclerView);

        }  else if (type_view == 2) {
            fadeIn(waveview);
            fadeIn(tv_wave);
            fadeOut(llPlay);
            fadeOut(tvOneDayVoice);
            fadeOut(ivOneDayVoice);
            fadeOut(cl_translate);
            fadeOut(tv_one_day_dot_s);
            fadeOut(tvMinute);
            fadeOut(llPlayback);
            fadeOut(tvCommitExplanation);
            fadeOut(iv_wenhao);
            fadeOut(tvLookHistory);
            fadeOut(tvReceive);

        } else if (type_view == 3) {
            fadeOut(waveview);
            fadeOut(tv_wave);
            fadeOut(llPlay);
            fadeOut(tvOneDayVoice);
            fadeOut(ivOneDayVoice);
            fadeIn(tv_one_day_dot_s);
            fadeIn(tvMinute);
            fadeIn(llPlayback);
            fadeIn(tvLookHistory);
            fadeIn(tvReceive);
            fadeIn(tvCommitExplanation);
            fadeIn(iv_wenhao);

        }
    }

    /**
     * Three layered waves are drawn as lines, with auto-rise off, so their height comes only from
     * setWaveHeightMultiple in onRecording.
     */
    private void setUpWaveView(WaveView mWave) {
        List<Wave> waves = new ArrayList<>();
        Wave wave = new Wave(1 / 8f, 15, 1, Color.parseColor("#dcefe9"), 3);
        Wave wave1 = new Wave(1 / 6f, 20, 1, Color.parseColor("#92dfc5"), 3);
        Wave wave2 = new Wave(1 / 4f, 10, 1, Color.parseColor("#37b48a"), 3);
        waves.add(wave);
        waves.add(wave1);
        waves.add(wave2);
        mWave.start(WaveArg.build()
                .setWaveList(waves)   //波浪容器
                .setAutoRise(false)   //初始自动升起高度
                .setIsStroke(true)    //是否绘制为线条 true为线条 false则为实心面
        );
    }


    /**
     * One handler for every bound control; a record tap only opens state 2, and the score callback
     * or a wave tap leads on to state 3.
     */
    @OnClick({R.id.iv_one_day_voice, R.id.tv_one_day_voice, R.id.iv_one_day_stop, R.id.tv_commit_explanation,R.id.tvAnswer,
            R.id.iv_wenhao, R.id.waveview, R.id.tv_set_yb, R.id.tv_look_history,
            R.id.tv_receive, R.id.iv_play, R.id.ll_play, R.id.ll_playback, R.id.tv_Aagin, R.id.ll_aagin_recording, R.id.cl_constraint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the translation panel at once, without a fade, and releases the player so any
            // translation audio stops with it.
            case R.id.cl_constraint://隐藏翻译弹框
                if (cl_translate.getVisibility() == View.VISIBLE) {
                    cl_translate.setVisibility(View.GONE);
                    ReleasePlayer();
                }
                break;
            case R.id.tvAnswer://隐藏提示弹框
                // Stores the first-time flag, then fades out the hint popup and its arrow.
                SpUtil.setIsFirstOneDay(true);
                fadeOut(llPop);
                fadeOut(ivUp);
                break;
            case R.id.iv_one_day_voice://录音
            case R.id.tv_one_day_voice://录音
                // Without a word there is nothing to evaluate, so the tap does nothing.
                if (dataBean == null || dataBean.wordname == null || "".equals(dataBean.wordname)) {
                    return;
                }
                // These subjects stop before the view switches to state 2, and they never reach
                // startRecord.
                if (dataBean.subject_id == 8){
                    ToastUtil.showCenterShort(getContext(),"暂不支持葡萄牙语测评");
                    return;
                }
                if (dataBean.subject_id == 9){
                    ToastUtil.showCenterShort(getContext(),"暂不支持意大利语测评");
                    return;
                }
                // The recording view is shown before startRecord, so state 2 appears even if the
                // engine then fails to start.
                type_view = 2;
                setViewVisible();

                // Reference audio is stopped and its label reset before the microphone opens.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                    tvPlayType.setText("播放原声");
                }
                // lang stays 0 when languagetype is null or empty; non-numeric text makes
                // Integer.parseInt throw NumberFormatException, and nothing here catches it.
                int lang = 0;
                if (dataBean.languagetype != null && !"".equals(dataBean.languagetype)) {
                    lang = Integer.parseInt(dataBean.languagetype);
                }

                LogUtil.e("语种==================" + lang);
                // Values 0 and 1 both map to the .sp core type and 5 maps to plain "word.eval"; a
                // value outside 0 to 9 leaves mCoreType unchanged, which, with the static field,
                // can be the value another instance chose.
                switch (lang) {
                    case 0:
                        mCoreType = "word.eval.sp";
                        break;
                    case 1:
                        mCoreType = "word.eval.sp";
                        break;
                    case 2:
                        mCoreType = "word.eval.jp";
                        break;
                    case 3:
                        mCoreType = "word.eval.kr";
                        break;
                    case 4:
                        mCoreType = "word.eval.fr";
                        break;
                    case 5:
                        mCoreType = "word.eval";
                        break;
                    case 6:
                        mCoreType = "word.eval.de";
                        break;
                    case 7:
                        mCoreType = "word.eval.ru";
                        break;
                    case 8:
                        mCoreType = "葡萄牙文";
                        break;
                    case 9:
                        mCoreType = "意大利文";

                        break;
                }
                // The engine evaluates mTestContent with the chosen core type, using native
                // scoring, voice-activity detection, per-word scores and a slack setting of 2.
                RecordSetting recordSetting = new RecordSetting(mCoreType, mTestContent);
                recordSetting.setCoreProvideType("native");
                recordSetting.setVADEnabled(true);
                recordSetting.setNeedWordScoreInParagraph(true);
                recordSetting.setSlack(2);

                LogUtil.e("17kouyu", "=== onTouch_ACTION_DOWN===>startRecord:: ");
                SkEgnManager.getInstance(getContext()).startRecord(recordSetting, mOnRecorderListener);
                // Caps the recording at 60 seconds; if a timer already exists, the call does
                // nothing.
                downTime();
                break;

            case R.id.tv_commit_explanation://调用dialog
            case R.id.iv_wenhao:

                Dialogoneday dialogoneday = new Dialogoneday(getContext());
                dialogoneday.setStyle(R.style.ActionSheetDialogStyle);
                dialogoneday.setShoreListener(new Dialogoneday.setShoreListener() {
                    @Override
                    public void setShoreActivity() {

                    }
                });
                dialogoneday.show();
                break;
            case R.id.iv_one_day_stop://原声播放
            case R.id.ll_play://原声播放
                // A tap while the player is playing stops it, whatever mode started it; a tap
                // while it is idle starts reference audio if dataBean has a non-empty wordaudio.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                    tvPlayType.setText("播放原声");
                    // Stopping keeps mode 2, so the next tap plays slowly, and turns 3 and 4 back
                    // to 1, the same mapping onCompletion uses.
                    if (is_play == 3){
                        is_play = 1;
                    }else if (is_play == 2){
                        is_play = 2;
                    }else if (is_play == 4){
                        is_play = 1;
                    }else {
                        is_play = 1;
                    }
                } else {
                    if (dataBean != null && dataBean.wordname != null && dataBean.wordaudio != null && !"".equals(dataBean.wordaudio)) {
                        wordaudio = dataBean.wordaudio;
                        // Starting from 1, a tap gives 2 (speed 1.0); completion keeps 2, so the
                        // next tap gives 4 (speed 0.75), and completion of that returns 1.
                        // Reference plays therefore alternate normal and slow. From mode 3, a tap
                        // only resets to 1 and returns without playing.
                        if (is_play == 1){
                            is_play = 2;
                        }else if (is_play == 2){
                            is_play = 4;
                        }else {
                            is_play = 1;
                            return;
                        }
                        setPlay(); //音频播放
                    }
                }
                break;
            // Re-recording resets is_play, stops both the MediaPlayer and the engine playback,
            // restores all play labels, and puts back the plain word text, dropping any score
            // colors. dataBean is used here without a null check.
            case R.id.tv_look_history:
            case R.id.ll_aagin_recording://重录
                is_play = 1;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                SkEgnManager.getInstance(getContext()).stopPlay();
                ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                tvPlayType.setText("播放原声");
                ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
                tvPlaybackType.setText("播放录音");
                type_view = 1;
                tvWordsEn.setText(dataBean.wordname);
                setViewVisible();
                break;
            case R.id.tv_receive://下一题
                // Posts the plain string event on the default EventBus; this fragment changes no
                // state itself.
                EventBus.getDefault().post("NEXT_WORD");
                break;

            case R.id.ll_playback://回放
                // my_audio_url is filled by setResult after a score arrives. Without it, the else
                // branch toggles the engine's own playback of the last recording, and
                // mPlayerListener resets the label when that playback ends.
                if (dataBean != null && dataBean.my_audio_url != null && !"".equals(dataBean.my_audio_url)) {
                    // When isclick is true, the engine plays the recording locally; when it is
                    // false, the uploaded file at my_audio_url is streamed through mediaPlayer in
                    // mode 3.
                    if (isclick) {
                        LogUtil.e("回放音频2");
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                            tvPlayType.setText("播放原声");
                        }
                        // The label text doubles as the playback state: "正在播放" means playing, so a
                        // tap on it stops and anything else starts.
                        if ("正在播放".equals(tvPlaybackType.getText().toString().trim())) {
                            ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
                            tvPlaybackType.setText("播放录音");
                            SkEgnManager.getInstance(getContext()).stopPlay();
                        } else {
                            tvPlaybackType.setText("正在播放");
                            ivInitPlayback.setImageResource(R.mipmap.icon_one_day_play);
                            SkEgnManager.getInstance(getContext()).playback();
                            SkEgnManager.getInstance(getContext()).setPlayerListener(mPlayerListener);
                        }
                    } else {
                        wordaudio = dataBean.my_audio_url;
                        is_play = 3;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                            tvPlayType.setText("播放原声");
                        }
                        LogUtil.e("播放我上传后的音频");
                        // mediaPlayer was already stopped just above if it was playing, so this
                        // branch only switches the labels back.
                        if ("正在播放".equals(tvPlaybackType.getText().toString().trim())) {
                            ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
                            tvPlaybackType.setText("播放录音");

                        } else {
                            tvPlaybackType.setText("正在播放");
                            ivInitPlayback.setImageResource(R.mipmap.icon_one_day_play);
                            setPlay();
                        }
                    }
                } else {
                    LogUtil.e("回放音频");
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                        tvPlayType.setText("播放原声");
                    }
                    if ("正在播放".equals(tvPlaybackType.getText().toString().trim())) {
                        ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
                        tvPlaybackType.setText("播放录音");
                        SkEgnManager.getInstance(getContext()).stopPlay();
                    } else {
                        ivInitPlayback.setImageResource(R.mipmap.icon_one_day_play);
                        tvPlaybackType.setText("正在播放");
                        SkEgnManager.getInstance(getContext()).playback();
                        SkEgnManager.getInstance(getContext()).setPlayerListener(mPlayerListener);
                    }
                }
                break;

            case R.id.waveview://停止录音
                // Tapping the wave ends recording early. State 3 is shown before the score
                // arrives, and the countdown is cancelled and cleared so that downTime can create
                // a fresh one next time.
                type_view = 3;
                LogUtil.e("17kouyu", "=== onTouch_ACTION_UP===>stopRecord ");
                SkEgnManager.getInstance(getContext()).stopRecord();
                setViewVisible();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                break;
            // Translation audio comes from translate_url; setting mode 2 means a later reference
            // tap starts at slow speed.
            case R.id.iv_play://翻译语音
                is_play = 2;
                wordaudio = translate_url;
                settranslatePlay();
                break;
        }
    }

    /**
     * The timer runs 60000 ms with 1000 ms ticks, so 60 ticks. It is created only while the field
     * is null, and the field is cleared by the wave tap, by the timer finishing and by onDestroy.
     */
    public void downTime() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.e(millisUntilFinished + "执行倒计时");
                }

                @Override
                public void onFinish() {
                    SkEgnManager.getInstance(getContext()).stopRecord();
                    countDownTimer = null;
                    type_view = 3;
                    setViewVisible();
                }
            }.start();
        }
    }

    /**
     * 原声播放
     */
    private void setPlay() {
        // Mode 3 is the uploaded recording, whose label the ll_playback handler sets, so the
        // reference control is shown as stopped; every other mode shows it as playing.
        if (is_play == 3){
            ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
            tvPlayType.setText("播放原声");
        }else {
            ivInitPlay.setImageResource(R.mipmap.icon_one_day_play);
            tvPlayType.setText("正在播放");
        }
        mPayNum = 2;
        // A new player is made only when the field is null; otherwise the existing one is stopped
        // and reused.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }else if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        // Only spaces are percent-encoded, as %20; every other character passes through unchanged.
        String url = wordaudio.replace(" ", "%20");
        try {
            // reset puts a reused player back into the idle state, so setDataSource can be called
            // on it again.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // On API 23 and above, the speed follows the mode: 1.0 for modes 2 and 3 and 0.75 for
            // mode 4. Other modes, and older devices, leave the playback parameters unchanged.
            if (Build.VERSION.SDK_INT>=23&&is_play==2){
                        mediaPlayer.setPlaybackParams(mediaPlayer
                        .getPlaybackParams().setSpeed(1.0f));
            }else if (Build.VERSION.SDK_INT>=23&&is_play==3){
                mediaPlayer.setPlaybackParams(mediaPlayer
                        .getPlaybackParams().setSpeed(1.0f));
            }else if (Build.VERSION.SDK_INT>=23&&is_play==4){
                mediaPlayer.setPlaybackParams(mediaPlayer
                        .getPlaybackParams().setSpeed(0.75f));
            }
            // prepareAsync returns at once; playback starts in the OnPreparedListener set below.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                    ReleasePlayer();    //释放
                    // Returning true marks the error as handled, so MediaPlayer does not call the
                    // completion listener; ReleasePlayer nulls the field, so the next play builds
                    // a new player.
                    return true;
                }
            });
            if (mediaPlayer.isPlaying()) {
                ReleasePlayer();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {

                        // Mode 2 survives completion and modes 3 and 4 fall back to 1, which gives
                        // the normal and slow alternation traced in onViewClicked.
                        if (is_play == 3){
                            is_play = 1;
                        }else if (is_play == 2){
                            is_play = 2;
                        }else if (is_play == 4){
                            is_play = 1;
                        }else {
                            is_play = 1;
                        }
                        // mPayNum is 2 here, set at the start of this method, so the else branch
                        // runs and shows both play controls as stopped.
                        if (mPayNum == 0) {
                            ivInitPlay.setImageResource(R.mipmap.icon_one_day_play);
                            tvPlayType.setText("正在播放");
                            mediaPlayer.start();
                            mPayNum = mPayNum + 1;
                        } else {
                            ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                            tvPlayType.setText("播放原声");
                            ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
                            tvPlaybackType.setText("播放录音");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
            ReleasePlayer();
        }
    }


    /**
     * 翻译语音播放
     */
    private void settranslatePlay() {
        // While the translation plays, iv_play shows an animated GIF tinted color_f4be92; on
        // completion, the static icon is loaded and tinted again.
        GlideLoadUtils.getInstance().glideLoadasGif(getContext(), R.mipmap.icon_home_day_plays,
                iv_play, R.mipmap.icon_home_day_play);
        iv_play.setColorFilter(getResources().getColor(R.color.color_f4be92));
        mPayNum = 2;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The same player is shared with setPlay, so starting a translation cuts off any reference
        // or recording audio that is playing.
        String url = translate_url.replace(" ", "%20");
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                    ReleasePlayer();    //释放
                    return true;
                }
            });
            if (mediaPlayer.isPlaying()) {
                ReleasePlayer();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
            public void onCompletion(MediaPlayer mp) {
                    try {
                        GlideLoadUtils.getInstance().glideLoad(getContext(), R.mipmap.icon_home_day_play,
                                iv_play, R.mipmap.icon_home_day_play);
                        iv_play.setColorFilter(getResources().getColor(R.color.color_f4be92));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
            ReleasePlayer();
        }
    }


    /**
     * Static because it touches only the given view.
     */
    public static void fadeIn(final View view) {
        // Already-visible views are skipped, which makes repeated calls from setViewVisible
        // harmless.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
        // Visibility changes at once, so a second fadeIn is skipped straight away; re-enabling
        // waits 500 ms, until the animation ends, and undoes the disable set by fadeOut.
        view.setVisibility(View.VISIBLE);

    }

    /**
     * 视图渐隐
     */
    public void fadeOut(final View view) {
        // Views that are already GONE or INVISIBLE are skipped, so a view is never faded out
        // twice.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Disabling first stops the view from taking clicks during the 500 ms fade.
        view.setEnabled(false);
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // ivOneDayVoice becomes INVISIBLE and keeps its space in the layout; any other
                // view becomes GONE.
                if (view.getId() == ivOneDayVoice.getId()) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    //录音结果回调
    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
            LogUtil.e("17kouyu", "onStart");
        }

        @Override
        public void onScore(String callbackString) {
            // The engine hands over the full result JSON; setScoreData shows it and then switches
            // to state 3.
            setScoreData(callbackString);
        }

        @Override
        public void onRecordEnd() {
            LogUtil.e("17kouyu", "RecordEnd");

        }


        //录音过程的回调
        @Override
        public void onRecording(int time, int volume) {
            LogUtil.e("17kouyu", "音强===>" + volume);
            // For example, volume 100 gives 100/50+5 = 7.0, and volume 21 gives 5.42. At 20 or
            // below the multiple is 1, so the wave jumps once the threshold is crossed.
            if (volume > 20) {
                waveview.setWaveHeightMultiple((float) volume / 50 + 5);
            } else {
                waveview.setWaveHeightMultiple(1);
            }
        }

        @Override
        public void onStartRecordFail(String msg) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onTick(long arg0, double arg1) {

        }


    };

    /**
     * 播放监听
     */

    OnPlayerListener mPlayerListener = new OnPlayerListener() {
        //播放开始的回调
        @Override
        public void onPlayStart() {
        }

        //播放结束的回调
        @Override
        public void onPlayEnd() {
            // The engine calls this when its own playback of the recording finishes; it restores
            // the same label that a stop tap sets.
            tvPlaybackType.setText("播放录音");
            ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
        }

        //播放失败的回调
        @Override
        public void onPlayStartFail(String message) {
        }
    };

    /**
     * Chooses the ll_playback path: true means engine playback, false means streaming
     * my_audio_url.
     */
    boolean isclick = false;

    //给出分数
    private void setScoreData(String json) {
        // State 3 is set after the try block, so the scored view appears even when the JSON fails
        // to parse.
        try {
            final JSONObject obj = new JSONObject(json);
            LogUtil.e("17kouyu", "返回json===>" + json);
            // setResult parses the same string again and stores the mark and audio URL before any
            // coloring.
            setResult(json);
            if (obj.has("result")) {
                JSONObject objRes = obj.getJSONObject("result");

                if (objRes.has("words")) {
                    // "word" is the only case setColorfulResult handles.
                    setColorfulResult(obj.getJSONObject("result"), "word");
                } else {
                    ToastUtil.showCenterShort(getContext(), "未发现评分数据~");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        type_view = 3;
        setViewVisible();
    }


    /**
     * If result or audioUrl is missing, getJSONObject or getString throws before any field is set,
     * and the catch leaves the earlier values in place.
     */
    private void setResult(String json) {
        String url = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject result = jsonObject.getJSONObject("result");
            url = "https://" + jsonObject.getString("audioUrl") + ".mp3";
            audio_url = url;
            // Writing my_audio_url moves later ll_playback taps onto their uploaded-recording
            // branch.
            dataBean.my_audio_url = url;
            if (result.has("overall")) {
                int overall = result.getInt("overall");
                callback_string = json;
                mark = overall + "";
                tv_one_day_dot_s.setText(overall + "");
                // Score bands: below 60 uses color_FF986A, 60 to 84 black, and 85 and above
                // color_59B28D; for example, 84 is black and 85 is color_59B28D. The same bands
                // color phonemes and letters in setColorfulResult.
                if (overall < 60) {
                    tv_one_day_dot_s.setTextColor(getResources().getColor(R.color.color_FF986A));
                    tvMinute.setTextColor(getResources().getColor(R.color.color_FF986A));
                } else if (overall < 85) {
                    tv_one_day_dot_s.setTextColor(getResources().getColor(R.color.black));
                    tvMinute.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_one_day_dot_s.setTextColor(getResources().getColor(R.color.color_59B28D));
                    tvMinute.setTextColor(getResources().getColor(R.color.color_59B28D));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按评分给单词和音标着色
    private void setColorfulResult(JSONObject result, String coreType) {
        // tvWordsEn is cleared first, so the colored text is appended onto an empty view.
        final String content = dataBean.wordname;
        LogUtil.e(content.length() + "长度===============");
        tvWordsEn.setText("");
        SpannableStringBuilder builder = null;
        StringBuilder words = new StringBuilder();
        StringBuilder phoneticStr = new StringBuilder();
        JSONArray wordsArray = null;// 每个单词
        String wcontent = "";//单词所有音标
        JSONObject obj = null;
        int num = 0;
        try {
            // Only "word" is handled; any other value leaves tvWordsEn empty.
            switch (coreType) {
                case "word":
                    wordsArray = result.getJSONArray("words");
                    builder = new SpannableStringBuilder(content);
                    JSONArray scores = null;
                    for (int i = 0; i < wordsArray.length(); i++) {  //遍历单词
                        scores = null;
                        obj = wordsArray.getJSONObject(i);
                        // An entry with no scores hides the phonetic line. An entry with scores
                        // but no stress array also hides the phoneme grid and its heading.
                        if (!obj.has("scores")) {
                            tv_words_yb.setVisibility(View.GONE);
                        } else {
                            JSONObject jsonObject = obj.getJSONObject("scores");
                            if (!jsonObject.has("stress")) {
                                tv_words_yb.setVisibility(View.GONE);
                                tv_one_view.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            } else {

                                scores = jsonObject.getJSONArray("stress");

                                tv_words_yb.setVisibility(View.VISIBLE);
                                tv_one_view.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Each stress entry adds its phonetic, with an apostrophe before
                                // the ones whose ref_stress is 1. For example, "ka" (0) then "sa"
                                // (1) builds "ka'sa", shown as "/ka'sa/". An entry without
                                // ref_stress makes getInt throw and jumps to the catch.
                                for (int n = 0; n < scores.length(); n++) {
                                    JSONObject mObj = scores.getJSONObject(n);
                                    if (mObj.getInt("ref_stress") == 1) {
                                        phoneticStr.append("'" + scores.getJSONObject(n).getString("phonetic"));
                                    } else {
                                        phoneticStr.append(scores.getJSONObject(n).getString("phonetic"));
                                    }

                                }
                                wcontent = "/" + phoneticStr.toString() + "/";
                                tv_words_yb.setText(wcontent);
                            }
                        }

                        // The list is emptied before each word entry, so an entry without phonemes
                        // gives the adapter an empty list.
                        readList.clear();
                        if (obj.has("phonemes")) {
                            readList.clear();
                            // The phonemes value is itself a JSON array string, parsed by GsonUtil
                            // into ReadWordBean items.
                            readList = GsonUtil.gsonToList(wordsArray.getJSONObject(i).getString("phonemes"), ReadWordBean.class);
                            ybAdapter.setNewData(readList);
                            // The plain phonetic text is cleared and then replaced by the colored
                            // copy appended below.
                            tv_words_yb.setText("");
                            SpannableStringBuilder style = new SpannableStringBuilder(wcontent);
                            for (int n = 0; n < readList.size(); n++) {
                                // indexOf finds only the first match, so a phoneme that appears
                                // twice colors the first position each time. A phoneme missing
                                // from wcontent gets no span, because of the contains check.
                                int start = wcontent.indexOf(readList.get(n).phoneme);
                                LogUtil.e(start + "===============aaaaaaaaa");
                                if (readList.get(n).pronunciation < 60) {
                                    if (wcontent.contains(readList.get(n).phoneme))
                                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF986A)), start, start + readList.get(n).phoneme.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (readList.get(n).pronunciation < 85) {
                                    if (wcontent.contains(readList.get(n).phoneme))
                                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), start, start + readList.get(n).phoneme.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    if (wcontent.contains(readList.get(n).phoneme))
                                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_59B28D)), start, start + readList.get(n).phoneme.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }

                            tv_words_yb.append(style);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            tv_one_view.setVisibility(View.GONE);
                            ybAdapter.setNewData(readList);
                        }
                        LogUtil.e(readList.size() + "readList长度=================");
                        if (obj.has("phonics")) {
                            JSONArray phonicsArray = obj.getJSONArray("phonics");
                            for (int j = 0; j < phonicsArray.length(); j++) {
                                String str = phonicsArray.getJSONObject(j).getString("spell");
                                int overall = phonicsArray.getJSONObject(j).getInt("overall");
                                // The search starts after the letters already matched. For content
                                // "casa" with spells "ca" then "sa": j=0 searches from 0 and
                                // colors 0 to 2; j=1 searches from 2 and colors 2 to 4.
                                if (j != 0) {
                                    num = words.length();
                                } else {
                                    num = 0;
                                }
                                words.append(str);
                                LogUtil.e(num + "------------");
                                if (overall < 60) {
                                    if (content.indexOf(str, num) != -1)
                                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF986A)), content.indexOf(str, num), content.indexOf(str, num) + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (overall < 85) {
                                    if (content.indexOf(str, num) != -1)
                                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), content.indexOf(str, num), content.indexOf(str, num) + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    if (content.indexOf(str, num) != -1)
                                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_59B28D)), content.indexOf(str, num), content.indexOf(str, num) + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                            }
                            // Spells that cannot be found leave their letters in the default text
                            // color.
                            tvWordsEn.append(builder);
                        } else {
                            // Without phonics, the whole word gets one color from the overall
                            // score, using the same bands.
                            if (result.has("overall")) {
                                int overall = result.getInt("overall");
                                if (overall < 60) {
                                    tvWordsEn.setTextColor(getResources().getColor(R.color.color_FF986A));
                                    tvWordsEn.setText(content);
                                } else if (overall < 85) {
                                    tvWordsEn.setTextColor(getResources().getColor(R.color.black));
                                    tvWordsEn.setText(content);
                                } else {
                                    tvWordsEn.setTextColor(getResources().getColor(R.color.color_59B28D));
                                    tvWordsEn.setText(content);
                                }
                            }
                        }

                    }
                    break;
            }
        } catch (Exception e) {
            // On any parse or index error, the plain phonetic string built so far and the
            // uncolored word are shown.
            e.printStackTrace();
            tv_words_yb.setText(wcontent);
            tvWordsEn.setText(content);
        }
    }

    /**
     * 释放播放器资源
     */
    private void ReleasePlayer() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in the idle or error state, so the failure is
                // caught and release still happens.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // The listeners are cleared before reset and release, so no callback from the old
            // player runs after the field is nulled.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        }
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        // Only stops without releasing; setPlay resets the same instance before its next use.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from calling stopRecord and setViewVisible after the
        // fragment is destroyed.
        ReleasePlayer();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}

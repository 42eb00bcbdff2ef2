/*
 * Daily sentence read-aloud page. onCreate reads word_id, starts the speech-evaluation engine and
 * loads the sentence; every request goes through params(), which fills one shared BaseRequestBean,
 * serializes it with Gson and AES-encrypts it. showState switches the screen between ready (1),
 * recording (2) and finished (3). startRecord picks an evaluation core by language and starts a
 * 60-second timer; stopRecord ends recording on a wave tap or timeout. The engine's score callback
 * fills mark, callback_string and audio_url, and submitting needs a mark. Sentence and translation
 * audio share one MediaPlayer; the user's recording plays through the engine.
 */
package com.cn.rendavan.home;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OneDayWordsBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.Dialogoneday;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.multWaveView.Wave;
import com.cn.rendavan.views.multWaveView.WaveArg;
import com.cn.rendavan.views.multWaveView.WaveView;
import com.google.gson.Gson;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnPlayerListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日一句跟读：显示当天句子（getCurSentenceData）和翻译，播放原声，录音由口语评测打分，
 * 回放录音，提交成绩（saveSentenceMark），查看往期。
 * extras：word_id 句子 id，Sentence_skip_id，type_view
 */
public class HomeOneDayDrillActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate and must not be used before that call.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.ll_xmarquee)
    LinearLayout llXmarquee;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_words_en)
    TextView tvWordsEn;
    @BindView(R.id.tv_words_zh)
    TextView tvWordsZh;
    @BindView(R.id.tv_commit_explanation)
    TextView tvCommitExplanation;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.iv_one_day_voice)
    ImageView ivOneDayVoice;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_look_history)
    TextView tvLookHistory;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_wave)
    TextView tv_wave;
    @BindView(R.id.tv_one_day_dot_s)
    TextView tv_one_day_dot_s;
    @BindView(R.id.tv_word_translate)
    TextView tv_word_translate;
    @BindView(R.id.tv_word_translate_zh)
    TextView tv_word_translate_zh;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.waveview)
    WaveView waveview;
    @BindView(R.id.cl_translate)
    ConstraintLayout cl_translate;
    @BindView(R.id.cl_constraint)
    ConstraintLayout cl_constraint;
    @BindView(R.id.tv_one_day_voice)
    TextView tvOneDayVoice;
    @BindView(R.id.iv_init_play)
    ImageView ivInitPlay;
    @BindView(R.id.tv_play_type)
    TextView tvPlayType;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.tv_Aagin)
    TextView tvAagin;
    @BindView(R.id.ll_aagin_recording)
    LinearLayout llAaginRecording;
    @BindView(R.id.tv_Minute)
    TextView tvMinute;
    @BindView(R.id.iv_init_playback)
    ImageView ivInitPlayback;
    @BindView(R.id.tv_playback_type)
    TextView tvPlaybackType;
    @BindView(R.id.ll_playback)
    LinearLayout llPlayback;

    /**
     * Sentence id from the extras; it is sent as id in every request and passed to the share card
     * page.
     */
    private String word_id;
    /**
     * Only forwarded to the history page.
     */
    private String Sentence_skip_id;
    /**
     * Null until getCurSentenceData returns data; recording and playback do nothing while it is
     * null.
     */
    private OneDayWordsBean.DataBean sentence;
    /**
     * Created on first play, shared by the original and the translation audio, released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Non-null only while a recording is running; each stop path cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * One instance reused by params(). mark, callback_string and audio_url set by saveSentenceMark
     * stay on it for any later request.
     */
    private final BaseRequestBean requestBean = new BaseRequestBean();
    /**
     * Empty until the engine returns an overall score; submitting is refused while it is empty.
     */
    private String mark = "";//评分
    private String callback_string = "";//评测返回的内容
    /**
     * Stays empty when the result has no audioUrl.
     */
    private String audio_url = "";//我的录音

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_one_day_drill);
        // Must run before any view field is touched below.
        ButterKnife.bind(this);
        titleTitleText.setText("每日一句");
        word_id = getIntent().getStringExtra("word_id");
        Sentence_skip_id = getIntent().getStringExtra("Sentence_skip_id");
        setUpWaveView(waveview);
        // 口语评测引擎（与单词跟读页相同）
        SkEgnManager.getInstance(this).initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", "shengtong", EngineSetting.getInstance(this));
        // 第一次进入显示操作提示
        if (SpUtil.isFirstOneDay()) {
            // The flag is set to true when the tip is dismissed through tvAnswer, so true here
            // means the tip was already seen and stays hidden.
            llPop.setVisibility(View.GONE);
            ivUp.setVisibility(View.GONE);
        }
        // Starts in the ready state even before the sentence arrives.
        showState(1);
        getCurSentenceData();
    }

    /**
     * Refreshes signcode, key, token and id on the shared bean on each call, then serializes the
     * whole bean, so fields set earlier go along too.
     */
    private Map<String, String> params() {
        try {
            // If signcode() throws, the bean keeps its earlier signcode.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBean.key = User.getAppKey(this);
        requestBean.token = User.getToken(this);
        requestBean.id = word_id;
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        return map;
    }

    private void getCurSentenceData() {
        RetrofitClient.request(this, RetrofitClient.createApi().getCurSentenceData(params()), new IResponseListener<OneDayWordsBean>() {
            @Override
            public void onSuccess(OneDayWordsBean bean) {
                sentence = bean.getData();
                // With no data the page stays empty and sentence stays null, so the record and
                // play handlers return early.
                if (sentence == null) {
                    return;
                }
                tvWordsEn.setText(sentence.getOriginal_text());
                tvWordsZh.setText(sentence.getTranslate());
                tv_word_translate.setText(sentence.getOriginal_text());
                tv_word_translate_zh.setText(sentence.getTranslate());
                tvText.setText(sentence.getBrowse_num() + "人已练习");
                Glide.with(HomeOneDayDrillActivity.this).load(sentence.getCover_image()).into(ivLogo);
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeOneDayDrillActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 提交跟读成绩
     */
    private void saveSentenceMark() {
        // These must be set before params() serializes the bean.
        requestBean.mark = mark;
        requestBean.callback_string = callback_string;
        requestBean.audio_url = audio_url;
        RetrofitClient.request(this, RetrofitClient.createApi().saveSentenceMark(params()), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // The server's msg is shown whatever its code.
                ToastUtil.showCenterShort(HomeOneDayDrillActivity.this, bean.getMsg());
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(HomeOneDayDrillActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 1 待录音，2 录音中（波浪），3 录音结束（成绩、回放、重录）
     */
    private void showState(int state) {
        // The record icon becomes INVISIBLE rather than GONE, keeping its layout space while the
        // other controls collapse.
        ivOneDayVoice.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        tvOneDayVoice.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        // The original-audio button is hidden only while recording.
        llPlay.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        waveview.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        tv_wave.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        int done = state == 3 ? View.VISIBLE : View.GONE;
        tv_one_day_dot_s.setVisibility(done);
        tvMinute.setVisibility(done);
        llPlayback.setVisibility(done);
        llAaginRecording.setVisibility(done);
        tvReceive.setVisibility(done);
        tvLookHistory.setVisibility(done);
        tvCommitExplanation.setVisibility(done);
        iv_wenhao.setVisibility(done);
    }

    /**
     * Three stroke-drawn waves with auto rise off, so their height changes only through
     * setWaveHeightMultiple in onRecording.
     */
    private void setUpWaveView(WaveView mWave) {
        List<Wave> waves = new ArrayList<>();
        waves.add(new Wave(1 / 8f, 15, 1, Color.parseColor("#dcefe9"), 3));
        waves.add(new Wave(1 / 6f, 20, 1, Color.parseColor("#92dfc5"), 3));
        waves.add(new Wave(1 / 4f, 10, 1, Color.parseColor("#37b48a"), 3));
        mWave.start(WaveArg.build()
                .setWaveList(waves)
                .setAutoRise(false)
                .setIsStroke(true));
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.tv_error, R.id.tv_commit_explanation, R.id.iv_wenhao,
            R.id.iv_one_day_voice, R.id.tvAnswer, R.id.tv_look_history, R.id.tv_receive, R.id.tv_one_day_dot_s, R.id.iv_play,
            R.id.waveview, R.id.cl_constraint, R.id.tv_one_day_voice, R.id.ll_play, R.id.ll_aagin_recording, R.id.ll_playback,
            R.id.iv_one_day_stop, R.id.iv_one_day_dot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            // Opens the share card page for the same sentence id.
            case R.id.title_toolButton: {
                // 分享卡片
                Bundle bundle = new Bundle();
                bundle.putString("DATA_BEAN_ID", word_id);
                PassagewayHandler.jumpActivity(this, HomeOneDayCardActivity.class, bundle);
                break;
            }
            case R.id.tv_look_history: {
                // 往期每日一句
                Bundle bundle = new Bundle();
                bundle.putString("Sentence_skip_id", Sentence_skip_id);
                PassagewayHandler.jumpActivity(this, HomeOneDayHistoryActivity.class, bundle);
                break;
            }
            case R.id.tv_commit_explanation:
            case R.id.iv_wenhao: {
                Dialogoneday dialog = new Dialogoneday(this);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setShoreListener(new Dialogoneday.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tvAnswer:
                // 关闭操作提示
                SpUtil.setIsFirstOneDay(true);
                llPop.setVisibility(View.GONE);
                ivUp.setVisibility(View.GONE);
                break;
            case R.id.iv_one_day_voice:
            case R.id.tv_one_day_voice:
            case R.id.iv_one_day_dot:
                startRecord();
                break;
            case R.id.waveview:
                stopRecord();
                break;
            case R.id.tv_one_day_dot_s:
                // 显示句子和翻译
                cl_translate.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_play:
                // 翻译语音
                play(sentence == null ? null : sentence.getTranslate_url());
                break;
            // Tapping cl_constraint hides the translation layer that tv_one_day_dot_s opens.
            case R.id.cl_constraint:
                cl_translate.setVisibility(View.GONE);
                break;
            case R.id.ll_play:
            case R.id.iv_one_day_stop:
                playOriginal();
                break;
            case R.id.ll_aagin_recording:
                // Re-recording resets the playback controls and returns to state 1. mark and the
                // other results stay until a new score replaces them, so submitting still sends
                // the previous attempt.
                SkEgnManager.getInstance(this).stopPlay();
                tvPlaybackType.setText("播放录音");
                ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
                showState(1);
                break;
            case R.id.ll_playback:
                // The label text is the only playback state: it is set to 正在播放 on start and reset
                // on stop or by mPlayerListener.onPlayEnd.
                if ("正在播放".equals(tvPlaybackType.getText().toString())) {
                    SkEgnManager.getInstance(this).stopPlay();
                    tvPlaybackType.setText("播放录音");
                    ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
                } else {
                    tvPlaybackType.setText("正在播放");
                    ivInitPlayback.setImageResource(R.mipmap.icon_one_day_play);
                    SkEgnManager.getInstance(this).playback();
                    SkEgnManager.getInstance(this).setPlayerListener(mPlayerListener);
                }
                break;
            case R.id.tv_receive:
                // A score must exist before submitting; only setScoreData fills mark.
                if (TextUtils.isEmpty(mark)) {
                    ToastUtil.showCenterShort(this, "请先跟读");
                } else {
                    saveSentenceMark();
                }
                break;
        }
    }

    private void startRecord() {
        // Nothing can be evaluated without a loaded sentence text.
        if (sentence == null || TextUtils.isEmpty(sentence.getOriginal_text())) {
            return;
        }
        // Original audio is stopped and its controls are reset before recording starts.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
            tvPlayType.setText("播放原声");
        }
        // 评测内核按语种选（与单词跟读相同的语种编号）
        String[] cores = {"sent.eval.sp", "sent.eval.sp", "sent.eval.jp", "sent.eval.kr", "sent.eval.fr", "sent.eval", "sent.eval.de", "sent.eval.ru"};
        // An empty languagetype counts as 0; 8 and 9 are rejected below, and only 0 to 7 index
        // cores. For example, 0 and 1 share the first core and 5 gives sent.eval.
        int lang = TextUtils.isEmpty(sentence.getLanguagetype()) ? 0 : Integer.parseInt(sentence.getLanguagetype());
        if (lang == 8 || lang == 9) {
            ToastUtil.showCenterShort(this, lang == 8 ? "暂不支持葡萄牙语测评" : "暂不支持意大利语测评");
            return;
        }
        // Switches to the wave before the engine starts; a failed start returns to state 1 in
        // onStartRecordFail.
        showState(2);
        // The sentence's original text is the reference the recording is scored against.
        RecordSetting recordSetting = new RecordSetting(cores[lang], sentence.getOriginal_text());
        recordSetting.setCoreProvideType("native");
        recordSetting.setVADEnabled(true);
        SkEgnManager.getInstance(this).startRecord(recordSetting, mOnRecorderListener);
        // 最长录 60 秒
        if (countDownTimer == null) {
            // 60000 ms total with 1000 ms ticks; only onFinish acts, ending the recording.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    stopRecord();
                }
            }.start();
        }
    }

    private void stopRecord() {
        SkEgnManager.getInstance(this).stopRecord();
        // State 3 is shown at once; the score reaches tvMinute later through onScore and
        // setScoreData.
        showState(3);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Cleared so the next startRecord creates a fresh 60-second timer.
            countDownTimer = null;
        }
    }

    /**
     * 原声（句子音频 link）
     */
    private void playOriginal() {
        // Acts as a toggle: a tap while the player runs stops it and resets the controls.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
            tvPlayType.setText("播放原声");
            return;
        }
        // The controls switch to playing only when play accepted an address; sound starts later,
        // once preparation completes.
        if (play(sentence == null ? null : sentence.getLink())) {
            ivInitPlay.setImageResource(R.mipmap.icon_one_day_play);
            tvPlayType.setText("正在播放");
        }
    }

    /** Plays the audio at that address (the sentence or its translation); false when there is none. */
    private boolean play(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to its idle state, which setDataSource requires when the
            // player was used before.
            mediaPlayer.reset();
            // Only spaces are encoded: "a b.mp3" becomes "a%20b.mp3".
            mediaPlayer.setDataSource(url.replace(" ", "%20"));
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // This also runs for the translation audio, resetting the original-audio controls.
            mediaPlayer.setOnCompletionListener(mp -> {
                ivInitPlay.setImageResource(R.mipmap.icon_one_day_stop);
                tvPlayType.setText("播放原声");
            });
            // Preparation is asynchronous, so true means playback was requested, not that it
            // started; errors after this point don't change the result.
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //录音结果回调
    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onScore(String callbackString) {
            setScoreData(callbackString);
        }

        @Override
        public void onRecordEnd() {
        }

        @Override
        public void onRecording(int time, int volume) {
            // Volume above 20 scales the wave: 60 gives 60/50 + 5 = 6.2. A volume of 20 or less
            // keeps it flat at 1.
            waveview.setWaveHeightMultiple(volume > 20 ? (float) volume / 50 + 5 : 1);
        }

        @Override
        public void onStartRecordFail(String msg) {
            ToastUtil.showCenterShort(HomeOneDayDrillActivity.this, msg);
            // A failed start undoes startRecord: the screen goes back to state 1 and the timer is
            // cancelled.
            showState(1);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onTick(long arg0, double arg1) {
        }
    };

    /**
     * Attached in the ll_playback handler; onPlayEnd resets the playback label so the next tap
     * starts playback again.
     */
    OnPlayerListener mPlayerListener = new OnPlayerListener() {
        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayEnd() {
            tvPlaybackType.setText("播放录音");
            ivInitPlayback.setImageResource(R.mipmap.icon_one_day_stop);
        }

        @Override
        public void onPlayStartFail(String message) {
        }
    };

    /**
     * 评测结果：总分显示在 tvMinute，保存录音地址和返回内容供提交
     */
    private void setScoreData(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // A missing result object throws and shows the no-score toast. callback_string is
            // assigned only after result is found, so such a reply keeps the previous values.
            JSONObject result = obj.getJSONObject("result");
            callback_string = json;
            if (obj.has("audioUrl")) {
                audio_url = "https://" + obj.getString("audioUrl") + ".mp3";
            }
            if (result.has("overall")) {
                // Without overall, mark and tvMinute keep their previous values.
                mark = String.valueOf(result.getInt("overall"));
                tvMinute.setText(mark + "分");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterShort(this, "未发现评分数据~");
        }
        // State 3 is shown even when parsing failed.
        showState(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so onFinish cannot call stopRecord after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Cancels the engine's work, stops its playback, then releases the audio player.
        SkEgnManager.getInstance(this).cancel();
        SkEgnManager.getInstance(this).stopPlay();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

/*
 * Lets the learner practise one collected sentence, received through the intent and shown with its
 * translation. The sentence can be spoken by the Speech SDK synthesizer on a worker thread,
 * recorded and scored through SkEgnManager, and played back. Every click, engine callback and
 * lifecycle method reads and resets the flags isRecording, isPlaying and hasRecord, which keeps
 * the swap between llSentence and llPlaySound in step with the engine. Recording is refused until
 * isEngins turns true; that needs initEngins to register its listener before requestAllPermissions
 * leads to initCloudEngine. The collected state changes only when the server answers with code
 * "10000".
 */
package com.cn.rendavan.activitys.orallanguage;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.CollectListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircularProgressView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnPlayerListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 句子巩固: practising one collected sentence, opened from SentenceCollectionActivity with the
 * sentence as "CollectListBean" (CollectListBean.DataBean.ListBean) and its "lang_id". The
 * sentence can be listened to (iv_voices), read aloud and scored by the 17kouyu engine
 * (ll_sentence, then iv_y to finish or iv_x to cancel), the own recording played back
 * (ll_play_stop), and the sentence removed from or put back into the collection (iv_collection).
 */
public class SentenceConsolidationActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_en_content)
    TextView tvEnContent;
    @BindView(R.id.iv_voices)
    ImageView ivVoices;
    @BindView(R.id.tv_zh_content)
    TextView tvZhContent;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_init_play)
    ImageView ivInitPlay;
    @BindView(R.id.tv_play_content)
    TextView tvPlayContent;
    @BindView(R.id.ll_play_stop)
    LinearLayout llPlayStop;
    @BindView(R.id.pg_pronunciation)
    CircularProgressView pgPronunciation;
    @BindView(R.id.tv_pronunciation)
    TextView tvPronunciation;
    @BindView(R.id.pg_fluent)
    CircularProgressView pgFluent;
    @BindView(R.id.tv_fluent)
    TextView tvFluent;
    @BindView(R.id.pg_complete)
    CircularProgressView pgComplete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_pg_score)
    RelativeLayout rlPgScore;
    @BindView(R.id.tv_press_and_hold)
    TextView tvPressAndHold;
    @BindView(R.id.ll_sentence)
    LinearLayout llSentence;
    @BindView(R.id.cl_score)
    ConstraintLayout clScore;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.iv_y)
    ImageView ivY;
    @BindView(R.id.ll_play_sound)
    LinearLayout llPlaySound;
    @BindView(R.id.tv_sound_time)
    TextView tvSoundTime;
    @BindView(R.id.iv_gif)
    ImageView ivGif;

    /**
     * Non-null after onCreate, because a missing extra finishes the activity; the click handlers,
     * startRecord and both collection requests dereference it without checking.
     */
    private CollectListBean.DataBean.ListBean sentenceBean;
    /**
     * Also chooses the core type in getCoreType and is sent with both collection requests.
     */
    private String lang_id = "4";          //语言，默认英语
    /**
     * With 1 the next iv_collection tap deletes the sentence, with 0 it re-adds it; only the
     * success callbacks of those requests change it.
     */
    private int is_collection = 1;         //进入时句子已在收藏里
    /**
     * Set from the engine's init callback; startRecord cannot be reached from a click until it is
     * true.
     */
    private boolean isEngins;              //评测引擎已初始化
    private boolean isRecording;
    private boolean isPlaying;             //正在回放自己的录音
    /**
     * Set by setResult once a scored result arrives and never cleared afterwards, so playback
     * stays allowed for the rest of the screen's life.
     */
    private boolean hasRecord;             //已有评测过的录音
    private EngineSetting setting;
    /**
     * Null means no timer is running; downTime relies on that to start at most one timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Seconds shown in tvSoundTime for the current recording; reset to 0 in startRecord and raised
     * by one on each timer tick.
     */
    private int time = 0;
    private SpeechConfig speechConfig;
    private SpeechSynthesizer synthesizer;
    /**
     * Serialises SpeakText on worker threads against the close in onDestroy, so close waits until
     * a running SpeakText has returned.
     */
    private final Object ttsLock = new Object();
    private static String speechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private static String serviceRegion = "chinaeast2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_sentence_consolidation_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_sentence_consolidation);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        // Must follow setContentView. Both layouts need the same view IDs, because the same fields
        // are bound whichever layout was chosen.
        ButterKnife.bind(this);
        titleTitleText.setText("句子巩固");
        titleToolButton.setVisibility(View.INVISIBLE);
        titleToolIcon.setVisibility(View.INVISIBLE);
        // getSerializableExtra gives null when the extra is absent, which the check below handles
        // before the first use.
        sentenceBean = (CollectListBean.DataBean.ListBean) getIntent().getSerializableExtra("CollectListBean");
        // Without this extra lang_id keeps its default "4".
        if (getIntent().getStringExtra("lang_id") != null) {
            lang_id = getIntent().getStringExtra("lang_id");
        }
        if (sentenceBean == null) {
            finish();
            return;
        }
        tvEnContent.setText(sentenceBean.sentence_en);
        tvZhContent.setText(sentenceBean.sentence_cn);
        // Shows the collected icon, matching is_collection starting at 1.
        ivCollection.setImageResource(R.mipmap.icon_ai_collection);
        // The score card stays hidden until the first setResult.
        clScore.setVisibility(View.GONE);
        llPlaySound.setVisibility(View.GONE);
        llSentence.setVisibility(View.VISIBLE);

        //微软文本转语音（多语言发音人）
        speechConfig = SpeechConfig.fromSubscription(speechSubscriptionKey, serviceRegion);
        // One multilingual voice is used for every lang_id.
        speechConfig.setSpeechSynthesisVoiceName("en-US-AvaMultilingualNeural");
        synthesizer = new SpeechSynthesizer(speechConfig);
        // Must run before requestAllPermissions: initCloudEngine passes setting, which stays null
        // until initEngins has run.
        initEngins();
        requestAllPermissions();
    }

    @OnClick({R.id.title_backIcon, R.id.iv_voices, R.id.iv_collection, R.id.ll_play_stop, R.id.ll_sentence, R.id.iv_x, R.id.iv_y})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.iv_voices:  //朗读句子
                // Ignored while recording; stopPlayback first ends any playback of the own
                // recording and resets its button.
                if (!isRecording) {
                    stopPlayback();
                    textToSpeech(sentenceBean.sentence_en);
                }
                break;
            case R.id.iv_collection:  //取消/重新收藏
                // The flag and icon change only in the success callback. A failed request leaves
                // them as they were, so another tap repeats the same request.
                if (is_collection == 1) {
                    deleteCollect();
                } else {
                    postAddCollect();
                }
                break;
            case R.id.ll_play_stop:  //回放自己的录音
                // Playback needs a scored recording and no recording in progress. A second tap
                // while playing stops playback instead.
                if (!hasRecord || isRecording) {
                    ToastUtil.showCenterShort(this, "请先跟读句子~");
                } else if (isPlaying) {
                    stopPlayback();
                } else {
                    // isPlaying is set before playback() so that stopPlayback, called from
                    // onPlayEnd or onPlayStartFail, knows to call stopPlay. The listener is
                    // registered again on every start.
                    isPlaying = true;
                    ivInitPlay.setImageResource(R.mipmap.icon_ai_voice);
                    tvPlayContent.setText("停止播放");
                    SkEgnManager.getInstance(this).setPlayerListener(mPlayerListener);
                    SkEgnManager.getInstance(this).playback();
                }
                break;
            case R.id.ll_sentence:  //开始跟读
                // Drops rapid repeated taps so startRecord is not entered twice.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                // Until the engine reports success, each tap runs the permission flow again; once
                // permission is granted, that starts another initCloudEngine.
                if (!isEngins) {
                    ToastUtil.showCenterShort(this, "评测引擎准备中，请稍后~");
                    requestAllPermissions();
                    return;
                }
                startRecord();
                break;
            case R.id.iv_x:  //取消录音
                // isRecording is cleared before cancel, so a later onRecordEnd finds it false and
                // does not reset the panels a second time.
                isRecording = false;
                SkEgnManager.getInstance(this).cancel();
                cancelTimer();
                llPlaySound.setVisibility(View.GONE);
                llSentence.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_y:  //完成录音，等待评分
                // The score arrives later through onScore, not from this call.
                stopRecord();
                break;
        }
    }

    private void initEngins() {
        // Registers the init listener on the EngineSetting instance that initCloudEngine later
        // passes to the engine. Only success changes state; a failure leaves isEngins false and
        // recording blocked.
        setting = EngineSetting.getInstance(this);
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            @Override
            public void onStartInitEngine() {
                LogUtil.e("开始初始化引擎==========");
            }

            @Override
            public void onInitEngineSuccess() {
                isEngins = true;
                LogUtil.e("初始化引擎成功============");
            }

            @Override
            public void onInitEngineFailed() {
                LogUtil.e("初始化引擎失败=============");
            }
        });
    }

    /**
     * Core type by language, as the read-along dialog chooses it: sentence or paragraph (over 200
     * characters) evaluation.
     */
    private String getCoreType(String content) {
        // Paragraph mode starts above 200 characters. For example, a 180-character sentence with
        // lang_id "2" gives "sent.eval.fr", and a 250-character one with the default "4" gives
        // "para.eval". Ids "0" and "1" share the sp variants, and any id not listed falls to the
        // plain types.
        boolean para = content.length() > 200;
        switch (lang_id) {
            case "0":
            case "1":
                return para ? "para.eval.sp" : "sent.eval.sp";
            case "2":
                return para ? "para.eval.fr" : "sent.eval.fr";
            case "3":
                return para ? "para.eval.kr" : "sent.eval.kr";
            case "5":
                return para ? "para.eval.jp" : "sent.eval.jp";
            case "6":
                return para ? "para.eval.de" : "sent.eval.de";
            case "7":
                return para ? "para.eval.ru" : "sent.eval.ru";
            default:
                return para ? "para.eval" : "sent.eval";
        }
    }

    private void startRecord() {
        // Any playback of the previous recording is ended and its button reset before the new
        // recording starts.
        stopPlayback();
        isRecording = true;
        llSentence.setVisibility(View.GONE);
        llPlaySound.setVisibility(View.VISIBLE);
        if (SpUtil.isDarkModeUi()) {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.icon_ai_anim, ivGif, R.mipmap.icon_bule_no_play);
        } else {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.mipmap.icon_ai_animl, ivGif, R.mipmap.icon_bule_no_play);
        }
        // sentence_en serves both to choose the core type and as the reference text the recording
        // is scored against.
        RecordSetting recordSetting = new RecordSetting(getCoreType(sentenceBean.sentence_en), sentenceBean.sentence_en);
        recordSetting.setCoreProvideType("native");
        recordSetting.setVADEnabled(true);
        recordSetting.setNeedWordScoreInParagraph(true);
        recordSetting.setSlack(2.0);
        SkEgnManager.getInstance(this).startRecord(recordSetting, mOnRecorderListener);
        // Reset before downTime. downTime only creates a timer when none exists, so every path
        // that ends a recording must already have called cancelTimer.
        time = 0;
        tvSoundTime.setText(getTime(time));
        downTime();
    }

    private void stopRecord() {
        // Makes a second call harmless, for example iv_y tapped after the timer has already
        // finished the recording.
        if (!isRecording) {
            return;
        }
        isRecording = false;
        // Unlike cancel, this ends the recording for scoring; the result comes back through
        // onScore.
        SkEgnManager.getInstance(this).stopRecord();
        cancelTimer();
        llPlaySound.setVisibility(View.GONE);
        llSentence.setVisibility(View.VISIBLE);
    }

    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {
        @Override
        public void onStart() {
            LogUtil.e("17kouyu", "onStart");
        }

        @Override
        public void onTick(long recordTime, double recordVolume) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStartRecordFail(String error) {
            // Resets to the same state as a cancelled recording, with a toast pointing at the
            // recording permission.
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    isRecording = false;
                    cancelTimer();
                    llPlaySound.setVisibility(View.GONE);
                    llSentence.setVisibility(View.VISIBLE);
                    ToastUtil.showCenterShort(SentenceConsolidationActivity.this, "录音失败，请检查录音权限~");
                }
            });
        }

        @Override
        public void onRecordEnd() {
            LogUtil.e("17kouyu", "RecordEnd");
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    // The check skips the reset when the recording was already ended here (iv_y,
                    // iv_x, timer, onPause), since those paths clear isRecording first.
                    if (isRecording) {
                        isRecording = false;
                        cancelTimer();
                        llPlaySound.setVisibility(View.GONE);
                        llSentence.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public void onRecording(int duration, int volume) {
        }

        @Override
        public void onScore(String result) {
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    // The UI update is posted through UiUtil.post, as with the other callbacks,
                    // and setResult does the parsing.
                    setResult(result);
                }
            });
        }
    };

    /**
     * Shows overall, pronunciation, fluency and integrity from the engine's JSON; a result without
     * "result" leaves the previous scores.
     */
    private void setResult(String str) {
        try {
            // Malformed JSON lands in the catch and leaves the screen unchanged.
            JSONObject json = new JSONObject(str);
            if (!json.has("result")) {
                return;
            }
            JSONObject result = json.getJSONObject("result");
            // A missing field shows as 0. For example, {"result":{"overall":85,"fluency":90}}
            // shows 85 overall, 0 pronunciation, 90 fluency and 0 integrity.
            int overall = result.optInt("overall", 0);
            int pronunciation = result.optInt("pronunciation", 0);
            int fluency = result.optInt("fluency", 0);
            int integrity = result.optInt("integrity", 0);
            // From now on ll_play_stop may play the own recording.
            hasRecord = true;
            clScore.setVisibility(View.VISIBLE);
            rlPgScore.setVisibility(View.VISIBLE);
            tvScore.setText(overall + "");
            tvUnit.setText("分");
            pgPronunciation.setProgress(pronunciation);
            tvPronunciation.setText(pronunciation + "");
            pgFluent.setProgress(fluency);
            tvFluent.setText(fluency + "");
            pgComplete.setProgress(integrity);
            tvComplete.setText(integrity + "");
            // The record button's label switches to "再读一遍" once a score has been shown.
            tvPressAndHold.setText("再读一遍");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure and normal end both go through stopPlayback on the main thread, so isPlaying and the
     * button reset together.
     */
    OnPlayerListener mPlayerListener = new OnPlayerListener() {
        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayStartFail(String error) {
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    stopPlayback();
                }
            });
        }

        @Override
        public void onPlayEnd() {
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    stopPlayback();
                }
            });
        }
    };

    private void stopPlayback() {
        // stopPlay is called only while playing, but the icon and text are always reset. That lets
        // onPause, startRecord and the speech button call it when nothing is playing.
        if (isPlaying) {
            SkEgnManager.getInstance(this).stopPlay();
        }
        isPlaying = false;
        ivInitPlay.setImageResource(R.mipmap.icon_bule_no_play);
        tvPlayContent.setText("播放录音");
    }

    /**
     * 微软朗读, on a worker thread; the synthesizer speaks through the default output.
     */
    private void textToSpeech(String text) {
        // Returns silently for empty text or once onDestroy has nulled the synthesizer.
        if (text == null || text.isEmpty() || synthesizer == null) {
            return;
        }
        UiUtil.postThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Bracket, slash, underscore, bar, asterisk and quote characters are replaced
                    // by spaces before speaking. For example, "I [really] like it" becomes "I
                    // really  like it".
                    String cleaned = text.replace("*", " ").replace("/", " ").replace("[", " ").replace("]", " ")
                            .replace("|", " ").replace("_", " ").replace("\"", " ").replace("“", " ").replace("”", " ");
                    // The field is checked again inside the lock. onDestroy nulls it before
                    // closing under the same lock, so a worker that gets the lock afterwards
                    // returns without speaking.
                    synchronized (ttsLock) {
                        if (synthesizer == null) {
                            return;
                        }
                        // SpeakText blocks until the speech has finished, holding ttsLock all that
                        // time; the result is closed at once because only the sound is wanted.
                        SpeechSynthesisResult result = synthesizer.SpeakText(cleaned);
                        result.close();
                    }
                } catch (Exception ex) {
                    // Any failure, including a synthesizer closed during shutdown, is only logged.
                    LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
                }
            }
        });
    }

    /**
     * 录音倒计时: 60 seconds at most, then the recording is finished as by iv_y.
     */
    private void downTime() {
        // Guard that keeps to one timer; a second call while one runs changes nothing.
        if (countDownTimer == null) {
            // Runs for at most 60,000 ms with a tick every 1,000 ms. Each tick adds a second to
            // time, so the display counts up rather than down.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time++;
                    tvSoundTime.setText(getTime(time));
                }

                @Override
                public void onFinish() {
                    // Cleared before stopRecord, so the cancelTimer inside stopRecord finds
                    // nothing and the next startRecord can create a new timer.
                    countDownTimer = null;
                    stopRecord();
                }
            }.start();
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            // Nulling the field is what lets downTime start a fresh timer on the next recording.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static String getTime(long second) {
        // For example, 5 seconds gives "00:05", 60 gives "01:00" and 75 gives "01:15"; minutes are
        // padded to two digits but never capped.
        if (second < 60) {
            return "00:" + fromatLong("00", second);
        }
        return fromatLong("00", second / 60) + ":" + fromatLong("00", second % 60);
    }

    private static String fromatLong(String pattern, long num) {
        // Pattern "00" pads to at least two digits, so 7 becomes "07".
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(num);
    }

    //取消收藏
    private void deleteCollect() {
        // The sign code, app key and token, plus lang_id and sentence_en identifying the sentence,
        // are serialised with Gson. They are then AES-encrypted and sent as the single form field
        // encode_mcaesdata.
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        // An exception while filling the bean is only printed; the request still goes out with
        // whatever fields were already set.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.lang_id = lang_id;
            bean.sentence_en = sentenceBean.sentence_en;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String wid = new Gson().toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().DeleteCollect(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean pInfo) {
                // Only code "10000" counts as success; any other code is dropped without a
                // message.
                if ("10000".equals(pInfo.getCode())) {
                    is_collection = 0;
                    ivCollection.setImageResource(R.mipmap.icon_ai_collects);
                    ToastUtil.showCenterShort(SentenceConsolidationActivity.this, "已取消收藏");
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
                // A network failure is only logged, so the icon and is_collection stay as they
                // were.
                LogUtil.e(pInfo.getEmsg() + "=======");
            }
        });
    }

    //重新收藏
    private void postAddCollect() {
        // Same encrypted envelope as deleteCollect, but sentence_cn is sent as well, so the server
        // can store the translation again.
        Map<String, String> map = new HashMap<>();
        final BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.lang_id = lang_id;
            bean.sentence_cn = sentenceBean.sentence_cn;
            bean.sentence_en = sentenceBean.sentence_en;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String wid = new Gson().toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getAddCollect(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean pInfo) {
                // On success the flag and icon return to the collected state, so the next tap
                // deletes again.
                if ("10000".equals(pInfo.getCode())) {
                    is_collection = 1;
                    ivCollection.setImageResource(R.mipmap.icon_ai_collection);
                    ToastUtil.showCenterShort(SentenceConsolidationActivity.this, "收藏成功");
                }
            }

            @Override
            public void onFail(OkHttpException pInfo) {
                LogUtil.e(pInfo.getEmsg() + "=======");
            }
        });
    }

    /**
     * The evaluation engine needs the microphone; it is initialised once permission is granted.
     */
    private void requestAllPermissions() {
        // The explanation dialog appears until the user confirms it once. Confirming saves the
        // "UpReading" flag, so later calls go straight to the system request, and only that
        // confirm callback continues to requestPermissions.
        if (!SpUtil.isAuthority("UpReading")) {
            AuthorityDialog dialog = new AuthorityDialog(this, "录音和存储权限申请",
                    "为了正常使用录音服务、录音上传、录音识别服务，请允许使用录音和存储权限。你可以通过系统“设置”来进行权限管理。");
            dialog.setStyle(R.style.ActionSheetDialogStyle);
            dialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    SpUtil.setIsAuthority("UpReading", true);
                    requestPermissions();
                }
            });
            dialog.show();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // Runtime permission requests apply from API 23; on older versions the engine is
        // initialised directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(this).request(new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .build(), new AcpListener() {
                @Override
                public void onGranted() {
                    // Permission granted is the only trigger for initCloudEngine besides the pre-M
                    // branch.
                    initCloudEngine();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // The engine is never initialised here, so isEngins stays false and recording
                    // taps only repeat this flow.
                    ToastUtil.showCenterShort(SentenceConsolidationActivity.this, "拒绝权限会 导致部分功能无法使用!");
                }
            });
        } else {
            initCloudEngine();
        }
    }

    private void initCloudEngine() {
        //避免卡顿
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Passing setting links this initialisation to the listener from initEngins, which
                // sets isEngins on success.
                SkEgnManager.getInstance(SentenceConsolidationActivity.this).initCloudEngine("YOUR_SK_APP_KEY", "YOUR_SK_SECRET_KEY", "shengtong", setting);
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A recording in progress is cancelled, not scored, when the screen leaves the foreground;
        // the panels reset as for iv_x.
        if (isRecording) {
            isRecording = false;
            SkEgnManager.getInstance(this).cancel();
            cancelTimer();
            llPlaySound.setVisibility(View.GONE);
            llSentence.setVisibility(View.VISIBLE);
        }
        // Playback of the own recording also ends here.
        stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        // The fields are nulled on the main thread first, so later textToSpeech calls and workers
        // still waiting for ttsLock skip speaking.
        if (synthesizer != null) {
            final SpeechSynthesizer synth = synthesizer;
            final SpeechConfig config = speechConfig;
            synthesizer = null;
            speechConfig = null;
            // Asks the current speech to stop, so a worker blocked in SpeakText can return and
            // release ttsLock.
            synth.StopSpeakingAsync();
            // Closing runs on its own thread because it has to wait for ttsLock, which a speaking
            // worker may still hold; this keeps the main thread free.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (ttsLock) {
                        synth.close();
                        if (config != null) {
                            config.close();
                        }
                    }
                }
            }).start();
        }
        // Releases the engine instance obtained through SkEgnManager.getInstance throughout this
        // screen.
        SkEgnManager.getInstance(this).recycle();
    }
}

/*
 * Runs a read-aloud practice dialog: the user reads mTestContent, the SkEgnManager engine records
 * and scores it, and the dialog shows the scores, advice lines and per-word colours. A tap on the
 * microphone either starts recording at once, when the engine is already initialised, or goes
 * through the permission path. That path initialises the cloud engine on a new thread, and its
 * success callback then calls setSkouyu, which picks a core type, starts recording and starts a
 * 60-second countdown. The engine's onScore callback feeds setScoreData, which fills the score
 * views through setResult and colours the text through setColorfulResult. The AI voice button
 * either plays a cached audio path or synthesizes speech with the supplied SpeechSynthesizer and
 * caches the resulting wav path. dismiss cancels the timer, deletes that path and releases the
 * engine and the media player.
 */
package com.cn.rendavan.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SMediaPlayerManger;
import com.cn.rendavan.util.SentenceData;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.ResultReason;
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
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog subclass whose views, click handlers and engine listener are all built by initUI, which
 * only the five-argument constructor calls.
 */
public class UpReadingDialog extends BaseDialog {
    RelativeLayout rlView;
    TextView tv_ai_content, tv_fluency_num, tv_pr_num, tv_complete, tv_sound_time, tv_once_more, tv_proposal_content;
    View view;
    ImageView iv_microphones, iv_x, iv_y, ivGif;
    ConstraintLayout cl_pronunciation, cl_me_voice, cl_ai_voice;
    private ImageView iv_me_voice, iv_ai_voice;
    /**
     * Non-null only while a recording countdown runs; every stop path cancels it and sets it to
     * null so that downTime can create a fresh one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Seconds elapsed in the current recording; setSkouyu resets it to 0 and each timer tick adds
     * one before formatting it into tv_sound_time.
     */
    private int time;
    /**
     * 发音类型，sent.eval(单句)，sent.eval.simple(单句无打分)，para.eval(段落)
     */
    private static String mCoreType = "sent.eval";
    private LinearLayout ll_play_sound;
    /**
     * Parsed with Integer.parseInt in setSkouyu, so a non-numeric value throws there; numbers
     * outside 0 to 9 keep the default "sent.eval".
     */
    private String lugid;
    /**
     * Set to 2 when recording starts and to 3 when scores arrive, each time followed by
     * setViewVisible.
     */
    private int type_view;
    private SpeechSynthesizer synthesizer;
    /**
     * When non-empty, a tap on cl_ai_voice plays this path instead of synthesizing; dismiss passes
     * whatever value it holds to DataBaseUtil.deleteFile.
     */
    private String microsoft_audio_url;
    /**
     * Guards against starting a second synthesis while one is running; it is volatile because the
     * click handler sets it and textToSpeech, running on the thread chosen by UiUtil.postThread,
     * clears it in its finally block.
     */
    private volatile boolean isSynthesizing = false;
    /**
     * Becomes true in onInitEngineSuccess; after that, microphone taps skip the permission and
     * engine-init path and record at once.
     */
    private boolean isEngins;
    private EngineSetting setting;
    /**
     * Target text for scoring; a length above 200 characters selects a paragraph core type, and
     * 200 or fewer selects a sentence type.
     */
    String mTestContent = "";

    public void setCommunityContentRepost(UpReadingDialog.setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    setCommunityContentRepost setCommunityContentRepost;

    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String mThemeContent);
    }
    /**
     * Only calls super, so no view is inflated and no handler or engine listener is registered on
     * this path.
     */
    public UpReadingDialog(Context context) {
        super(context);
    }

    /**
     * Fields are assigned before initUI because initUI reads context, mTestContent and the
     * synthesizer-related fields; back presses and outside touches do not close the dialog, so
     * closing goes through iv_dismess.
     */
    public UpReadingDialog(Context context, String lugid, String mTestContent, String microsoft_audio_url, SpeechSynthesizer synthesizer) {
        super(context);
        this.context = context;
        this.lugid = lugid;
        this.mTestContent = mTestContent;
        this.synthesizer = synthesizer;
        this.microsoft_audio_url = microsoft_audio_url;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Assigned only by the five-argument constructor; every view handler and engine callback reads
     * it.
     */
    Context context;

    /**
     * Picks the dark or light layout from SpUtil, binds the views, wires every click handler,
     * registers the engine-init listener, and finally adds the view at full screen width.
     */
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Replaces the MATCH_PARENT width with the pixel screen width from the application
        // formatter.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        if (SpUtil.isDarkModeUi()) {
            view = getLayoutInflater().inflate(R.layout.dialog_follow_up_reading, null, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.dialog_follow_up_readingl, null, false);
        }
        tv_ai_content = view.findViewById(R.id.tv_ai_content);
        rlView = view.findViewById(R.id.rlview);
        iv_microphones = view.findViewById(R.id.iv_microphones);
        iv_x = view.findViewById(R.id.iv_x);
        iv_y = view.findViewById(R.id.iv_y);
        ll_play_sound = view.findViewById(R.id.ll_play_sound);
        ivGif = view.findViewById(R.id.iv_gif);
        //判断分数布局
        cl_pronunciation = view.findViewById(R.id.cl_pronunciation);
        tv_sound_time = view.findViewById(R.id.tv_sound_time);
        tv_pr_num = view.findViewById(R.id.tv_pr_num);
        tv_complete = view.findViewById(R.id.tv_complete);
        tv_fluency_num = view.findViewById(R.id.tv_fluency_num);
        cl_me_voice = view.findViewById(R.id.cl_me_voice);
        cl_ai_voice = view.findViewById(R.id.cl_ai_voice);
        iv_ai_voice = view.findViewById(R.id.iv_ai_voice);
        iv_me_voice = view.findViewById(R.id.iv_me_voice);
        tv_proposal_content = view.findViewById(R.id.tv_proposal_content);
        tv_once_more = view.findViewById(R.id.tv_once_more);
        tv_ai_content.setText(mTestContent);
        view.findViewById(R.id.iv_dismess).setOnClickListener(v -> {
            dismiss();
        });
        // Returns the dialog to its starting state: cancels any countdown, hides the recording
        // controls and score panel, and shows the microphone again.
        tv_once_more.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            ll_play_sound.setVisibility(View.GONE);
            iv_microphones.setVisibility(View.VISIBLE);
            cl_pronunciation.setVisibility(View.GONE);
        });
        // Plays the AI reading of the text; a cached path is played directly, otherwise one
        // synthesis is started, and isSynthesizing ignores further taps until textToSpeech
        // finishes.
        cl_ai_voice.setOnClickListener(v -> {
            if (SpUtil.isDarkModeUi()) {
                iv_me_voice.setImageResource(R.mipmap.icon_ai_voice);
            } else {
                iv_me_voice.setImageResource(R.mipmap.icon_ai_voices_light);
            }
            //播放微软朗读
            SkEgnManager.getInstance(context).stopPlay();
            if (microsoft_audio_url != null && !"".equals(microsoft_audio_url)) {
                setPlayVoices(0, microsoft_audio_url);
            } else {
                if (isSynthesizing) {
                    return;
                }
                isSynthesizing = true;
                if (SpUtil.isDarkModeUi()) {
                    GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voice, iv_ai_voice, R.mipmap.icon_ai_voice);
                } else {
                    GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices_light, iv_ai_voice, R.mipmap.icon_ai_voices_light);
                }
                // SpeakText blocks until synthesis completes, so the call runs through
                // UiUtil.postThread and the click handler returns at once.
                UiUtil.postThread(new Runnable() {
                    @Override
                    public void run() {
                        textToSpeech(mTestContent, 0);
                    }
                });
            }
        });
        // On the first tap isEngins is false, so recording starts only after permissions are
        // granted and onInitEngineSuccess calls setSkouyu; later taps call setSkouyu directly.
        iv_microphones.setOnClickListener(v -> {
            iv_microphones.setVisibility(View.GONE);
            if (isEngins) {
                setSkouyu();
            } else {
                requestAllPermissions();
            }
            ll_play_sound.setVisibility(View.VISIBLE);
        });
        // Abandons the current attempt: cancels the engine recording and the countdown, then shows
        // the microphone again.
        iv_x.setOnClickListener(v -> {
            ll_play_sound.setVisibility(View.GONE);
            iv_microphones.setVisibility(View.VISIBLE);
            //取消录音
            SkEgnManager.getInstance(context).cancel();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        });
        // Ends recording normally; the score panel is shown now and filled in once the engine
        // delivers onScore.
        iv_y.setOnClickListener(v -> {
            ll_play_sound.setVisibility(View.GONE);
            iv_microphones.setVisibility(View.GONE);
            cl_pronunciation.setVisibility(View.VISIBLE);
            //结束录音
            SkEgnManager.getInstance(context).stopRecord();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

        });
        // Works only after onScore has set isclick; it stops any AI playback through
        // SMediaPlayerManger, animates the personal voice icon, and plays the engine's recording,
        // with mPlayerListener resetting the icon at the end.
        cl_me_voice.setOnClickListener(v -> {
            if (isclick) {
                SMediaPlayerManger.getInstance().stopMediaPlayer();
                if (SpUtil.isDarkModeUi()) {
                    iv_me_voice.setImageResource(R.mipmap.icon_ai_voice);
                } else {
                    iv_me_voice.setImageResource(R.mipmap.icon_ai_voices_light);
                }
                if (SpUtil.isDarkModeUi()) {
                    GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voice, iv_me_voice, R.mipmap.icon_ai_voice);
                } else {
                    GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices_light, iv_me_voice, R.mipmap.icon_ai_voices_light);
                }
                SkEgnManager.getInstance(context).playback();
                SkEgnManager.getInstance(context).setPlayerListener(mPlayerListener);
                //播放个人录音
            }
        });
        // The listener must be registered before requestPermissions calls initCloudEngine with
        // this same setting object, or the success callback would not start recording.
        initEngins();
        addContentView(view, params);
    }

    /**
     * Only fetches the engine setting and attaches the init callbacks; the actual initialisation
     * happens in requestPermissions. On success the listener marks the engine ready and starts
     * recording immediately, so the first microphone tap needs no second tap.
     */
    private void initEngins() {
        setting = EngineSetting.getInstance(context);
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            private long start;

            {
                start = new Date().getTime();
            }

            @Override
            public void onInitEngineSuccess() {
                isEngins = true;
                LogUtil.e("初始化引擎成功============");
                setSkouyu();
            }

            @Override
            public void onInitEngineFailed() {
                LogUtil.e("初始化引擎失败=============");
            }

            @Override
            public void onStartInitEngine() {
                LogUtil.e("开始初始化引擎==========");

            }
        });

    }

    /**
     * Starts the recording animation, chooses the core type, configures a RecordSetting for
     * mTestContent, starts recording with mOnRecorderListener, and starts the countdown. Both
     * Glide listeners return false, so Glide handles load results in its default way.
     */
    private void setSkouyu() {
        if (SpUtil.isDarkModeUi()) {
            Glide.with(context).load(R.mipmap.icon_ai_anim).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).into(ivGif);
        } else {
            Glide.with(context).load(R.mipmap.icon_ai_animl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).into(ivGif);
        }
        type_view = 2;
        setViewVisible();
        //单句类型
        mCoreType = "sent.eval";
        // Example: lugid "2" with a 250-character text gives "para.eval.fr", and with a
        // 30-character text gives "sent.eval.fr"; cases 0 and 1 give the same ".sp" types; cases 8
        // and 9 ignore the length.
        switch (Integer.parseInt(lugid)) {
            case 0:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval.sp";
                } else {
                    mCoreType = "sent.eval.sp";
                }
                break;
            case 1:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval.sp";
                } else {
                    mCoreType = "sent.eval.sp";
                }
                break;
            case 2:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval.fr";
                } else {
                    mCoreType = "sent.eval.fr";
                }
                break;
            case 3:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval.kr";
                } else {
                    mCoreType = "sent.eval.kr";
                }
                break;
            case 4:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval";
                } else {
                    mCoreType = "sent.eval";
                }
                break;
            case 5:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval.jp";
                } else {
                    mCoreType = "sent.eval.jp";
                }
                break;
            case 6:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval.de";
                } else {
                    mCoreType = "sent.eval.de";
                }
                break;
            case 7:
                if (mTestContent.length() > 200) {
                    mCoreType = "para.eval.ru";
                } else {
                    mCoreType = "sent.eval.ru";
                }
                break;
            case 8:
                mCoreType = "葡头牙文";
                break;
            case 9:
                mCoreType = "意大利文";
                break;
        }
        // The chosen core type and the reference text travel together in RecordSetting; the engine
        // scores the recording against this text.
        RecordSetting recordSetting = new RecordSetting(mCoreType, mTestContent);
        recordSetting.setCoreProvideType("native");
        recordSetting.setVADEnabled(true);
        recordSetting.setNeedWordScoreInParagraph(true);
        recordSetting.setSlack(2.0);
        LogUtil.e("17kouyu", "=== onTouch_ACTION_DOWN===>startRecord:: ");
        //开始录音
        SkEgnManager.getInstance(context).startRecord(recordSetting, mOnRecorderListener);
        // time is reset before the countdown starts, so the first tick shows "00:01" and not a
        // value left over from the previous attempt.
        time = 0;
        downTime();
    }


    /**
     * Receives the engine's recording events; only onScore changes dialog state, while the other
     * callbacks just log or do nothing.
     */
    OnRecorderListener mOnRecorderListener = new OnRecorderListener() {

        public void onStart() {
            LogUtil.e("17kouyu", "onStart");
        }

        public void onTick(long recordTime, double recordVolume) {
        }

        public void onPause() {
        }

        public void onStartRecordFail(String error) {
        }

        public void onRecordEnd() {
            LogUtil.e("17kouyu", "RecordEnd");
        }

        public void onRecording(int duration, int volume) {
            LogUtil.e("17kouyu", "音强===>" + volume);
        }


        // Enables personal playback and shows its button before parsing, so playback is offered
        // even when the result JSON fails to parse.
        public void onScore(String result) {
            isclick = true;
            cl_me_voice.setVisibility(View.VISIBLE);
            setScoreData(result);
            //返回数据
        }

    };
    /**
     * False until the first score arrives; it gates cl_me_voice playback and is never reset within
     * the dialog.
     */
    boolean isclick = false;

    /**
     * Lets setResult fill the numeric scores and advice first, then picks the colouring branch: a
     * "words" array inside "result" means a sentence result, otherwise "sentences" is read as a
     * paragraph. A JSONException skips the colouring, but type_view still becomes 3.
     */
    private void setScoreData(String result) {
        try {
            JSONObject json = new JSONObject(result);
            LogUtil.e("17kouyu", "返回json===>" + result);
            setResult(result);
            if (json.has("result")) {
                JSONObject resultjson = json.getJSONObject("result");
                if (resultjson.has("words")) {
                    setColorfulResult(resultjson, "sent");

                } else {
                    setColorfulResult(resultjson, "para");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        type_view = 3;
        setViewVisible();
    }

    /**
     * Kept between attempts: mark and callback_string hold the last overall score and raw result,
     * and audio_url holds the result's "audioUrl".
     */
    private String mark = "", callback_string = "", audio_url = "";
    /**
     * Also kept between attempts, so a result that lacks one of these keys leaves the previous
     * attempt's value in place for the advice logic.
     */
    private int fluency, integrity, pronunciation, speed;

    /**
     * getJSONObject("result") and getString("audioUrl") throw when a key is missing, and the catch
     * then skips every score update for that result.
     */
    private void setResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject resultjson = json.getJSONObject("result");
            audio_url = json.getString("audioUrl");
            if (resultjson.has("overall")) {
                int mOverallScore = resultjson.getInt("overall");
                callback_string = result;
                mark = mOverallScore + "";
            }
            if (resultjson.has("fluency")) {
                fluency = resultjson.getInt("fluency");
                tv_fluency_num.setText(fluency + "");
                // Colour bands used for all three scores: below 60 is color_FF986A, 60 to 84 is
                // c_dacfff, and 85 or more is color_2bd7a5; for example, a fluency of 72 shows in
                // c_dacfff.
                if (fluency < 60) {
                    tv_fluency_num.setTextColor(context.getResources().getColor(R.color.color_FF986A));
                } else if (fluency < 85) {
                    tv_fluency_num.setTextColor(context.getResources().getColor(R.color.c_dacfff));
                } else {
                    tv_fluency_num.setTextColor(context.getResources().getColor(R.color.color_2bd7a5));
                }
            }
            if (resultjson.has("integrity")) {
                integrity = resultjson.getInt("integrity");
                tv_complete.setText(integrity + "");
                if (integrity < 60) {
                    tv_complete.setTextColor(context.getResources().getColor(R.color.color_FF986A));
                } else if (integrity < 85) {
                    tv_complete.setTextColor(context.getResources().getColor(R.color.c_dacfff));
                } else {
                    tv_complete.setTextColor(context.getResources().getColor(R.color.color_2bd7a5));
                }
            }
            if (resultjson.has("pronunciation")) {
                pronunciation = resultjson.getInt("pronunciation");
                tv_pr_num.setText(pronunciation + "");
                if (pronunciation < 60) {
                    tv_pr_num.setTextColor(context.getResources().getColor(R.color.color_FF986A));
                } else if (pronunciation < 85) {
                    tv_pr_num.setTextColor(context.getResources().getColor(R.color.c_dacfff));
                } else {
                    tv_pr_num.setTextColor(context.getResources().getColor(R.color.color_2bd7a5));
                }
            }
            if (resultjson.has("speed")) {
                speed = resultjson.getInt("speed");
            }
            StringBuilder content = new StringBuilder();
            Random rand = new Random();
            // Counts as all-excellent only when speed is above 95 and the other three scores are
            // above 84; for example, speed 96 with 85, 90 and 88 shows one random Quanyou line.
            if (speed > 95 && fluency > 84 && pronunciation > 84 && integrity > 84) {
                int index = rand.nextInt(SentenceData.Quanyou.length);
                //全优
                String schemeContent = SentenceData.Quanyou[index];
                tv_proposal_content.setText(schemeContent);
            } else {
                // Otherwise each weak metric adds one random line. For example, speed 95 with the
                // other three scores at 90 fails the all-excellent check, yet adds no line, so the
                // advice is empty.
                if (speed < 95) {
                    //语速慢
                    int index = rand.nextInt(SentenceData.PoorSpeed.length);
                    content.append(com.cn.rendavan.util.SentenceData.PoorSpeed[index] + "\n");
                }
                if (pronunciation < 60) {
                    //发音差
                    int index = rand.nextInt(SentenceData.PoorPronunciation.length);
                    content.append(com.cn.rendavan.util.SentenceData.PoorPronunciation[index] + "\n");
                } else if (pronunciation < 85) {
                    //发音不宜
                    int index = rand.nextInt(SentenceData.InPronunciation.length);
                    content.append(com.cn.rendavan.util.SentenceData.InPronunciation[index] + "\n");
                }
                if (fluency < 60) {
                    //流利度差
                    int index = rand.nextInt(SentenceData.PoorFluent.length);
                    content.append(com.cn.rendavan.util.SentenceData.PoorFluent[index] + "\n");
                } else if (fluency < 85) {
                    //流利度不宜
                    int index = rand.nextInt(SentenceData.InFluent.length);
                    content.append(com.cn.rendavan.util.SentenceData.InFluent[index] + "\n");
                }
                // The integrity line is appended last and gets no trailing newline.
                if (integrity < 60) {
                    //完整度差
                    int index = rand.nextInt(SentenceData.PoorComplete.length);
                    content.append(com.cn.rendavan.util.SentenceData.PoorComplete[index]);
                } else if (integrity < 85) {
                    //完整度不宜
                    int index = rand.nextInt(SentenceData.InComplete.length);
                    content.append(com.cn.rendavan.util.SentenceData.InComplete[index]);
                }
                tv_proposal_content.setText(content.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears tv_ai_content and rebuilds it with colour spans in the same bands as the scores. In
     * the sentence branch, one builder covers the whole text, and each word is searched from
     * lentghs, the combined length of the earlier scored words with no spaces.
     */
    private void setColorfulResult(JSONObject resultjson, String type) {
        String mTestNewContent = mTestContent;
        LogUtil.e(mTestNewContent.length() + "长度===============");
        tv_ai_content.setText("");
        try {
            if ("sent".equals(type)) {
                JSONArray sentences = resultjson.getJSONArray("words");//必须是带有skey "words"的单句结果
                SpannableStringBuilder builder = new SpannableStringBuilder(mTestNewContent);
                StringBuilder mTestStringBuilder = new StringBuilder();
                for (int j = 0; j < sentences.length(); j++) {
                    JSONObject jsonSubScores = sentences.getJSONObject(j);
                    if (jsonSubScores.has("scores")) {
                        JSONObject jsScores = jsonSubScores.getJSONObject("scores");
                        String word = jsonSubScores.getString("word");
                        int jsScoresOverall = jsScores.getInt("overall");
                        int lentghs = 0;
                        if (j != 0) {
                            lentghs = mTestStringBuilder.length();
                        }
                        mTestStringBuilder.append(word);
                        LogUtil.e(lentghs + "------------");
                        if (jsScoresOverall < 60) {
                            // A span is set only when the word also occurs at or after position j,
                            // the word's index in the array.
                            if (mTestNewContent.indexOf(word, j) != -1) {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF986A)), mTestNewContent.indexOf(word, lentghs), mTestNewContent.indexOf(word, lentghs) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if (jsScoresOverall < 85) {
                            if (mTestNewContent.indexOf(word, j) != -1) {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_dacfff)), mTestNewContent.indexOf(word, lentghs), mTestNewContent.indexOf(word, lentghs) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            if (mTestNewContent.indexOf(word, j) != -1) {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_2bd7a5)), mTestNewContent.indexOf(word, lentghs), mTestNewContent.indexOf(word, lentghs) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                // append, not setText, because the view was emptied above; the paragraph branch
                // relies on this to add one sentence after another.
                tv_ai_content.append(builder);
            } else {
                JSONArray sentencesJsonArray = resultjson.getJSONArray("sentences");
                for (int j = 0; j < sentencesJsonArray.length(); j++) {
                    JSONObject sentencesJsonObject = sentencesJsonArray.getJSONObject(j);
                    String sentence = sentencesJsonObject.getString("sentence");
                    JSONArray jsDetails = sentencesJsonObject.getJSONArray("details");
                    SpannableStringBuilder builder = new SpannableStringBuilder(sentence);
                    // from moves past each matched word, so repeated words map to successive
                    // occurrences; for example, in "go go" the second "go" is found at 3, not 0. A
                    // word that is not found leaves from unchanged and stays uncoloured.
                    int from = 0;
                    for (int k = 0; k < jsDetails.length(); k++) {
                        JSONObject jsonSubScores = jsDetails.getJSONObject(k);
                        String word = jsonSubScores.getString("word");
                        int totalScore = jsonSubScores.getInt("overall");
                        int start = sentence.indexOf(word, from);
                        if (start != -1) {
                            from = start + word.length();
                        }
                        if (totalScore < 60) {
                            if (start != -1) {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF986A)), start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if (totalScore < 85) {
                            if (start != -1) {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_dacfff)), start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            if (start != -1) {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_2bd7a5)), start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    }
                    // Each sentence gets its own builder, and the builders are appended back to
                    // back with no separator added.
                    tv_ai_content.append(builder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Engine playback callback for the user's recording; at the end it swaps the animation started
     * by cl_me_voice for the static icon_ai_voice image.
     */
    OnPlayerListener mPlayerListener = new OnPlayerListener() {

        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayStartFail(String error) {
        }

        @Override
        public void onPlayEnd() {
            iv_me_voice.setImageResource(R.mipmap.icon_ai_voice);
        }

    };

    /**
     * 倒计时
     */
    public void downTime() {
        // Creates a timer only when none is running: 60000 ms in total with 1000 ms ticks, and
        // time counts up on each tick. When the full minute passes, onFinish clears the field and
        // stops recording, just as iv_y does by hand.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    time++;
                    LogUtil.e(l + "执行倒计时");
                    tv_sound_time.setText(getTime(time));
                }

                @Override
                public void onFinish() {
                    countDownTimer = null;
                    SkEgnManager.getInstance(context).stopRecord();
                    setViewVisible();
                }
            }.start();
        }
    }


    /**
     * Formats seconds as mm:ss; for example, 7 gives "00:07", 60 gives "01:00" and 125 gives
     * "02:05".
     */
    private static String getTime(long tempTime) {
        if (tempTime < 60) {
            return "00:" + fromatLong("00", tempTime);
        }
        return fromatLong("00", tempTime / 60) + ":" + fromatLong("00", tempTime % 60);
    }

    /**
     * The "00" pattern pads to at least two digits without truncating, so 3 gives "03" and 123
     * gives "123".
     */
    private static String fromatLong(String c, long tome) {
        DecimalFormat df = new DecimalFormat(c);
        return df.format(tome);
    }

    /**
     * On the first use it shows an explanation dialog; only when the user confirms is the
     * "UpReading" flag stored and the system request made. If that callback never fires, the flag
     * stays unset and the dialog shows again on the next tap.
     */
    private void requestAllPermissions() {
        if (!SpUtil.isAuthority("UpReading")) {
            AuthorityDialog dialog = new AuthorityDialog(context, "录音和存储权限申请", "为了正常使用录音服务、录音上传、录音识别服务，请允许使用录音和存储权限。你可以通过系统“设置”来进行权限管理。");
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

    /**
     * From API 23 on, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE are requested at
     * runtime through Acp; on older versions engine init starts directly. A denial only shows a
     * toast and leaves the engine uninitialised.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(context).request(new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                    .build(), new AcpListener() {
                @Override
                public void onGranted() {
                    //避免卡顿
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Engine init runs on a new thread to keep the UI responsive; its
                            // outcome arrives through the listener that initEngins attached to
                            // setting.
                            SkEgnManager.getInstance(context).initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", "shengtong", setting);
                        }
                    }).start();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.showCenterShort(context, "拒绝权限会 导致部分功能无法使用!");
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SkEgnManager.getInstance(context).initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", "shengtong", setting);
                }
            }).start();
        }
    }

    /**
     * 微软朗读
     */
    final void textToSpeech(String text, int type) {
        // Replaces each listed bracket, quote, slash, dash, underscore and asterisk with a space
        // before synthesis; for example, "[hi]-there" becomes " hi  there".
        try {
            text = text.replace("*", " ").replace("/", " ").replace("[", " ").replace("]", " ").
                    replace("|", " ").replace("_", " ").replace("-", " ").replace("\"", " ").replace("'", " ").
                    replace("“", " ").replace("【", " ").replace("】", " ").replace("”", " ");
            SpeechSynthesisResult result = synthesizer.SpeakText(text);
            try {
                // Only a completed synthesis resets the icon and writes the wav file; a cancelled
                // one reports failure; any other reason changes nothing except clearing
                // isSynthesizing.
                if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                    UiUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                        }
                    });
                    AudioDataStream stream = AudioDataStream.fromResult(result);
                    // The wav path replaces microsoft_audio_url once the file is written, so the next
                    // tap on cl_ai_voice plays this file instead of synthesizing again, and dismiss
                    // deletes it. If synthesis is cancelled, no file is written and the URL is unchanged.
                    String audio_url = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
                    try {
                        stream.saveToWavFile(audio_url);
                    } finally {
                        stream.close();
                    }
                    microsoft_audio_url = audio_url;
                    LogUtil.e(microsoft_audio_url + "=================112");
                } else if (result.getReason() == ResultReason.Canceled) {
                    onSpeechFailed();
                }
            } finally {
                // The result is closed even when saving the wav throws, and the outer catch then
                // reports the failure.
                result.close();
            }
        } catch (Exception ex) {
            LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
            onSpeechFailed();
        } finally {
            // Runs on every path, so a failed or finished synthesis always lets the next tap try
            // again.
            isSynthesizing = false;
        }
    }

    /**
     * Posts to the UI thread because it is called from the synthesis thread, where views must not
     * be touched.
     */
    private void onSpeechFailed() {
        UiUtil.post(new Runnable() {
            @Override
            public void run() {
                iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                ToastUtil.showCenterShort(context, "语音合成失败，请重试~");
            }
        });
    }

    /**
     * The int parameter is not read; playback goes through SMediaPlayerManger at position 0, and
     * the gif runs until the completion callback restores the static icon.
     */
    private void setPlayVoices(int url, String audio_url) {
        LogUtil.e("播放缓存录音===========");
        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voice, iv_ai_voice, R.mipmap.icon_ai_voice);
        SMediaPlayerManger.getInstance().playMusic(0, audio_url, new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int position) {
                try {
                    iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Closes the dialog first, then cancels the countdown, deletes the cached AI audio path, and
     * releases the engine and the shared media player.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //判断用不用删除音频
        if (microsoft_audio_url != null && !"".equals(microsoft_audio_url)) {
            DataBaseUtil.deleteFile(microsoft_audio_url);
        }
        //释放控件
        SkEgnManager.getInstance(context).recycle();
        SMediaPlayerManger.getInstance().releaseMediaPlayer();
    }

    private void setViewVisible() {
    }
}

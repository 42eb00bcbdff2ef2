/*
 * Shows the scoring and rewrite analysis for one sentence, using values passed in through the
 * launching Intent. onCreate fills the text panels. When the entry was not typed and a scoring
 * JSON is present, setScoreData parses it: setResult colours the three score numbers and builds a
 * list of tips, and setColorfulResult colours each word of the sentence by its own score. Taps
 * play the user's recording or an AI reading; the AI reading is synthesized once with the Speech
 * SDK into a wav file and replayed from that file afterwards. Collecting first translates the
 * optimized sentence in one encrypted request, then saves both texts in a second request and sets
 * is_collection so later taps do nothing.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.StreamProcessResultBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.UpReadingDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.httpnet.RetrofitClientAiten;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SMediaPlayerManger;
import com.cn.rendavan.util.SentenceData;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SentenceAnalysisActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in onCreate after a layout is chosen, so both the dark and
     * the light layout must define every id bound here.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * All of these come from Intent extras in onCreate and stay null when the launcher omits them;
     * microsoft_audio_url is later overwritten with the synthesized file path.
     */
    private String sku_result,microsoft_audio_url,user_audio_url,optimize_content, content,grammar_content,grammar,lug_id;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.iv_me_voice)
    ImageView ivMeVoice;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tv_check_grade)
    TextView tvCheckGrade;
    @BindView(R.id.tv_pronunciation)
    TextView tvPronunciation;
    @BindView(R.id.tv_fluency)
    TextView tvFluency;
    @BindView(R.id.tv_fluency_num)
    TextView tvFluencyNum;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_pr_num)
    TextView tvPrNum;
    @BindView(R.id.tv_sen_content)
    TextView tvSenContent;
    @BindView(R.id.tv_proposal_content)
    TextView tvProposalContent;
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.tv_optimization)
    TextView tvOptimization;
    @BindView(R.id.tv_ai)
    TextView tvAi;
    @BindView(R.id.tv_ai_content)
    TextView tvAiContent;
    @BindView(R.id.iv_ai_voice)
    ImageView ivAiVoice;
    @BindView(R.id.tv_follow_along)
    TextView tvFollowAlong;
    @BindView(R.id.iv_follow_along)
    ImageView ivFollowAlong;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.cl_me_voice)
    ConstraintLayout clMeVoice;
    @BindView(R.id.cl_pronunciation)
    ConstraintLayout clPronunciation;
    @BindView(R.id.cl_ai_voice)
    ConstraintLayout clAiVoice;
    @BindView(R.id.cl_ai_follow)
    ConstraintLayout clAiFollow;
    @BindView(R.id.tv_grammar)
    TextView tvGrammar;
    @BindView(R.id.tv_proposal)
    TextView tvProposal;
    @BindView(R.id.cl_view)
    ConstraintLayout clView;
    @BindView(R.id.cl_proposal)
    ConstraintLayout cl_proposal;
    @BindView(R.id.cl_voice_view)
    ConstraintLayout clVoiceView;
    @BindView(R.id.cl_content_view)
    ConstraintLayout clContentView;
    /**
     * Starts as the content extra. It is the text that gets coloured word by word and the text
     * sent to speech synthesis.
     */
    private String result_content = "";
    /**
     * mark, callback_string and audio_url are filled by setResult from the scoring JSON: the
     * overall score as text, the whole JSON string, and its audioUrl.
     */
    private String mark = "";
    private String callback_string = "";
    private String audio_url = "";
    /**
     * Last parsed scores. They stay 0 when the JSON lacks a key, and 0 counts as a poor score in
     * the tip rules.
     */
    private int fluency = 0;
    private int integrity = 0;
    private int pronunciation = 0;
    private int speed = 0;
    private String voiceName;
    /**
     * Built in onCreate to output to the default speaker. The AI-voice branch of onViewClicked
     * replaces it with a file-writing instance, and whichever instance is current is the one
     * handed to the follow-along dialog.
     */
    private SpeechSynthesizer synthesizer;
    /**
     * Path of the wav file being synthesized. While it is non-null, a synthesis is in progress and
     * further AI-voice taps are ignored.
     */
    private String synth_path;
    /**
     * is_play is 1 from the start of playback until the player's completion callback;
     * is_collection is 1 once the sentence is saved; is_input 1 means the entry was typed.
     */
    private int is_play,is_collection,is_input;
    /**
     * Subscription credentials and region used by SpeechConfig.fromSubscription in onCreate.
     */
    private static String speechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    private static String serviceRegion = "chinaeast2";
    private SpeechConfig speechConfig;
    private String Target = "zh";//目标
    private String Source = "auto";//源头

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dark layout also gets a dark status bar colour and dark-mode icons; the light layout
        // only gets its colour.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_sentence_analysis_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B),0);
            StatusBarUtil.setDarkMode(this);
        }else {
            setContentView(R.layout.activity_sentence_analysis);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8),0);
        }
        ButterKnife.bind(this);
        // Every extra is read before any view is filled, because the display logic below depends
        // on grammar, optimize_content, is_input and sku_result together.
        sku_result = getIntent().getStringExtra("sku_result");
        microsoft_audio_url = getIntent().getStringExtra("microsoft_audio_url");
        user_audio_url = getIntent().getStringExtra("user_audio_url");
        content = getIntent().getStringExtra("content");
        optimize_content = getIntent().getStringExtra("optimize_content");
        grammar_content = getIntent().getStringExtra("grammar_content");
        grammar = getIntent().getStringExtra("grammar");
        lug_id = getIntent().getStringExtra("lug_id");
        voiceName = getIntent().getStringExtra("voiceName");
        is_input = getIntent().getIntExtra("is_input",0);
        is_collection = getIntent().getIntExtra("is_collection",0);
        // The voice name comes from the Intent, so the same voice serves both this default
        // synthesizer and any file-writing synthesizer built later from speechConfig.
        speechConfig = SpeechConfig.fromSubscription(speechSubscriptionKey, serviceRegion);
        speechConfig.setSpeechSynthesisVoiceName(voiceName);
        synthesizer = new SpeechSynthesizer(speechConfig);

        result_content = content;
        tvSenContent.setText(result_content);
        tvSentence.setText("优化后的句子："+optimize_content);
        tvAiContent.setText("修改解释：\n"+grammar_content);
        // The collect icon reflects the saved state passed in; postAddCollect switches it to the
        // collected icon on success.
        if (is_collection == 1){
            ivCollect.setImageResource(R.mipmap.icon_ai_collection);
        }else {
            ivCollect.setImageResource(R.mipmap.icon_ai_collects);
        }
        // An empty grammar value or the value "对" hides the analysis block here.
        if (grammar == null || "".equals(grammar)){
            clView.setVisibility(View.GONE);
        }else {
            if ("对".equals(grammar)){
                clView.setVisibility(View.GONE);
            }
        }
        // This check runs last, so it alone decides clView's final visibility: an empty optimized
        // sentence hides it, and any other value shows it, whatever the grammar check set.
        if (optimize_content == null || "".equals(optimize_content)){
            clView.setVisibility(View.GONE);
        }else {
            clView.setVisibility(View.VISIBLE);
        }
        // For typed input there is no recording to score, so the proposal, sentence and voice
        // panels are hidden and the scoring JSON is never parsed.
        if (is_input == 1){//0非输入，1输入
            cl_proposal.setVisibility(View.GONE);
            clContentView.setVisibility(View.GONE);
            clVoiceView.setVisibility(View.GONE);
        }else {
            if (sku_result != null && !"".equals(sku_result)){
                setScoreData(sku_result);
            }
        }
    }

    /**
     * Parses the scoring JSON once for the word colouring. setResult parses the same string again
     * on its own and catches its own errors, so a failure there does not stop the colouring.
     */
    private void setScoreData(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            LogUtil.e("17kouyu","返回json===>"+json);
            setResult(json);
            // A result holding a words array is treated as single-sentence scoring, otherwise as
            // paragraph scoring with a sentences array.
            if (jsonObject.has("result")){
                JSONObject result =jsonObject.getJSONObject("result");
                if (result.has("words")){
                    setColorfulResult(jsonObject.getJSONObject("result"), "sent");
                }else {
                    setColorfulResult(jsonObject.getJSONObject("result"), "para");
                }

            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评分结果
     */
    private void setResult(String string) {
        // Fills the score numbers and the tip text. Any missing required key or other exception
        // ends the method quietly, leaving whatever had been set before it.
        try {
            JSONObject jsonObject = new JSONObject(string);
            // result and audioUrl are read first with throwing getters, so a response missing
            // either one shows no scores and no tips.
            JSONObject result = jsonObject.getJSONObject("result");
            audio_url =  jsonObject.getString("audioUrl");
            if (result.has("overall")) {
                int overallScore = result.getInt("overall");
                callback_string = string;
                mark = overallScore + "";
            }
            if (result.has("fluency")){
                fluency = result.getInt("fluency");
                tvFluencyNum.setText(fluency+"");
                // Each score uses the same three colour bands: below 60, 60 to 84, and 85 or more.
                // For example, a fluency of 72 gets the middle colour.
                if (fluency<60){
                    tvFluencyNum.setTextColor(getResources().getColor(R.color.color_FF986A));
                }else if (fluency<85){
                    tvFluencyNum.setTextColor(getResources().getColor(R.color.c_dacfff));
                }else {
                    tvFluencyNum.setTextColor(getResources().getColor(R.color.color_2bd7a5));
                }
            }
            if (result.has("integrity")){
                integrity = result.getInt("integrity");
                tvComplete.setText(integrity+"");
                if (integrity<60){
                    tvComplete.setTextColor(getResources().getColor(R.color.color_FF986A));
                }else if (integrity<85){
                    tvComplete.setTextColor(getResources().getColor(R.color.c_dacfff));
                }else {
                    tvComplete.setTextColor(getResources().getColor(R.color.color_2bd7a5));
                }
            }
            if (result.has("pronunciation")){
                pronunciation = result.getInt("pronunciation");
                tvPrNum.setText(pronunciation+"");
                if (pronunciation<60){
                    tvPrNum.setTextColor(getResources().getColor(R.color.color_FF986A));
                }else if (pronunciation<85){
                    tvPrNum.setTextColor(getResources().getColor(R.color.c_dacfff));
                }else {
                    tvPrNum.setTextColor(getResources().getColor(R.color.color_2bd7a5));
                }
            }
            if (result.has("speed")){
                speed = result.getInt("speed");
            }
            //建议
            StringBuilder sb = new StringBuilder();
            Random random = new Random();
            // All-round praise needs speed above 95 and each other score at least 85; otherwise
            // tips are collected one per weak area.
            if (speed > 95 && fluency > 84 && pronunciation > 84 && integrity > 84) {
                String containTension = SentenceData.Quanyou[random.nextInt(SentenceData.Quanyou.length)];
                tvProposalContent.setText(containTension);
            } else {
                // A speed of exactly 95 adds no speed tip, yet it still blocks the praise branch
                // because that branch needs more than 95.
                if (speed < 95) {
                    String containTension = SentenceData.PoorSpeed[random.nextInt(SentenceData.PoorSpeed.length)];
                    sb.append(containTension + "\n");
                }
                // Example: speed 90, pronunciation 70, fluency 90 and integrity 50 give a speed
                // tip, a mid pronunciation tip, no fluency tip and a poor completeness tip, each
                // tip picked at random from its SentenceData array.
                if (pronunciation < 60) {
                    String containTension = SentenceData.PoorPronunciation[random.nextInt(SentenceData.PoorPronunciation.length)];
                    sb.append(containTension + "\n");
                } else if (pronunciation < 85) {
                    String containTension = SentenceData.InPronunciation[random.nextInt(SentenceData.InPronunciation.length)];
                    sb.append(containTension + "\n");
                }
                if (fluency < 60) {
                    String containTension = SentenceData.PoorFluent[random.nextInt(SentenceData.PoorFluent.length)];
                    sb.append(containTension + "\n");
                } else if (fluency < 85) {
                    String containTension = SentenceData.InFluent[random.nextInt(SentenceData.InFluent.length)];
                    sb.append(containTension + "\n");
                }
                if (integrity < 60) {
                    String containTension = SentenceData.PoorComplete[random.nextInt(SentenceData.PoorComplete.length)];
                    // The completeness tip is always last, so it is appended without a trailing
                    // newline.
                    sb.append(containTension);
                } else if (integrity < 85) {
                    String containTension = SentenceData.InComplete[random.nextInt(SentenceData.InComplete.length)];
                    sb.append(containTension);
                }
                tvProposalContent.setText(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置句子中单词的评分字体颜色
     * type "sent" 句子, "para" 段落
     */
    private void setColorfulResult(JSONObject jsonObject, String type) {
        // Clears the sentence view and appends the coloured text instead. If an exception is
        // thrown before the append, the view is left empty.
        LogUtil.e(result_content.length() + "长度===============");
        tvSenContent.setText("");
        try {
            // Sentence mode colours spans inside result_content, with each word's score read from
            // its scores.overall field. Paragraph mode colours each returned sentence string, with
            // the score read straight from the word's overall field.
            if ("sent".equals(type)) {//句子评测
                JSONArray details = jsonObject.getJSONArray("words");
                SpannableStringBuilder style = new SpannableStringBuilder(result_content);
                // sb joins the scored words with no separators. Its length before each append is
                // therefore a start position at or before that word's real position in the text,
                // so indexOf moves forward through repeated words.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < details.length(); i++) {
                    JSONObject ob = details.getJSONObject(i);
                    if (ob.has("scores")) {
                        JSONObject score = ob.getJSONObject("scores");
                        String word = ob.getString("word");
                        int wordScore = score.getInt("overall");
                        int index = 0;
                        if (i != 0) {
                            index = sb.length();
                        }
                        sb.append(word);
                        LogUtil.e(index + "------------");
                        if (wordScore < 60) {
                            if (result_content.indexOf(word, i) != -1) {
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF986A)), result_content.indexOf(word, index), result_content.indexOf(word, index) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        } else if (wordScore < 85) {
                            if (result_content.indexOf(word, i) != -1) {
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_dacfff)), result_content.indexOf(word, index), result_content.indexOf(word, index) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        } else {
                            if (result_content.indexOf(word, i) != -1) {
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2bd7a5)), result_content.indexOf(word, index), result_content.indexOf(word, index) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        }
                    }
                }
                tvSenContent.append(style);
            } else {//段落评测
                JSONArray sentences = jsonObject.getJSONArray("sentences");

                // Each sentence is coloured on its own and appended straight after the previous
                // one, so no separator is added between sentences.
                for (int i = 0; i < sentences.length(); i++) {
                    JSONObject senObject = sentences.getJSONObject(i);
                    String sentence = senObject.getString("sentence");
                    JSONArray details = senObject.getJSONArray("details");
                    SpannableStringBuilder style = new SpannableStringBuilder(sentence);
                    // offset moves past each matched word, so a repeated word maps to its next
                    // occurrence. In "to be or not to be", the second "to" is found at 13 instead
                    // of 0.
                    int offset = 0;
                    for (int j = 0; j < details.length(); j++) {
                        JSONObject ob = details.getJSONObject(j);
                        String word = ob.getString("word");
                        int wordScore = ob.getInt("overall");
                        if (wordScore < 60) {
                            if (sentence.indexOf(word, offset) != -1) {
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF986A)), sentence.indexOf(word, offset), sentence.indexOf(word, offset) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        } else if (wordScore < 85) {
                            if (sentence.indexOf(word, offset) != -1) {
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_dacfff)), sentence.indexOf(word, offset), sentence.indexOf(word, offset) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        } else {
                            if (sentence.indexOf(word, offset) != -1) {
                                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2bd7a5)), sentence.indexOf(word, offset), sentence.indexOf(word, offset) + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        }
                        // A word that is not found leaves offset unchanged, so later words are
                        // still searched from the last match.
                        if (sentence.indexOf(word, offset) != -1) {
                            offset = sentence.indexOf(word, offset) + word.length();
                        }

                    }
                    tvSenContent.append(style);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_collect,R.id.cl_me_voice, R.id.cl_ai_voice, R.id.title_backIcon, R.id.iv_follow_along,R.id.tv_collect,R.id.tv_follow_along})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.iv_collect://收藏
            case R.id.tv_collect:
                // Already-collected sentences are not sent again. The collection flow starts with
                // translateText, and postAddCollect then runs from its success callback.
                if (is_collection == 0){
                    translateText(optimize_content);
                }
                break;
            case R.id.cl_me_voice://播放我的录音
                if (user_audio_url == null || "".equals(user_audio_url)){
                    ToastUtil.showCenterShort(SentenceAnalysisActivity.this,"未发现音频地址~");
                }else {
                    // Resets the other voice icon and shows the animated icon on this one, so only
                    // one of them looks active. The completion callback in setPlayVoices restores
                    // the static icon.
                    ivAiVoice.setImageResource(R.mipmap.icon_ai_voice);
                    if(!isFinishing()) GlideLoadUtils.getInstance().glideLoadasGif(SentenceAnalysisActivity.this,R.mipmap.icon_aigif_voice,ivMeVoice,R.mipmap.icon_ai_voice);
                    setPlayVoices(0, user_audio_url,ivMeVoice);
                }
                break;
            case R.id.cl_ai_voice://播放AI
                if (microsoft_audio_url == null || "".equals(microsoft_audio_url)){
                    // With no audio URL, the reading is synthesized. A non-null synth_path means a
                    // synthesis is already running, so the tap is dropped.
                    if (synth_path != null) break;
                    GlideLoadUtils.getInstance().glideLoadasGif(this,R.mipmap.icon_aigif_voice,ivAiVoice,R.mipmap.icon_ai_voice);
                    // The timestamp in the file name gives every synthesis its own wav file.
                    String path = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
                    synth_path = path;
                    AudioConfig audioConfig = AudioConfig.fromWavFileOutput(path);
                    // Closes the previous synthesizer before replacing it with one that writes to
                    // the new file; onDestroy closes whichever instance is current.
                    if (synthesizer != null) synthesizer.close();
                    synthesizer = new SpeechSynthesizer(speechConfig, audioConfig);
                    // textToSpeech calls the blocking SpeakText, so it is posted through
                    // UiUtil.postThread; view updates come back through UiUtil.post.
                    UiUtil.postThread(new Runnable() {
                        @Override
                        public void run() {
                            textToSpeech(result_content, 0,ivAiVoice);
                        }
                    });
                }else {
                    // Once a synthesis has succeeded, microsoft_audio_url holds the wav path, so
                    // later taps reach this branch and replay the file without synthesizing again.
                    ivMeVoice.setImageResource(R.mipmap.icon_ai_voice);
                    if(!isFinishing()) GlideLoadUtils.getInstance().glideLoadasGif(this,R.mipmap.icon_aigif_voice,ivAiVoice,R.mipmap.icon_ai_voice);
                    setPlayVoices(0, microsoft_audio_url,ivAiVoice);
                }

                break;
            case R.id.iv_follow_along:
            case R.id.tv_follow_along:
                // The dialog gets the language id, the optimized sentence and the current
                // synthesizer, which may be the file-writing one if an AI reading was synthesized
                // first.
                UpReadingDialog upReadingDialog = new UpReadingDialog(SentenceAnalysisActivity.this, lug_id, optimize_content, "", synthesizer);
                upReadingDialog.setStyle(R.style.ActionSheetDialogStyle);
                upReadingDialog.setCanceledOnTouchOutside(false);
                upReadingDialog.showDialog(1);
                break;
        }
    }

    /**
     * 翻译文本后添加收藏
     */
    private void translateText(String sourceText) throws NullPointerException {
        // lug_id must hold a decimal integer, since parseInt sits outside any try. Ids 1 to 4
        // choose a fixed source language code; 0 and any other number keep "auto".
        int index = Integer.parseInt(lug_id);
        Source = "auto";
        switch (index) {
            case 0:
                Source = "auto";
                break;
            case 1:
                Source = "es";
                break;
            case 2:
                Source = "fr";
                break;
            case 3:
                Source = "ko";
                break;
            case 4:
                Source = "en";
                break;

        }
        Map<String, String> params = new HashMap<String, String>();
        BaseRequestBean bean = new BaseRequestBean();
        // Any exception while filling the bean is only printed, and the request is still sent with
        // the fields set up to that point.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.SourceText = sourceText;
            bean.Source = Source;
            bean.Target = Target;
        }catch (Exception e){
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // The whole bean is serialized with Gson, encrypted with AesEncryptionUtil, and sent as
        // the single form field encode_mcaesdata; postAddCollect packs its request the same way.
        String json = gson.toJson(bean);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClientAiten.request(SentenceAnalysisActivity.this, RetrofitClientAiten.createApi().postTranslateResult(params), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean bean) {
                // Only code "10000" with non-null data continues to saving. Failures and other
                // codes do nothing, so the icon stays uncollected and another tap tries again.
                if (bean.code.equals("10000")){
                    if (bean.data != null){
                        postAddCollect(bean.data.content);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Runs on the thread UiUtil.postThread uses and blocks in SpeakText. Each outcome clears
     * synth_path on the UI side so that a new tap can start another synthesis.
     */
    private void textToSpeech(String text, int position,ImageView ivAiVoice) {
        try {
            // Symbols, brackets and quote marks, including full-width ones, are turned into spaces
            // before the text is spoken.
            text = text.replace("*",  " ");
            text = text.replace("/", " ");
            text = text.replace("[", " ");
            text = text.replace("]", " ");
            text = text.replace("|", " ");
            text = text.replace("_", " ");
            text = text.replace("-", " ");
            text = text.replace("\"", " ");
            text = text.replace("'", " ");
            text = text.replace("“", " ");
            text = text.replace("【", " ");
            text = text.replace("】", " ");
            text = text.replace("”", " ");
            SpeechSynthesisResult intent_result = synthesizer.SpeakText(text);
            // On success, the file path moves from synth_path into microsoft_audio_url so that
            // later taps replay the file, and then the file is played.
            if (intent_result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        microsoft_audio_url = synth_path;
                        synth_path = null;
                        setPlayVoices(0, microsoft_audio_url, ivAiVoice);
                    }
                });
                LogUtil.e(microsoft_audio_url + "=================112");
            } else if (intent_result.getReason() == ResultReason.Canceled) {
                SpeechSynthesisCancellationDetails cancellation = SpeechSynthesisCancellationDetails.fromResult(intent_result);
                String message = "Error synthesizing. Error detail: " +
                        System.lineSeparator() + cancellation.toString() +
                        System.lineSeparator() + "Did you update the subscription info?";
                LogUtil.e("错误信息" + message);
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        synth_path = null;
                        ivAiVoice.setImageResource(R.mipmap.icon_ai_voice);
                    }
                });

            }

            // Releases the result object once its outcome has been handled.
            intent_result.close();
        } catch (Exception ex) {
            LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
            UiUtil.post(new Runnable() {
                @Override
                public void run() {
                    synth_path = null;
                    ivAiVoice.setImageResource(R.mipmap.icon_ai_voice);
                }
            });
        }
    }

    //添加转写收藏
    private void postAddCollect(String sentence_cn) {
        // Saves the translated text as sentence_cn and the optimized sentence as sentence_en under
        // the current language id.
        Map<String, String> params = new HashMap<String, String>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            bean.lang_id = lug_id;
            bean.sentence_cn = sentence_cn;
            bean.sentence_en = optimize_content;
        }catch (Exception e){
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientAi.request(SentenceAnalysisActivity.this, RetrofitClientAi.createApi().getAddCollect(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // On code "10000", is_collection becomes 1, which makes onViewClicked skip later
                // collect taps, and the icon switches to collected.
                if (bean.getCode().equals("10000")){
                    is_collection = 1;
                    ivCollect.setImageResource(R.mipmap.icon_ai_collection);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "=======");
            }
        });
    }


    /**
     * 播放录音
     */
    private void setPlayVoices(int state, String path,ImageView ivPay){
        // Plays the path through the shared SMediaPlayerManger instance and passes 0 for the state
        // whatever value the caller gave.
        LogUtil.e("播放录音===========");
        is_play = 1;
        SMediaPlayerManger.getInstance().playMusic(0, path, new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int mMediaState) {
                // The completion callback may run after the activity has gone, so resetting the
                // icon is wrapped in a try.
                try {
                    is_play = 0;
                    ivPay.setImageResource(R.mipmap.icon_ai_voice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any speech in progress and closes the current synthesizer, then releases the
        // shared media player so playback does not outlive the screen.
        super.onDestroy();
        if (synthesizer != null) {
            synthesizer.StopSpeakingAsync();
            synthesizer.close();
        }
        SMediaPlayerManger.getInstance().releaseMediaPlayer();
    }
}

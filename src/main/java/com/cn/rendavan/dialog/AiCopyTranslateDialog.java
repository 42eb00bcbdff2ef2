/*
 * Shows a non-cancelable dialog with a source text, fetches its translation from a server and can
 * speak the source text aloud. The constructor stores the text, a language index and a shared
 * synthesizer, then initUI builds the view and starts translateText. translateText sends an
 * encrypted request, and on success setTranslateContent shows the result and reveals the voice
 * button. The first tap on that button synthesizes en_content on a background thread into a WAV
 * file whose path is cached in microsoft_audio_url, and later taps replay that file. dismiss
 * deletes the cached file and releases the shared media player.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.StreamProcessResultBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAiten;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SMediaPlayerManger;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import java.util.HashMap;
import java.util.Map;

/**
 * 文档翻译的 dialog
 */
public class AiCopyTranslateDialog extends BaseDialog {
    Context context;
    TextView edit_ai_content;
    RelativeLayout rlView;
    View view;
    ImageView iv_ai_voice;
    /**
     * en_content is the text that is shown, sent for translation and spoken.
     */
    String en_content;//原文
    private String translate_content = "";//转化的文字
    private ConstraintLayout cl_ai_voice;
    private SpeechSynthesizer synthesizer;
    /**
     * Path of the cached WAV file; null or empty means nothing has been synthesized yet.
     */
    private String microsoft_audio_url;
    /**
     * Volatile because textToSpeech clears it on a background thread while the click listener
     * reads and sets it on the UI thread.
     */
    private volatile boolean isSynthesizing = false;
    /**
     * Target stays fixed as "zh", while Source is overwritten from lag_id in translateText.
     */
    private String Target="zh";
    private String Source="auto";
    private String content;
    private String lag_id;
    TextView tv_ai_content;


    /**
     * This constructor does not call initUI, so no content view is built or request sent.
     */
    public AiCopyTranslateDialog(Context context) {
        super(context);
    }


    /**
     * initUI runs inside the constructor, so the translation request starts as soon as the dialog
     * is created. Because the dialog is not cancelable, it only closes through the iv_dismess
     * button or a dismiss call.
     */
    public AiCopyTranslateDialog(Context context, String content,String lag_id, SpeechSynthesizer synthesizer) {
        super(context);
        this.context = context;
        this.en_content = content;
        this.lag_id=lag_id;
        this.synthesizer=synthesizer;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    AiCopyTranslateDialog.setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(AiCopyTranslateDialog.setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is overwritten with the full screen width, replacing the MATCH_PARENT value.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_ai_copy_translate, null, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tv_ai_content = view.findViewById(R.id.tv_ai_content);
        rlView = view.findViewById(R.id.rlview);
        edit_ai_content = view.findViewById(R.id.edit_ai_content);
        iv_ai_voice = view.findViewById(R.id.iv_ai_voice);
        edit_ai_content.setText(en_content);
        cl_ai_voice = view.findViewById(R.id.cl_ai_voice);
        view.findViewById(R.id.iv_dismess).setOnClickListener(view -> {
            dismiss();
        });
        cl_ai_voice.setOnClickListener(view -> {
            // An empty or null source text shows a toast and does nothing else.
            if (en_content == null || "".equals(en_content)) {
                ToastUtil.showCenterShort(context, "未发现翻译内容~");
            } else {
                // With no cached file, audio is synthesized; otherwise the saved WAV is replayed.
                if (microsoft_audio_url == null || "".equals(microsoft_audio_url)) {
                    // Guards against repeated taps. The flag is set on the UI thread before the
                    // work is posted, so a second tap made during synthesis returns here.
                    if (isSynthesizing) {
                        return;
                    }
                    isSynthesizing = true;
                    // Shows the animated icon while working; textToSpeech or showSpeechError
                    // restores the static icon.
                    GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voice, iv_ai_voice, R.mipmap.icon_ai_voice);
                    UiUtil.postThread(new Runnable() {
                        @Override
                        public void run() {
                            textToSpeech(en_content, 0);
                        }
                    });
                } else {
                    setPlayVoices(0, microsoft_audio_url);
                }
            }
        });
        //转化翻译内容
        translateText(en_content, 0);
        // The view is attached with the screen-wide params built at the top of this method.
        addContentView(view, params);
    }

    /**
     * 转化内容为 语音
     *
     * @param textToSynthesize
     */
    final void textToSpeech(final String textToSynthesize, int position) {
        // Runs on a background thread, because SpeakText blocks until synthesis ends. Each listed
        // symbol is replaced with a space before synthesis. The position argument is not read.
        try {
            //去掉特殊符号
            String cleanedText = textToSynthesize.replace("*", " ")
                    .replace("/", " ")
                    .replace("[", " ")
                    .replace("]", " ").replace("|", " ").replace("_", " ")
                    .replace("-", " ").replace("\"", " ").replace("'", " ")
                    .replace("“", " ").replace("【", " ").replace("】", " ").replace("”", " ");
            SpeechSynthesisResult result = synthesizer.SpeakText(cleanedText);
            // On completion, the icon reset is posted to the UI thread and the audio is saved to a
            // file named from the current milliseconds plus "recorder.wav", such as
            // "123recorder.wav". Its path is then cached, so later taps replay it.
            if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                    }
                });
                //保存缓存
                AudioDataStream stream = AudioDataStream.fromResult(result);
                String audio_url = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
                // The finally block closes the stream even if writing the file throws.
                try {
                    stream.saveToWavFile(audio_url);
                } finally {
                    stream.close();
                }
                microsoft_audio_url = audio_url;
                LogUtil.e(microsoft_audio_url + "=================112");
            } else if (result.getReason() == ResultReason.Canceled) {
                showSpeechError();
            }

            result.close();
        } catch (Exception ex) {
            LogUtil.e("SpeechSDKDemo", "unexpected " + ex.getMessage());
            showSpeechError();
        } finally {
            // Clears the flag on every path, including exceptions, so the voice button can start
            // synthesis again.
            isSynthesizing = false;
        }
    }

    /**
     * Posts to the UI thread because it is called from textToSpeech's background thread.
     */
    private void showSpeechError() {
        UiUtil.post(new Runnable() {
            @Override
            public void run() {
                iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                ToastUtil.showCenterShort(context, "语音合成失败，请稍后重试~");
            }
        });
    }

    /**
     * Plays through the shared SMediaPlayerManger with position 0; the completion callback
     * restores the static icon, catching any exception from the view.
     */
    private void setPlayVoices(final int adapterPosition, String microsoft_audio_url) {
        LogUtil.e("播放缓存录音===========");
        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voice, iv_ai_voice, R.mipmap.icon_ai_voice);
        SMediaPlayerManger.getInstance().playMusic(0, microsoft_audio_url, new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int pos) {
                try {
                    iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 翻译文档
     */
    private void translateText(String content, int position) throws NullPointerException {
        this.content = content;
        // lag_id must be a decimal integer string, or parseInt throws NumberFormatException and no
        // request is sent.
        int index = Integer.parseInt(lag_id);
        Source = "auto";
        // Maps the index to a source language code; for example, "2" gives "fr". Any index outside
        // 0 to 4 keeps "auto".
        switch (index) {
            case 0:
                Source="auto";
                break;
            case 1:
                Source="es";
                break;
            case 2:
                Source="fr";
                break;
            case 3:
                Source="ko";
                break;
            case 4:
                Source="en";
                break;
            default:
        }
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // If any lookup here throws, the trace is printed and the fields not yet set keep their
        // defaults, but the request is still sent.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            baseRequestBean.SourceText = content;
            baseRequestBean.Source = Source;
            baseRequestBean.Target = Target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String substring = gson.toJson(baseRequestBean);
        // The bean is serialized to JSON and AES-encrypted, then sent as the single form field
        // encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(substring, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientAiten.request(context, RetrofitClientAiten.createApi().postTranslateResult(map), new IResponseListener<StreamProcessResultBean>() {
            @Override
            public void onSuccess(StreamProcessResultBean response) {
                // Only code "10000" with non-null data updates the view; any other code leaves the
                // dialog unchanged with no message.
                if (response.code.equals("10000")) {
                    if (response.data == null) {

                    } else {
                        setTranslateContent(response.data, position);
                    }
                }

            }

            @Override
            public void onFail(OkHttpException failMsg) {
                ToastUtil.showCenterShort(context, "翻译出错，请联系助教~");
            }
        });
    }

    /**
     * 设置翻译的内容
     *
     * @param data
     * @param position
     */
    private void setTranslateContent(StreamProcessResultBean.DataBean data, int position) {
        // The voice button is revealed only after a translation arrives. Resetting the cached path
        // to "" makes the next tap synthesize again, and it still speaks en_content.
        cl_ai_voice.setVisibility(View.VISIBLE);
        microsoft_audio_url = "";
        translate_content = data.content;
        tv_ai_content.setText(translate_content);
    }


    @Override
    public void dismiss() {
        // Closes the window first, then deletes any cached WAV file and releases the shared
        // player, which stops playback started from this dialog.
        super.dismiss();
        if (microsoft_audio_url != null && !"".equals(microsoft_audio_url)) {
            //删除缓存的语音文件
            DataBaseUtil.deleteFile(microsoft_audio_url);
        }
        SMediaPlayerManger.getInstance().releaseMediaPlayer();
    }

    /**
     * Callback type stored through setCommunityContentRepost; it receives a single string.
     */
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String string);
    }
}

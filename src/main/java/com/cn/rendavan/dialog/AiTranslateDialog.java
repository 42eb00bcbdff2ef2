/*
 * Lets the user type text, translate it through a server call, and then read it along, hear it
 * spoken or forward it. A tap on translate runs translateText, and its success callback calls
 * setTranslateContent, which stores translate_content, shows it and reveals the two voice buttons.
 * The AI voice button hands textToSpeech to UiUtil.postThread, which saves the spoken audio as a
 * wav file and caches its path in microsoft_audio_url. Later taps replay that file through the
 * shared SMediaPlayerManger. A new translation or dismiss deletes the cached file, and
 * isSynthesizing blocks overlapping synthesis.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import java.util.HashMap;
import java.util.Map;

public class AiTranslateDialog extends BaseDialog {
    EditText edit_ai_content;
    ImageView iv_ai_voice;
    View view;
    RelativeLayout rlView;
    TextView tv_ai_content,tv_translate,tv_send;
    setCommunityContentRepost setCommunityContentRepost;
    Context context;
    /**
     * Last translated text from the server; the read-along, AI voice and send buttons refuse to
     * act while it is null or empty.
     */
    String translate_content="";
    private String lag_id;
    private ConstraintLayout cl_me_voice,cl_ai_voice;
    private String Target = "zh";
    private String Source = "auto";
    /**
     * Path of the wav file synthesized for the current translate_content; null or empty means
     * nothing is cached, so the AI voice button synthesizes instead of replaying.
     */
    private String microsoft_audio_url;
    /**
     * Set in the click handler before synthesis is posted and cleared in textToSpeech's finally
     * block, so taps during a running synthesis are ignored; volatile because it is cleared on the
     * thread that runs textToSpeech.
     */
    private volatile boolean isSynthesizing = false;
    /**
     * Text most recently submitted for translation, used to refuse resending the same input; it is
     * set when the request is made, not when it succeeds.
     */
    private String content;

    /**
     * Builds no views and leaves context, lag_id and synthesizer unset; only the three-argument
     * constructor calls initUI.
     */
    public AiTranslateDialog(Context context) {
        super(context);
    }

    /**
     * lag_id must hold an integer string because translateText parses it. Cancel and outside
     * touches are disabled, so the close icon or send is the way out.
     */
    public AiTranslateDialog(Context context, String lag_id, SpeechSynthesizer synthesizer) {
        super(context);
        this.context = context;
        this.lag_id = lag_id;
        this.synthesizer=synthesizer;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    /**
     * Supplied by the caller and used for every synthesis here; this class never closes it.
     */
    private SpeechSynthesizer synthesizer; //机器人合成

    public void setCommunityContentRepost(setCommunityContentRepost onCommunityContentRepost) {
        this.setCommunityContentRepost = onCommunityContentRepost;
    }
    /**
     * Receives translate_content when send is tapped; it is called without a null check, so it
     * must be set before send is used.
     */
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String content);

    }

    private void initUI() {
        // Width is forced to the screen width from the application's formatter, and height wraps
        // the content.
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // Dark and light modes inflate separate layouts, and both must contain every id looked up
        // below.
        if (SpUtil.isDarkModeUi()){
            view = getLayoutInflater().inflate(R.layout.dialog_ai_translate, null, false);
        }else {
            view= getLayoutInflater().inflate(R.layout.dialog_ai_translatel, null, false);
        }
        // Resize mode shrinks the window so the input stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tv_ai_content= view.findViewById(R.id.tv_ai_content);
        rlView= view.findViewById(R.id.rlview);

        tv_send= view.findViewById(R.id.tv_send);
        tv_translate= view.findViewById(R.id.tv_translate);
        edit_ai_content= view.findViewById(R.id.edit_ai_content);
        iv_ai_voice= view.findViewById(R.id.iv_ai_voice);
        cl_me_voice= view.findViewById(R.id.cl_me_voice);
        cl_ai_voice= view.findViewById(R.id.cl_ai_voice);

        ImageView iv_dismess= view.findViewById(R.id.iv_dismess);
        iv_dismess.setOnClickListener(view -> dismiss());
        cl_me_voice.setOnClickListener(view -> {
            if (translate_content==null||"".equals(translate_content)){
                ToastUtil.showCenterShort(context,"未发现翻译内容，请先翻译~");
            }else {
                // Passes the translation and any cached audio path, which may be empty, to the
                // read-along dialog; direction 1 is BaseDialog.BOTTOM.
                UpReadingDialog upReadingDialog= new UpReadingDialog(context, lag_id, translate_content,microsoft_audio_url,synthesizer);
                upReadingDialog.setStyle(R.style.ActionSheetDialogStyle);
                upReadingDialog.setCanceledOnTouchOutside(false);
                upReadingDialog.showDialog(1);
            }

        });
        cl_ai_voice.setOnClickListener(view -> {
            if (translate_content==null||"".equals(translate_content)){
                ToastUtil.showCenterShort(context,"未发现翻译内容~");
            }else {
                // With no cached file the icon animates and synthesis is posted; otherwise the
                // cached file replays. Synthesis only saves the file, so hearing it takes another
                // tap.
                if (microsoft_audio_url==null||"".equals(microsoft_audio_url)){
                    if (isSynthesizing) {
                        return;
                    }
                    isSynthesizing = true;
                    if (SpUtil.isDarkModeUi()){
                        GlideLoadUtils.getInstance().glideLoadasGif(context,R.mipmap.icon_aigif_voice,iv_ai_voice,R.mipmap.icon_ai_voice);
                    }else {
                        GlideLoadUtils.getInstance().glideLoadasGif(context,R.mipmap.icon_aigif_voices_light,iv_ai_voice,R.mipmap.icon_ai_voices_light);
                    }
                    UiUtil.postThread(new Runnable() {
                        @Override
                        public void run() {
                            textToSpeech(translate_content,0); //为翻译内容生成语音
                        }
                    });
                }else {
                    setPlayVoices(0, microsoft_audio_url);
                }
            }

        });

        tv_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input gets a prompt, and text equal to the last submitted text is refused,
                // so the input must change before translating again.
                if (edit_ai_content.getText().toString()==null|| "".equals(edit_ai_content.getText().toString())){
                    ToastUtil.showCenterShort(context,"请输入翻译内容~");
                }else {
                    if (content!=null&&!"".equals(content)&&content.equals(edit_ai_content.getText().toString())){
                        ToastUtil.showCenterShort(context,"请重新输入翻译内容~");
                    }else {
                        translateText(edit_ai_content.getText().toString(), 0);
                    }
                }

            }
        });

        tv_send.setOnClickListener(view -> {
            if (translate_content==null||"".equals(translate_content)){
                ToastUtil.showCenterShort(context,"未发现翻译内容，请先翻译~");
            }else {
                // Forwards the translation and closes the dialog, and dismiss also deletes any
                // cached audio.
                setCommunityContentRepost.setOnCommunityContentRepost(translate_content);
                dismiss();
            }

        });

        this.addContentView(view, params);
    }


    /**
     * 发音
     */
    final void textToSpeech(String AnswerMsg, int adapterPosition) {
        // Markup and quote characters become spaces before synthesis; for example "a-b*[c]" turns
        // into "a b  c ".
        try {
            //correct Text
            AnswerMsg = AnswerMsg.replace("*", " ");
            AnswerMsg = AnswerMsg.replace("/", " ");
            AnswerMsg = AnswerMsg.replace("[", " ");
            AnswerMsg = AnswerMsg.replace("]", " ");
            AnswerMsg = AnswerMsg.replace("|", " ");
            AnswerMsg = AnswerMsg.replace("_", " ");
            AnswerMsg = AnswerMsg.replace("-", " ");
            AnswerMsg = AnswerMsg.replace("\"", " ");
            AnswerMsg = AnswerMsg.replace("'", " ");
            AnswerMsg = AnswerMsg.replace("“", " ");
            AnswerMsg = AnswerMsg.replace("【", " ");
            AnswerMsg = AnswerMsg.replace("】", " ");
            AnswerMsg = AnswerMsg.replace("”", " ");
            // SpeakText returns once synthesis ends, with a reason that tells completed audio from
            // a canceled request.
            SpeechSynthesisResult result = synthesizer.SpeakText(AnswerMsg);  //合成
            try {
            // The icon reset is posted through UiUtil.post because this code runs on the thread
            // from UiUtil.postThread.
            if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
                UiUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (SpUtil.isDarkModeUi()){
                            iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                        }else {
                            iv_ai_voice.setImageResource(R.mipmap.icon_ai_voices_light);
                        }
                    }
                });



                // The audio goes to a file named with the current time in milliseconds plus
                // recorder.wav, and the stream is closed even if the write throws.
                AudioDataStream stream = AudioDataStream.fromResult(result);
                String audio_url = FileUtils.getDownloadFile(System.currentTimeMillis() + "recorder.wav");
                try {
                    stream.saveToWavFile(audio_url);
                } finally {
                    stream.close();
                }
                // The path is cached only after the save succeeds, so a failed save leaves the
                // cache empty and the next tap synthesizes again.
                microsoft_audio_url = audio_url;
                LogUtil.e(microsoft_audio_url+"=================112");


            } else if (result.getReason() == ResultReason.Canceled) { //合成出错
                onSpeechFailed();
            }
            } finally {
                // The result is closed whatever its reason.
                result.close();
            }
        } catch (Exception e) {
            LogUtil.e("SpeechSDKDemo", "unexpected " + e.getMessage());
            onSpeechFailed();
        } finally {
            // Cleared after success, cancel or exception, so the AI voice button accepts taps
            // again.
            isSynthesizing = false;
        }
    }



    /**
     * Restores the static icon and shows a failure toast, posted through UiUtil.post since it is
     * called from the synthesis path.
     */
    private void onSpeechFailed() {
        UiUtil.post(new Runnable() {
            @Override
            public void run() {
                if (SpUtil.isDarkModeUi()){
                    iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                }else {
                    iv_ai_voice.setImageResource(R.mipmap.icon_ai_voices_light);
                }
                ToastUtil.showCenterShort(context,"语音合成失败，请重试~");
            }
        });
    }

    /**
     * Animates the voice icon while the file plays, then restores the static icon in the
     * completion callback; index 0 is always passed to the player.
     */
    private void setPlayVoices(final int i, final String voice_path) {
        LogUtil.e("播放缓存录音===========");
        if (SpUtil.isDarkModeUi()){
            GlideLoadUtils.getInstance().glideLoadasGif(context,R.mipmap.icon_aigif_voice,iv_ai_voice,R.mipmap.icon_ai_voice);
        }else {
            GlideLoadUtils.getInstance().glideLoadasGif(context,R.mipmap.icon_aigif_voices_light,iv_ai_voice,R.mipmap.icon_ai_voices_light);
        }
        SMediaPlayerManger.getInstance().playMusic(0, voice_path, new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int index) {
                try {
                    if (SpUtil.isDarkModeUi()){
                        iv_ai_voice.setImageResource(R.mipmap.icon_ai_voice);
                    }else {
                        iv_ai_voice.setImageResource(R.mipmap.icon_ai_voices_light);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * lag_id maps 0 to auto, 1 to es, 2 to fr, 3 to ko and 4 to en. Any other number leaves auto,
     * and a non-numeric lag_id makes parseInt throw NumberFormatException.
     */
    private void translateText(String toString, int position) throws NullPointerException {
        content=toString;
        Source = "auto";
        switch (Integer.parseInt(lag_id)) {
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

        // The request bean becomes JSON, is AES-encrypted, and is sent as the single form field
        // encode_mcaesdata.
        Map<String, String> mStringStringMap = new HashMap<String, String>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();

        // If reading the sign code or user credentials throws, the trace is printed and the
        // request still goes out with the fields set so far.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key= User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token= User.getToken(RendaVanApplication.getContext());
            baseRequestBean.SourceText = toString;
            baseRequestBean.Source = Target;
            baseRequestBean.Target = Source;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Gson mGson = new Gson();
        String wid = mGson.toJson(baseRequestBean); //转化成Json字串
        //进行AES加密
        mStringStringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClientAiten.request(context, RetrofitClientAiten.createApi().postTranslateResult(mStringStringMap),
                new IResponseListener<StreamProcessResultBean>() {
                    @Override
                    public void onSuccess(StreamProcessResultBean postDic) {
                        // Only code "10000" with non-null data updates the view; other codes pass
                        // silently, while network failures show a toast.
                        if (postDic.code.equals("10000")) {
                            if (postDic.data != null) {

                                setTranslateContent(postDic.data,position);

                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failMsg) { //翻译
                        ToastUtil.showCenterShort(context,"翻译出错，请联系助教~");
                    }
                });
    }

    /**
     * Shows both voice buttons, deletes the previous translation's audio file and clears its path,
     * so the next AI voice tap synthesizes the new text.
     */
    private void setTranslateContent(StreamProcessResultBean.DataBean data, int i) {
        cl_me_voice.setVisibility(View.VISIBLE);
        cl_ai_voice.setVisibility(View.VISIBLE);
        if (microsoft_audio_url!=null&&!"".equals(microsoft_audio_url)){
            DataBaseUtil.deleteFile(microsoft_audio_url);// 删除物理目录里面的音频
        }
        microsoft_audio_url="";
        translate_content=data.content; //翻译内容
        tv_ai_content.setText(translate_content);

    }



    /**
     * Deletes the cached audio file, if any, and releases the shared media player after the window
     * closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (microsoft_audio_url==null||"".equals(microsoft_audio_url)){

        }else {
            DataBaseUtil.deleteFile(microsoft_audio_url);// 删除物理目录里面的音频
        }

        SMediaPlayerManger.getInstance().releaseMediaPlayer();
    }
}

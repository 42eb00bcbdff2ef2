/*
 * Shows a passage, translates it with the Youdao online translator and displays the first
 * translation with a button that plays its spoken audio. The constructor stores the text and a
 * language id. onCreate binds the views and calls initdata, which shows the source text and then
 * starts query. query picks the source language, shows a loading dialog and starts the lookup; the
 * listener posts its work through the handler so views change on the thread that built the dialog.
 * Dismissing the dialog releases the shared media player.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.SMediaPlayerManger;
import com.cn.rendavan.vo.TranslateData;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.List;

public class FanYiDialog extends AlertDialog {
    /**
     * Created during construction, so it is bound to the looper of the thread that constructs the
     * dialog; translator callbacks post through it before touching views or the loading dialog.
     */
    Handler handler = new Handler();

    Context context;

    private SMediaPlayerManger mPlayerManger;

    private String content;
    /**
     * Numeric language id held as a string; query parses it to choose the source language.
     */
    private String lugid;

    ImageView mBoFang;

    TextView fanyi;
    TextView yuanwen;
    Translator translator;
    private LoadDialog mDialog;
    /**
     * Target language name that query looks up with LanguageUtils.getLangByName.
     */
    String to = "中文";

    private String mZhanTing = "0";

    public FanYiDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public FanYiDialog(Context context, String content, String lugid, int theme) {
        super(context, theme);
        this.context = context;
        this.lugid = lugid;
        this.content = content;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Calls releaseMediaPlayer on the shared player on every dismiss; mPlayerManger is only
        // assigned in onCreate.
        mPlayerManger.releaseMediaPlayer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fanyi_layout);
        fanyi = findViewById(R.id.fanyi);
        yuanwen = findViewById(R.id.yuanwen);
        mBoFang = findViewById(R.id.fayin);
        // Loading dialog shown for the length of the lookup and closed by both the result and the
        // error callback.
        mDialog = new LoadDialog(context, R.style.DialogTheme);
        mPlayerManger = SMediaPlayerManger.getInstance();
        // Underscores are stripped before display and translation, e.g. "to_be" becomes "tobe".
        String subcontent = content.replaceAll("_", "");
        initdata(subcontent);
    }

    private void query(final String content) throws NullPointerException {
        mDialog.show();
        // lugid must be a decimal integer string; null or non-numeric text makes parseInt throw
        // NumberFormatException.
        int ides = Integer.parseInt(lugid);
        // 根据语种编号设置源语言
        String form = "自动";
        // Ids 1 to 6 map to Spanish, Japanese, Korean, French, German and English; any other id
        // keeps the auto-detect name "自动".
        switch (ides) {
            case 1:
                form = "西班牙文";
                break;
            case 2:
                form = "日文";
                break;
            case 3:
                form = "韩文";
                break;
            case 4:
                form = "法文";
                break;
            case 5:
                form = "德文";
                break;
            case 6:
                form = "英文";
                break;
        }


        Language langFrom = LanguageUtils.getLangByName(form);
        // 设置翻译的目标语言
        Language langTo = LanguageUtils.getLangByName(to);

        // Requests MP3 speech output with the UK male voice and sets a 3000 ms timeout.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(langFrom)
                .to(langTo)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000).build();
        final long start = System.currentTimeMillis();
        // 设置翻译实例

        translator = Translator.getInstance(tps);
        // The single-result onResult handles this lookup; "requestId" is a fixed tag handed back
        // as requestTag.
        translator.lookup(content, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestTag) {
                // 通过result.getTranslations()获取翻译结果
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final TranslateData td = new TranslateData(System.currentTimeMillis(), result);
                        // The loading dialog closes before the views are filled in.
                        mDialog.dismiss();
                        long end = System.currentTimeMillis();
                        String tra = "";
                        for (int i = 0; i < result.getTranslations().size(); i++) {
                            tra += result.getTranslations().get(i) + "\n";
                        }
                        long theTime = end - start;
                        // Only the first translation is shown; get(0) needs at least one entry,
                        // and an empty list throws IndexOutOfBoundsException.
                        fanyi.setText("翻译:" + result.getTranslations().get(0));
                        SpannableStringBuilder ssb = new SpannableStringBuilder(fanyi.getText().toString().replaceAll("-", " ").trim());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
                        // Span 0 to 3 colours only the label black: in "翻译:hello" indexes 0 to 2
                        // cover "翻译:". Replacing hyphens and trimming leave that prefix in place.
                        ssb.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fanyi.setText(ssb);
                        // The play listener is attached only once a result arrives, so the button
                        // has no click handler from this class before then.
                        mBoFang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mZhanTing.equals("0")) {
                                    // An empty speak URL means there is no audio, so a toast is
                                    // shown instead of playback.
                                    if (result.getSpeakUrl().isEmpty()) {
                                        Toast.makeText(context, "该题目无音频导读", Toast.LENGTH_SHORT).show();
                                    } else {
                                        mZhanTing = "1";
                                        try {
                                            // Shows the yinpingfanyi drawable on the button while
                                            // audio plays; both callbacks return false so Glide
                                            // carries on with its default handling.
                                            Glide.with(context).load(R.drawable.yinpingfanyi).listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    return false;
                                                }
                                            }).into(mBoFang);
                                            // Plays the speak URL; when playback completes, the
                                            // button image switches to yinpinfanyi2.
                                            mPlayerManger.playMusic(0, result.getSpeakUrl(), new SMediaPlayerManger.PlayMusicCompleteListener() {
                                                @Override
                                                public void playMusicComplete(int id) {
                                                    try {
                                                        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.yinpinfanyi2, mBoFang, R.drawable.yinpinfanyi2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                mZhanTing = "0";
                            }
                        });

                    }
                });
            }

            @Override
            public void onResult(List<Translate> results, List<String> input, List<TranslateErrorCode> errors, String method) {
            }

            @Override
            public void onError(TranslateErrorCode error, String input) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the loading dialog closes; the translation view stays
                        // unchanged and no message is shown.
                        mDialog.dismiss();
                    }
                });
            }
        });

    }

    public void initdata(String content) {
        yuanwen.setText("原文:" + content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(yuanwen.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
        // As with the translation, span 0 to 3 colours just the three-character label "原文:" black.
        ssb.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yuanwen.setText(ssb);

        // The lookup starts only after the source text is on screen.
        query(content);
    }


}

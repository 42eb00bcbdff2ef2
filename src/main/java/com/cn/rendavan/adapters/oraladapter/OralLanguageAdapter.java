/*
 * Binds a chat-style list of spoken-language practice turns, where each OralLanguageBean becomes
 * either an AI reply row (type 1) or a user row (type 2) with a pronunciation score and grammar
 * feedback. Settings pushed in through setDouble and the setAiAvar overloads (avatar, text size,
 * listen mode, voice synthesizer and language id) are read only inside convert, so they take
 * effect on the next bind of each row. Rows whose content is still empty show a thinking label,
 * animated by one shared runnable on a lazily created main-thread handler. Selecting text in
 * either row kind fills the shared selectText field, and the selection menu then passes it to
 * translate, which opens a translation dialog or copies it to the clipboard.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.TiaoZiUtil;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.AiCopyTranslateDialog;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.views.SelectTextHelper;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import java.util.List;

public class OralLanguageAdapter extends BaseMultiItemQuickAdapter<OralLanguageBean, BaseViewHolder> {
    /**
     * Handed unchanged to AiCopyTranslateDialog when a selection is translated; it stays null
     * unless the five-argument setAiAvar has been called.
     */
    SpeechSynthesizer synthesizer;

    private Context context;
    /**
     * Compared with 2 in user rows: 2 hides the grammar and correction controls and labels the
     * score link as details, while any other value, including the default 0, shows them.
     */
    private int is_double;
    /**
     * Text size key matched in convert against 标准, 中 and 大; any other string leaves the row's text
     * sizes as they already are, including sizes left on a recycled view.
     */
    private String word_size = "标准";
    /**
     * Only the exact string "1" counts as on; for speaking AI rows it picks the blurred full text
     * instead of TiaoZiUtil.
     */
    private String listen_open = "1";

    public void setDouble(int i) {
        is_double = i;
    }
    /**
     * Avatar passed to GlideUtil.showHead for each AI row.
     */
    private String avar;

    /**
     * Updates avatar and display settings but leaves synthesizer and lagid untouched, so a later
     * translation dialog uses whatever the five-argument overload last stored.
     */
    public void setAiAvar(String avar, String word_size, String listen_open) {
        this.avar = avar;
        this.word_size = word_size;
        this.listen_open = listen_open;
    }
    /**
     * Language id handed to AiCopyTranslateDialog together with the synthesizer.
     */
    private String lagid;

    /**
     * The only setter that stores the synthesizer and lagid, so translation needs this overload to
     * have been called first.
     */
    public void setAiAvar(SpeechSynthesizer newSynthesizer, String avar, String lagid, String word_size, String listen_open) {
        this.synthesizer=newSynthesizer;
        this.lagid = lagid;
        this.avar = avar;
        this.word_size = word_size;
        this.listen_open = listen_open;
    }

    /**
     * Registers the two row layouts: item type 1 uses the AI layout and type 2 the user layout;
     * convert binds only these two types and leaves a row of any other type untouched.
     */
    public OralLanguageAdapter(Context context, List<OralLanguageBean> data) {
        super(data);
        addItemType(1, R.layout.item_oral_language_ai_view);
        addItemType(2, R.layout.item_oral_language_view);
        this.context = context;
    }

    /**
     * Label the dot runnable writes to; it is reassigned on each bind of a pending row, so only
     * the most recently bound pending row animates.
     */
    private TextView tvLoading;
    // Cycles the "thinking" dots on the current loading label every 200 ms
    private Runnable mDotAnimRunable = new Runnable() {
        // Next dot suffix, cycling . then .. then ... then empty; each run shows the current value
        // and then advances, e.g. the first run shows 思考中. and stores .. for the next.
        private String dotStr = ".";

        @Override
        public void run() {
            // The screen is gone: the dots stop, so nothing keeps the adapter and its views.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            tvLoading.setText("思考中" + dotStr);
            // Re-posts itself before advancing the suffix, so the loop ends only through
            // removeCallbacks in convert or the destroyed-activity check above.
            mHandler.postDelayed(this, 200);

            // Chosen by length: 0 restarts at one dot, 1 and 2 add a dot, and 3 clears to empty.
            if (dotStr.length() == 0) {
                dotStr = ".";
            } else if (dotStr.length() == 1) {
                dotStr = "..";
            } else if (dotStr.length() == 2) {
                dotStr = "...";
            } else {
                dotStr = "";
            }
        }
    };
    /**
     * Main-looper handler created on the first pending row and shared by both row types; it is
     * null until then, which is why the stop branches check it before use.
     */
    private Handler mHandler;

    @Override
    protected void convert(BaseViewHolder helper, OralLanguageBean item) {
        // Registers the children whose taps go to the adapter's item-child click callback; one id
        // list serves both row layouts.
        helper.addOnClickListener(R.id.tv_follow_along, R.id.iv_follow_along, R.id.iv_translate, R.id.iv_user_translate, R.id.iv_ai_voices, R.id.cl_ai_score, R.id.iv_voices, R.id.iv_error_correction, R.id.tv_error_correction, R.id.iv_down_up, R.id.iv_collect, R.id.tv_collect);
        // The same itemType value chose the layout registered in the constructor, so each branch
        // finds the views of its own layout.
        int itemType = item.itemType;
        switch (itemType) {
            case 1:
                ConstraintLayout cl_ai_oral = helper.getView(R.id.cl_ai_oral);
                TextView tv_zh_ai_content = helper.getView(R.id.tv_zh_ai_content);
                TextView tv_aien_content = helper.getView(R.id.tv_aien_content);
                TextView tv_aien_zw = helper.getView(R.id.tv_aien_zw);
                ImageView iv_ai_voices = helper.getView(R.id.iv_ai_voices);
                ImageView iv_avar = helper.getView(R.id.iv_avar);
                ImageView iv_translate = helper.getView(R.id.iv_translate);
                // Local label that shadows the tvLoading field; the field changes only below, when
                // this row is pending.
                TextView tvLoading = helper.getView(R.id.tv_loading);

                // A new selection helper is built on every bind; both menu items read selectText
                // at tap time, so they act on the latest selection made in any row.
                SelectTextHelper aiSelectableTextHelper = new SelectTextHelper.Builder(tv_aien_content) //设置TextView
                        .setCursorHandleColor(context.getResources().getColor(R.color.role_eb7460))
                        .setCursorHandleSizeInDp(18)
                        .setSelectedColor(context.getResources().getColor(R.color.role_7a5371))
                        .setSelectAll(false)
                        .setMagnifierShow(false)
                        .addItem(R.drawable.icon_dot, "翻译发音", () -> translate(1, selectText))
                        .addItem(R.drawable.icon_dot, "复制文本", () -> translate(2, selectText))
                        .build();
                aiSelectableTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
                    @Override
                    public void onTextSelected(CharSequence content) {
                        // Stores the selection in the adapter-wide field that the menu actions
                        // read.
                        selectText = content.toString();
                    }

                    @Override
                    public void onReset() {
                    }

                    @Override
                    public void onSelectAllShowCustomPop() {

                    }

                    @Override
                    public void onDismissCustomPop() {

                    }

                    @Override
                    public void onScrolling() {
                        aiSelectableTextHelper.reset();
                    }

                    @Override
                    public void onClick(View v) {

                    }

                    @Override
                    public void onLongClick(View v) {

                    }

                    @Override
                    public void onClickUrl(String url) {

                    }

                    @Override
                    public void onDismiss() {
                        aiSelectableTextHelper.reset();
                    }
                });
                // A plain tap on the reply text closes an open selection menu.
                tv_aien_content.setOnClickListener(v -> {
                    if (aiSelectableTextHelper != null && aiSelectableTextHelper.isPopShowing()) {
                        aiSelectableTextHelper.reset();
                    }
                });
                // Empty content means the reply is still pending. Each bind of such a row re-points
                // tvLoading at this row's label and restarts the dot runnable on the one handler.
                // A row with content stops it only when it reuses that label.
                if (item.content == null || "".equals(item.content)) {
                    tvLoading.setVisibility(View.VISIBLE);
                    LogUtil.e("创建mHandler================");
                    // Hands this row's label to the runnable before the runnable is started.
                    this.tvLoading = tvLoading;
                    if (mHandler == null) {
                        mHandler = new Handler(Looper.getMainLooper());
                    }
                    // Removing before posting keeps a single queued copy of the runnable, so
                    // rebinding pending rows does not stack extra 200 ms loops and speed up the
                    // dots.
                    mHandler.removeCallbacks(mDotAnimRunable);
                    mHandler.post(mDotAnimRunable);
                } else {
                    tvLoading.setVisibility(View.GONE);
                    // Stops only if the field still points at this label, meaning the view last
                    // used for a pending row now shows a finished reply; a finished row bound into
                    // a different view leaves the animation running.
                    if (mHandler != null && this.tvLoading == tvLoading) {
                        LogUtil.e("销毁mHandler================");
                        mHandler.removeCallbacks(mDotAnimRunable);
                    }
                }

                // AI rows size both the reply and the tv_aien_zw copy: 标准 gives 14 and 15, 中 gives
                // 18 and 18, 大 gives 24 and 24.
                switch (word_size) {
                    case "标准":
                        tv_aien_zw.setTextSize(14);
                        tv_aien_content.setTextSize(15);
                        break;
                    case "中":
                        tv_aien_zw.setTextSize(18);
                        tv_aien_content.setTextSize(18);
                        break;
                    case "大":
                        tv_aien_zw.setTextSize(24);
                        tv_aien_content.setTextSize(24);
                        break;
                }
                // Text choice: with isSpeech 1 and speech_num 0, listen_open "1" shows the whole
                // content blurred and any other value hands it to TiaoZiUtil; a nonzero speech_num
                // shows plain content, and a non-speaking row with speech_num 0 shows empty text.
                if (item.isSpeech == 1) {
                    if ("1".equals(listen_open)) {
                        if (item.speech_num == 0) {
                            // The + "" concatenation turns a null content into the string "null".
                            SpannableString s = new SpannableString(item.content + "");
                            // Blur radius is 20 when Utils.isPad reports true and 10 otherwise;
                            // either span covers the text from index 0 to its full length.
                            if (Utils.isPad(context)) {
                                MaskFilterSpan styleSpan = new MaskFilterSpan(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
                                s.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                MaskFilterSpan styleSpan = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
                                s.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            tv_aien_content.setText(s);
                        } else {
                            tv_aien_content.setText(item.content);
                        }
                    } else {
                        // In this branch TiaoZiUtil receives the view, the content and 36L; the
                        // instance is not kept, and the view's text is not set directly here.
                        if (item.speech_num == 0) {
                            //跳字加语音
                            TiaoZiUtil tiaoZiUtil = new TiaoZiUtil(tv_aien_content, item.content, 36L);
                        } else {
                            tv_aien_content.setText(item.content);
                        }
                    }
                } else if (item.speech_num == 0) {
                    tv_aien_content.setText("");
                } else {
                    tv_aien_content.setText(item.content);
                }
                GlideUtil.showHead(avar, iv_avar, R.drawable.xiesitouxiang);
                if (item.translate == null || "".equals(item.translate)) {
                    tv_zh_ai_content.setVisibility(View.GONE);
                } else {
                    tv_zh_ai_content.setVisibility(View.VISIBLE);
                    tv_zh_ai_content.setText(item.translate);
                }
                // tv_aien_zw always receives the raw content, whatever the speech branch did to
                // the main reply text.
                tv_aien_zw.setText(item.content);
                // Dark mode only picks the voice icon, while light mode also restyles background,
                // icon and text colors; in both, isSpeech 1 loads the animated voice image through
                // glideLoadasGif with the still icon as its last argument.
                if (SpUtil.isDarkModeUi()) {
                    if (item.isSpeech == 1) {
                        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices,iv_ai_voices,R.mipmap.icon_ai_voices);
                    } else {
                        iv_ai_voices.setImageResource(R.mipmap.icon_ai_voices);
                    }
                } else {
                    cl_ai_oral.setBackgroundResource(R.drawable.adapterpindanshape);
                    iv_translate.setImageResource(R.mipmap.icon_ai_translatel);//翻译变黑
                    tv_aien_content.setTextColor(UiUtil.getColor(R.color.black));//设置AI内容
                    tvLoading.setTextColor(UiUtil.getColor(R.color.black));//正在思考
                    tv_zh_ai_content.setTextColor(UiUtil.getColor(R.color.color_555555));//翻译
                    if (item.isSpeech == 1) {
                        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices_black,iv_ai_voices,R.mipmap.icon_ai_voices_black);
                    } else {
                        iv_ai_voices.setImageResource(R.mipmap.icon_ai_voices_black);
                    }
                }
                break;
            case 2:
                ConstraintLayout cl_oral = helper.getView(R.id.cl_oral);
                TextView tv_zh_content = helper.getView(R.id.tv_zh_content);
                TextView tv_en_content = helper.getView(R.id.tv_en_content);
                TextView tv_ai_content = helper.getView(R.id.tv_ai_content);
                TextView tv_pronunciation = helper.getView(R.id.tv_pronunciation);
                ConstraintLayout cl_ai_follow = helper.getView(R.id.cl_ai_follow);
                TextView tv_pr_num = helper.getView(R.id.tv_pr_num);
                TextView tv_grammar = helper.getView(R.id.tv_grammar);

                ImageView iv_voices = helper.getView(R.id.iv_voices);//发音
                ImageView iv_wrong = helper.getView(R.id.iv_wrong);//语法
                ImageView iv_down_up = helper.getView(R.id.iv_down_up);
                ImageView iv_user_avar = helper.getView(R.id.iv_user_avar);
                ImageView iv_collect = helper.getView(R.id.iv_collect);
                ImageView iv_error_correction = helper.getView(R.id.iv_error_correction);
                ImageView iv_user_translate = helper.getView(R.id.iv_user_translate);
                TextView tv_l = helper.getView(R.id.tv_l);
                TextView tv_error_correction = helper.getView(R.id.tv_error_correction);
                TextView tv_score = helper.getView(R.id.tv_score);

                TextView tv_me_loading = helper.getView(R.id.tv_me_loading);

                // Same selection setup as the AI row, attached to the user's sentence and writing
                // to the same shared selectText.
                SelectTextHelper mSelectableTextHelper = new SelectTextHelper.Builder(tv_en_content) //设置TextView
                        .setCursorHandleColor(context.getResources().getColor(R.color.role_eb7460))
                        .setCursorHandleSizeInDp(18)
                        .setSelectedColor(context.getResources().getColor(R.color.role_7a5371))
                        .setSelectAll(false)
                        .setMagnifierShow(false)
                        .addItem(R.drawable.icon_dot, "翻译发音", () -> translate(1, selectText))
                        .addItem(R.drawable.icon_dot, "复制文本", () -> translate(2, selectText))
                        .build();
                mSelectableTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
                    @Override
                    public void onTextSelected(CharSequence content) {
                        selectText = content.toString();
                    }

                    @Override
                    public void onReset() {
                    }

                    @Override
                    public void onSelectAllShowCustomPop() {

                    }

                    @Override
                    public void onDismissCustomPop() {

                    }

                    @Override
                    public void onScrolling() {
                        mSelectableTextHelper.reset();
                    }

                    @Override
                    public void onClick(View v) {

                    }

                    @Override
                    public void onLongClick(View v) {

                    }

                    @Override
                    public void onClickUrl(String url) {

                    }

                    @Override
                    public void onDismiss() {
                        mSelectableTextHelper.reset();
                    }
                });

                tv_en_content.setOnClickListener(v -> {
                    if (mSelectableTextHelper != null && mSelectableTextHelper.isPopShowing()) {
                        mSelectableTextHelper.reset();
                    }
                });
                // Same pending-row logic as the AI branch but with tv_me_loading, so both row
                // types compete for the single runnable and label field.
                if (item.content == null || "".equals(item.content)) {
                    tv_me_loading.setVisibility(View.VISIBLE);
                    LogUtil.e("创建mHandler================");
                    this.tvLoading = tv_me_loading;
                    if (mHandler == null) {
                        mHandler = new Handler(Looper.getMainLooper());
                    }
                    mHandler.removeCallbacks(mDotAnimRunable);
                    mHandler.post(mDotAnimRunable);
                } else {
                    tv_me_loading.setVisibility(View.GONE);
                    if (mHandler != null && this.tvLoading == tv_me_loading) {
                        LogUtil.e("销毁mHandler================");
                        mHandler.removeCallbacks(mDotAnimRunable);
                    }
                }
                // Every view hidden in this branch is set back to visible in the other, so a
                // recycled view does not keep the previous mode's visibility.
                if (is_double == 2) {
                    tv_score.setText("评分详情>");
                    iv_wrong.setVisibility(View.GONE);
                    tv_grammar.setVisibility(View.GONE);
                    tv_l.setVisibility(View.GONE);
                    iv_error_correction.setVisibility(View.GONE);
                    tv_error_correction.setVisibility(View.GONE);
                    iv_down_up.setVisibility(View.GONE);
                } else {
                    tv_score.setText("怎么优化>");
                    iv_wrong.setVisibility(View.VISIBLE);
                    tv_grammar.setVisibility(View.VISIBLE);
                    tv_l.setVisibility(View.VISIBLE);
                    iv_error_correction.setVisibility(View.VISIBLE);
                    tv_error_correction.setVisibility(View.VISIBLE);
                    iv_down_up.setVisibility(View.VISIBLE);

                }
                // User rows size only the sentence: 15, 18 or 24 for 标准, 中 and 大.
                switch (word_size) {
                    case "标准":
                        tv_en_content.setTextSize(15);
                        break;
                    case "中":
                        tv_en_content.setTextSize(18);
                        break;
                    case "大":
                        tv_en_content.setTextSize(24);
                        break;
                }
                ConstraintLayout cl_ai_score = helper.getView(R.id.cl_ai_score);
                // The user avatar comes from User.getPortrait on every bind, not from the avar
                // setting.
                GlideUtil.showHead(User.getPortrait(context), iv_user_avar, R.drawable.xiesitouxiang);
                // Prefixing an empty string converts the numeric pronunciation score to its text
                // form.
                tv_pr_num.setText("" + item.pronunciation);
                if (item.is_collection == 1) {
                    iv_collect.setImageResource(R.mipmap.icon_ai_collection);
                } else {
                    iv_collect.setImageResource(R.mipmap.icon_ai_collects);
                }

                // Score color bands: below 60, from 60 up to but not including 85, and 85 or more;
                // e.g. 59 takes color_FF986A, 60 takes c_dacfff and 85 takes color_2bd7a5.
                if (item.pronunciation < 60) {
                    tv_pr_num.setTextColor(context.getResources().getColor(R.color.color_FF986A));
                } else if (item.pronunciation < 85) {
                    tv_pr_num.setTextColor(context.getResources().getColor(R.color.c_dacfff));
                } else {
                    tv_pr_num.setTextColor(context.getResources().getColor(R.color.color_2bd7a5));
                }
                // Any non-null grammar verdict shows the score block; only the exact string 对 gets
                // the positive icon, and any other value, including empty, gets the wrong icon,
                // each in a dark or light variant.
                if (item.grammar != null) {
                    if (SpUtil.isDarkModeUi()) {
                        if ("对".equals(item.grammar)) {
                            iv_wrong.setImageResource(R.mipmap.icon_ai_excellent);// 1语法  对或者错
                        } else {
                            iv_wrong.setImageResource(R.mipmap.icon_ai_wrong);// 1语法  对或者错
                        }
                    } else {
                        if ("对".equals(item.grammar)) {
                            iv_wrong.setImageResource(R.mipmap.icon_ai_excellectl);// 1语法  对或者错
                        } else {
                            iv_wrong.setImageResource(R.mipmap.icon_ai_wrongl);// 1语法  对或者错
                        }
                    }
                    cl_ai_score.setVisibility(View.VISIBLE);
                } else {
                    cl_ai_score.setVisibility(View.GONE);
                }
                // is_input 0 shows the voice button, the pronunciation label and the score; any
                // other value hides all three.
                if (item.is_input == 0) {
                    iv_voices.setVisibility(View.VISIBLE);
                    tv_pronunciation.setVisibility(View.VISIBLE);
                    tv_pr_num.setVisibility(View.VISIBLE);
                } else {
                    iv_voices.setVisibility(View.GONE);
                    tv_pronunciation.setVisibility(View.GONE);
                    tv_pr_num.setVisibility(View.GONE);
                }
                tv_en_content.setText(item.content);
                if (item.translate == null || "".equals(item.translate)) {
                    tv_zh_content.setVisibility(View.GONE);
                } else {
                    tv_zh_content.setVisibility(View.VISIBLE);
                    tv_zh_content.setText(item.translate);
                }
                if (SpUtil.isDarkModeUi()) {
                    if (item.isSpeech == 1) {
                        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices,iv_voices,R.mipmap.icon_ai_voices);
                    } else {
                        iv_voices.setImageResource(R.mipmap.icon_ai_voices);
                    }
                } else {
                    cl_oral.setBackgroundResource(R.drawable.bg_ai_oral_language_l);
                    iv_user_translate.setImageResource(R.mipmap.icon_ai_translate_l);//翻译变黑
                    iv_error_correction.setImageResource(R.mipmap.icon_ai_error_correctionl);
                    tv_en_content.setTextColor(UiUtil.getColor(R.color.black));
                    tv_error_correction.setTextColor(UiUtil.getColor(R.color.black));
                    tv_me_loading.setTextColor(UiUtil.getColor(R.color.black));
                    tv_zh_content.setTextColor(UiUtil.getColor(R.color.color_555555));//翻译
                    tv_ai_content.setTextColor(UiUtil.getColor(R.color.color_555555));
                    tv_pronunciation.setTextColor(UiUtil.getColor(R.color.color_555555));
                    tv_grammar.setTextColor(UiUtil.getColor(R.color.color_555555));
                    cl_ai_score.setBackgroundResource(R.drawable.bg_white_50);
                    if (item.isSpeech == 1) {
                        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices_black,iv_voices,R.mipmap.icon_ai_voices_black);
                    } else {
                        iv_voices.setImageResource(R.mipmap.icon_ai_voices_black);
                    }

                }
                // Null or empty grammar_content hides the suggestion text and follow-along block
                // and clears the old text; otherwise the suggestion is shown under a fixed heading
                // line.
                if (item.grammar_content == null || "".equals(item.grammar_content)) {
                    tv_ai_content.setVisibility(View.GONE);
                    cl_ai_follow.setVisibility(View.GONE);
                    tv_ai_content.setText("");
                } else {
                    tv_ai_content.setVisibility(View.VISIBLE);
                    cl_ai_follow.setVisibility(View.VISIBLE);
                    if (item.optimize_content == null || "".equals(item.optimize_content)) {
                        tv_ai_content.setText("检测到语法问题，修改建议:\n" + item.grammar_content);
                    } else {
                        // optimize_content is joined straight after grammar_content, separated
                        // only by its own label, e.g. heading, then A, then 优化后的句子：B.
                        tv_ai_content.setText("检测到语法问题，修改建议:\n" + item.grammar_content + "优化后的句子：" + item.optimize_content);
                    }
                }
                // is_down_up 1 caps the suggestion at six lines with the up icon; any other value
                // shows every line with the down icon.
                if (item.is_down_up == 1) {
                    iv_down_up.setImageResource(R.mipmap.icon_pop_up);
                    tv_ai_content.setMaxLines(6);
                } else {
                    iv_down_up.setImageResource(R.mipmap.icon_pop_down);
                    tv_ai_content.setMaxLines(Integer.MAX_VALUE);
                }
                break;
        }

    }

    /**
     * Latest selection from any row, shared by every selection helper; nothing in this class
     * clears it, so it keeps its value after a helper is reset.
     */
    String selectText = "";

    /**
     * Mode 1 opens AiCopyTranslateDialog with the text, lagid and synthesizer, but only for a
     * non-empty selection; any other mode copies the text to the clipboard under the label
     * copyInvite and shows a toast, even when the text is empty.
     */
    private void translate(int i, String selectText) {
        LogUtil.e(selectText + "========选择文本" + i);
        if (i == 1) {
            if (!selectText.isEmpty()) {
                AiCopyTranslateDialog singleDialog = new AiCopyTranslateDialog(context,selectText, lagid,synthesizer);
                singleDialog.setStyle(R.style.ActionSheetDialogStyle);
                singleDialog.setCanceledOnTouchOutside(false);
                singleDialog.showDialog(1);
                // The repost callback has an empty body, so nothing the dialog reports through it
                // reaches this adapter.
                singleDialog.setCommunityContentRepost(new AiCopyTranslateDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(String content) {

                    }
                });
            }
        } else {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("copyInvite", selectText);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showCenterShort(context, "已复制到剪贴板");
        }
    }
}

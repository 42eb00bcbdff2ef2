/*
 * Drives a chat list with two row types. Type 1 rows show AI replies with an avatar, an optional
 * translation and a speaking indicator, and type 2 rows show the user's text with their portrait.
 * While a row's content is empty, a shared Handler loops mDotAnimRunable to animate dots on that
 * row's loading label, and binding the row once content arrives stops the loop. Text selection on
 * either row uses SelectTextHelper, whose two menu items call translate with the shared
 * selectText. setAiAvar supplies the AI avatar, language id and synthesizer, and until it is
 * called they are null.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import com.cn.rendavan.views.SelectTextHelper;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import java.util.List;

public class EssayCorrectionAdapter extends BaseMultiItemQuickAdapter<OralLanguageBean, BaseViewHolder> {
    private Context context;
    /**
     * Avatar source passed to GlideUtil.showHead for every type 1 row.
     */
    private String avar;
    /**
     * Created on the main looper the first time any row needs the loading animation, then shared
     * by all rows.
     */
    private Handler mHandler;
    /**
     * The one label the dot animation writes to: whichever loading label was bound last with empty
     * content, so only one row animates at a time.
     */
    private TextView tvLoading;
    /**
     * synthesizer and lagid are only held here to be passed into AiCopyTranslateDialog from
     * translate.
     */
    private SpeechSynthesizer synthesizer;
    private String lagid;

    public EssayCorrectionAdapter(Context context, List<OralLanguageBean> data) {
        super(data);
        // 1: AI message, 2: user message
        addItemType(1, R.layout.item_oral_language_ai_view);
        addItemType(2, R.layout.item_oral_essaycorrection_view);
        this.context = context;
    }

    /**
     * Values are read at bind and tap time rather than copied into rows, so this must be called
     * before AI rows bind and before the first translate.
     */
    public void setAiAvar(SpeechSynthesizer synthesizer, String lagid, String avar) {
        this.synthesizer = synthesizer;
        this.lagid = lagid;
        this.avar = avar;
    }

    @Override
    protected void convert(BaseViewHolder helper, OralLanguageBean item) {
        // Registered for both row types so taps on the translate and voice icons reach the
        // child-click listener the owner sets; their actions are not handled in this class.
        helper.addOnClickListener(R.id.iv_translate, R.id.iv_ai_voices);
        switch (item.itemType) {
            case 2:
                ConstraintLayout cl_oral = helper.getView(R.id.cl_oral);
                TextView tv_en_content = helper.getView(R.id.tv_en_content);
                ImageView iv_user_avar = helper.getView(R.id.iv_user_avar);
                TextView tv_me_loading = helper.getView(R.id.tv_me_loading);
                // A new SelectTextHelper and listener are built on every bind, capturing this
                // row's text view; the first menu item calls translate with type 1 (dialog) and
                // the second with type 2 (copy).
                SelectTextHelper mSelectableTextHelper = new SelectTextHelper.Builder(tv_en_content)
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
                        // Stores the selection adapter-wide, and the menu actions read it when
                        // tapped, so they act on the most recent selection from any row.
                        selectText = content.toString();
                    }

                    @Override
                    public void onSelectAllShowCustomPop() {

                    }

                    @Override
                    public void onClick(View v) {

                    }

                    @Override
                    public void onLongClick(View v) {

                    }

                    // Clearing the selection on dismiss and on scroll keeps the handles from
                    // lingering over a row that has moved.
                    @Override
                    public void onDismiss() {
                        mSelectableTextHelper.reset();
                    }

                    @Override
                    public void onDismissCustomPop() {

                    }

                    @Override
                    public void onClickUrl(String url) {

                    }

                    @Override
                    public void onScrolling() {
                        mSelectableTextHelper.reset();
                    }

                    @Override
                    public void onReset() {

                    }
                });
                // A plain tap while the selection menu is open closes it.
                tv_en_content.setOnClickListener(view -> {
                    if (mSelectableTextHelper != null && mSelectableTextHelper.isPopShowing()) {
                        mSelectableTextHelper.reset();
                    }
                });
                // Null or empty content marks a message still pending: the loading label shows and
                // becomes the animation target.
                if (item.content == null || "".equals(item.content)) {
                    tv_me_loading.setVisibility(View.VISIBLE);
                    tvLoading = tv_me_loading;
                    if (mHandler == null) {
                        mHandler = new Handler(Looper.getMainLooper());
                    }
                    // removeCallbacks before post keeps exactly one copy of the runnable queued;
                    // two copies would each reschedule and advance the dots twice per 200 ms.
                    mHandler.removeCallbacks(mDotAnimRunable);
                    mHandler.post(mDotAnimRunable);
                } else {
                    tv_me_loading.setVisibility(View.GONE);
                    // Stops the dots only when this label is the one they run on.
                    if (mHandler != null && tvLoading == tv_me_loading) {
                        mHandler.removeCallbacks(mDotAnimRunable);
                    }
                }
                GlideUtil.showHead(User.getPortrait(context), iv_user_avar, R.drawable.xiesitouxiang);
                tv_en_content.setText(item.content);
                // Only the light theme overrides the background and text colours; dark mode keeps
                // the layout's own styling.
                if (!SpUtil.isDarkModeUi()) {
                    cl_oral.setBackgroundResource(R.drawable.adapterpindanshape);
                    tv_en_content.setTextColor(UiUtil.getColor(R.color.black));
                    tv_me_loading.setTextColor(UiUtil.getColor(R.color.black));
                }
                break;
            case 1:
                ConstraintLayout cl_ai_oral = helper.getView(R.id.cl_ai_oral);
                TextView tv_zh_ai_content = helper.getView(R.id.tv_zh_ai_content);
                TextView tv_aien_content = helper.getView(R.id.tv_aien_content);
                TextView tv_aien_zw = helper.getView(R.id.tv_aien_zw);
                ImageView iv_ai_voices = helper.getView(R.id.iv_ai_voices);
                ImageView iv_avar = helper.getView(R.id.iv_avar);
                ImageView iv_translate = helper.getView(R.id.iv_translate);
                TextView tv_loading = helper.getView(R.id.tv_loading);
                // Uses the avatar stored by setAiAvar, so rows bound before that call get a null
                // source.
                GlideUtil.showHead(avar, iv_avar, R.drawable.xiesitouxiang);
                if (item.content == null || "".equals(item.content)) {
                    tv_loading.setVisibility(View.VISIBLE);
                    tvLoading = tv_loading;
                    if (mHandler == null) {
                        mHandler = new Handler(Looper.getMainLooper());
                    }
                    mHandler.removeCallbacks(mDotAnimRunable);
                    mHandler.post(mDotAnimRunable);
                } else {
                    tv_loading.setVisibility(View.GONE);
                    // Same guard as the user row: the loop stops only when this label is the
                    // current target, so finishing one row never halts another row's dots.
                    if (mHandler != null && tvLoading == tv_loading) {
                        mHandler.removeCallbacks(mDotAnimRunable);
                    }
                }
                SelectTextHelper aiSelectableTextHelper = new SelectTextHelper.Builder(tv_aien_content)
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
                        selectText = content.toString();
                    }

                    @Override
                    public void onSelectAllShowCustomPop() {
                    }

                    @Override
                    public void onClick(View v) {

                    }

                    @Override
                    public void onLongClick(View v) {
                    }

                    @Override
                    public void onDismiss() {
                        aiSelectableTextHelper.reset();
                    }

                    @Override
                    public void onDismissCustomPop() {

                    }

                    @Override
                    public void onClickUrl(String url) {

                    }

                    @Override
                    public void onScrolling() {
                        aiSelectableTextHelper.reset();
                    }

                    @Override
                    public void onReset() {

                    }
                });
                tv_aien_content.setOnClickListener(view -> {
                    if (aiSelectableTextHelper != null && aiSelectableTextHelper.isPopShowing()) {
                        aiSelectableTextHelper.reset();
                    }
                });
                // The translation line is set to GONE when there is no translation, so it takes no
                // space.
                if (item.translate != null && !"".equals(item.translate)) {
                    tv_zh_ai_content.setVisibility(View.VISIBLE);
                    tv_zh_ai_content.setText(item.translate);
                } else {
                    tv_zh_ai_content.setVisibility(View.GONE);
                }

                // tv_aien_zw always carries the full content, independent of what tv_aien_content
                // shows.
                tv_aien_zw.setText(item.content);
                // Four cases: isSpeech 1 with speech_num 0 hands content to TiaoZiUtil with 40;
                // isSpeech 1 otherwise shows the full text; isSpeech other than 1 with non-zero
                // speech_num shows the full text; isSpeech other than 1 with speech_num 0 shows an
                // empty string. Example: isSpeech 0 and speech_num 0 leave a blank line while
                // tv_aien_zw still holds the content.
                if (item.isSpeech == 1) {
                    if (item.speech_num == 0) {
                        new TiaoZiUtil(tv_aien_content, item.content, 40);
                    } else {
                        tv_aien_content.setText(item.content);
                    }
                } else {
                    if (item.speech_num != 0){
                        tv_aien_content.setText(item.content);
                    }else {
                        tv_aien_content.setText("");
                    }

                }

                // The voice icon is an animated GIF only while isSpeech is 1, otherwise a static
                // icon; the light branch does the same with the _light resources after setting its
                // colours.
                if (SpUtil.isDarkModeUi()) {
                    if (item.isSpeech == 1) {
                        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices, iv_ai_voices, R.mipmap.icon_ai_voices);
                    } else {
                        iv_ai_voices.setImageResource(R.mipmap.icon_ai_voices);
                    }
                } else {
                    cl_ai_oral.setBackgroundResource(R.drawable.adapterpindanshape);
                    tv_aien_content.setTextColor(UiUtil.getColor(R.color.black));
                    tv_loading.setTextColor(UiUtil.getColor(R.color.black));
                    iv_translate.setImageResource(R.mipmap.icon_ai_translatel);
                    tv_zh_ai_content.setTextColor(UiUtil.getColor(R.color.color_555555));

                    if (item.isSpeech == 1) {
                        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_aigif_voices_light, iv_ai_voices, R.mipmap.icon_ai_voices_light);
                    } else {
                        iv_ai_voices.setImageResource(R.mipmap.icon_ai_voices_light);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shared by every row's selection helper; it starts empty, so translate type 1 opens no dialog
     * before any text is selected.
     */
    String selectText = "";


    /**
     * Reschedules itself every 200 ms through mHandler until removeCallbacks is called, writing to
     * whatever tvLoading points at when it runs.
     */
    private Runnable mDotAnimRunable = new Runnable() {
        private String dotStr = ".";

        @Override
        public void run() {
            // The text is written before dotStr advances, so the first frame shows one dot.
            tvLoading.setText("思考中" + dotStr);  //设置加载文字
            mHandler.postDelayed(this, 200);

            // dotStr cycles through one, two and three dots, then none, then one again; at 200 ms
            // per step a full cycle takes 800 ms.
            dotStr = (dotStr.length() == 0) ? "." : ((dotStr.length() == 1) ? ".." : ((dotStr.length() == 2) ? "..." : ""));
        }
    };

    /**
     * Type 1 opens AiCopyTranslateDialog for non-empty text with the stored lagid and synthesizer;
     * any other type copies the text to the system clipboard and shows a toast.
     */
    private void translate(int type, String trim) {
        LogUtil.e(trim + "========选择文本" + type);
        switch (type) {
            case 1:
                if (!trim.isEmpty()) {
                    AiCopyTranslateDialog dialog = new AiCopyTranslateDialog(context, trim, lagid, synthesizer);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.showDialog(1);
                    // The repost callback is empty, so nothing comes back from the dialog to this
                    // adapter.
                    dialog.setCommunityContentRepost(new AiCopyTranslateDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(String content) {

                        }
                    });
                }
                break;
            // Every type other than 1 lands here, including 2 from the copy menu item; the text
            // goes to the clipboard as plain text labelled copyInvite.
            default:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("copyInvite", trim);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showCenterShort(context, "已复制到剪贴板");
                break;
        }


    }
}

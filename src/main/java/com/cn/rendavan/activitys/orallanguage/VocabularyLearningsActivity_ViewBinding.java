/*
 * Binds VocabularyLearningsActivity's view fields to views in its layout and routes their clicks,
 * in the ButterKnife style. The constructor searches a source view by resource id, casts each
 * result and assigns it to a field on the target. For twelve of these views it also installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps the view in a private
 * field. unbind reverses this a single time: it nulls all thirty-seven target fields, detaches the
 * twelve listeners and drops its own references.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class VocabularyLearningsActivity_ViewBinding implements Unbinder {

    /**
     * The Target.
     */
    private VocabularyLearningsActivity target;

    /**
     * The Title back icon click view.
     */
    private View titleBackIconClickView,
    /**
     * The Title tool icon click view.
     */
    titleToolIconClickView,
    /**
     * The Tv change the topic click view.
     */
    tvChangeTheTopicClickView,
    /**
     * The Iv ai input click view.
     */
    ivAiInputClickView,
    /**
     * The Tv press and hold click view.
     */
    tvPressAndHoldClickView,
    /**
     * The Iv ai reset click view.
     */
    ivAiResetClickView,
    /**
     * The Iv x click view.
     */
    ivXClickView,
    /**
     * The Iv y click view.
     */
    ivYClickView,
    /**
     * The Iv ai voice click view.
     */
    ivAiVoiceClickView,
    /**
     * The Iv ai send click view.
     */
    ivAiSendClickView,
    /**
     * The Tv speech zh click view.
     */
    tvSpeechZhClickView,
    /**
     * The Tv speech en click view.
     */
    tvSpeechEnClickView;

    /**
     * Instantiates a new Vocabulary learnings activity view binding.
     *
     * @param target the target
     */
    public VocabularyLearningsActivity_ViewBinding(VocabularyLearningsActivity target) {
        // Searches from the window's decor view, so every bound id must already be in the
        // activity's content hierarchy, which normally means setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Instantiates a new Vocabulary learnings activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public VocabularyLearningsActivity_ViewBinding(final VocabularyLearningsActivity target, View source) {
        // Kept so that unbind can reach the activity and can tell whether bindings were already
        // cleared.
        this.target = target;

        View view;
        // findRequiredView fails with an exception whose message includes this description when
        // the id is missing, so a layout without title_backIcon stops binding here.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        // castView reuses the view found above and checks that it is an ImageView, so the lookup
        // is not repeated.
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        // The view is stored because unbind must later remove its listener; views without click
        // handling are not stored.
        titleBackIconClickView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables
        // itself, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call the same onViewClicked, so the activity has to tell
                // the views apart by the View passed in.
                target.onViewClicked(v);
            }
        });
        // Views without click handling use findRequiredViewAsType, which looks up and casts in one
        // call.
        target.ivTitleimg = Utils.findRequiredViewAsType(source, R.id.iv_titleimg, "field 'ivTitleimg'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        // The tool icon follows the same find, cast, store and listen pattern as the back icon.
        view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
        target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        titleToolIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAiHint = Utils.findRequiredViewAsType(source, R.id.tv_ai_hint, "field 'tvAiHint'", TextView.class);
        target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
        target.tvSelectScene = Utils.findRequiredViewAsType(source, R.id.tv_select_scene, "field 'tvSelectScene'", TextView.class);
        // The change-topic text view gets a debounced listener that routes to the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_change_the_topic, "field 'tvChangeTheTopic' and method 'onViewClicked'");
        target.tvChangeTheTopic = Utils.castView(view, R.id.tv_change_the_topic, "field 'tvChangeTheTopic'", TextView.class);
        tvChangeTheTopicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai_input, "field 'ivAiInput' and method 'onViewClicked'");
        target.ivAiInput = Utils.castView(view, R.id.iv_ai_input, "field 'ivAiInput'", ImageView.class);
        ivAiInputClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvPressAndHold is wired here only for clicks; this binding registers no touch or
        // long-press handling for it.
        view = Utils.findRequiredView(source, R.id.tv_press_and_hold, "field 'tvPressAndHold' and method 'onViewClicked'");
        target.tvPressAndHold = Utils.castView(view, R.id.tv_press_and_hold, "field 'tvPressAndHold'", TextView.class);
        tvPressAndHoldClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai_reset, "field 'ivAiReset' and method 'onViewClicked'");
        target.ivAiReset = Utils.castView(view, R.id.iv_ai_reset, "field 'ivAiReset'", ImageView.class);
        ivAiResetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity's other runnables use recyclerView to scroll to the newest chat entry, so
        // it must be bound before they run.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_play_sound = Utils.findRequiredViewAsType(source, R.id.ll_play_sound, "field 'll_play_sound'", LinearLayout.class);
        target.cl_press = Utils.findRequiredViewAsType(source, R.id.cl_press, "field 'cl_press'", ConstraintLayout.class);
        target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
        // iv_x and iv_y are bound and wired exactly like the other clickable icons.
        view = Utils.findRequiredView(source, R.id.iv_x, "field 'iv_x' and method 'onViewClicked'");
        target.iv_x = Utils.castView(view, R.id.iv_x, "field 'iv_x'", ImageView.class);
        ivXClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_y, "field 'iv_y' and method 'onViewClicked'");
        target.iv_y = Utils.castView(view, R.id.iv_y, "field 'iv_y'", ImageView.class);
        ivYClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_sound_time = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tv_sound_time'", TextView.class);
        // The voice and send icons also route to onViewClicked. Which input path each one starts
        // is decided there, not in this class.
        view = Utils.findRequiredView(source, R.id.iv_ai_voice, "field 'iv_ai_voice' and method 'onViewClicked'");
        target.iv_ai_voice = Utils.castView(view, R.id.iv_ai_voice, "field 'iv_ai_voice'", ImageView.class);
        ivAiVoiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai_send, "field 'iv_ai_send' and method 'onViewClicked'");
        target.iv_ai_send = Utils.castView(view, R.id.iv_ai_send, "field 'iv_ai_send'", ImageView.class);
        ivAiSendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
        // cl_type is cast to LinearLayout, so the layout must declare this id as a LinearLayout or
        // a subclass, or binding fails with a cast error.
        target.cl_type = Utils.findRequiredViewAsType(source, R.id.cl_type, "field 'cl_type'", LinearLayout.class);
        target.edit_ai_content = Utils.findRequiredViewAsType(source, R.id.edit_ai_content, "field 'edit_ai_content'", EditText.class);
        // The finishing runnable checks clTip's visibility and hides both clTip and viewTip, so
        // both must be bound before speech results arrive.
        target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
        // viewTip is bound as a plain View, so findRequiredView is used with no cast.
        target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        target.tvTipZhContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_zh_content, "field 'tvTipZhContent'", TextView.class);
        target.tv_change_the_role = Utils.findRequiredViewAsType(source, R.id.tv_change_the_role, "field 'tv_change_the_role'", TextView.class);
        target.tv_sound_hint = Utils.findRequiredViewAsType(source, R.id.tv_sound_hint, "field 'tv_sound_hint'", TextView.class);
        // The Chinese and English speech toggles get their own listeners and stored views, making
        // twelve clickable bindings in all.
        view = Utils.findRequiredView(source, R.id.tv_speech_zh, "field 'tvSpeechZh' and method 'onViewClicked'");
        target.tvSpeechZh = Utils.castView(view, R.id.tv_speech_zh, "field 'tvSpeechZh'", TextView.class);
        tvSpeechZhClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speech_en, "field 'tvSpeechEn' and method 'onViewClicked'");
        target.tvSpeechEn = Utils.castView(view, R.id.tv_speech_en, "field 'tvSpeechEn'", TextView.class);
        tvSpeechEnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        // titleToolJubao is the last binding. It has no listener here, so unbind only nulls it.
        target.titleToolJubao = Utils.findRequiredViewAsType(source, R.id.title_toolJubao, "field 'titleToolJubao'", ImageView.class);
    }

    @Override
    public void unbind() {
        VocabularyLearningsActivity target = this.target;
        // The throw stops a second unbind from trying to remove listeners again from views whose
        // references have already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the work starts, so any repeated call fails at once.
        this.target = null;

        // After this block, activity code that reads these fields gets null, so it must not use
        // them once unbinding is done.
        target.titleBackIcon = null;
        target.ivTitleimg = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.tvAiHint = null;
        target.tvTranslate = null;
        target.tvSelectScene = null;
        target.tvChangeTheTopic = null;
        target.ivAiInput = null;
        target.tvPressAndHold = null;
        target.ivAiReset = null;
        target.recyclerView = null;
        target.ll_play_sound = null;
        target.cl_press = null;
        target.iv_gif = null;
        target.iv_x = null;
        target.iv_y = null;
        target.tv_sound_time = null;
        target.iv_ai_voice = null;
        target.iv_ai_send = null;
        target.ll_voice = null;
        target.cl_type = null;
        target.edit_ai_content = null;
        target.clTip = null;
        target.viewTip = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.tvTipContent = null;
        target.tvTipZhContent = null;
        target.tv_change_the_role = null;
        target.tv_sound_hint = null;
        target.tvSpeechZh = null;
        target.tvSpeechEn = null;
        target.llEducation = null;
        target.ll_view = null;
        target.titleToolJubao = null;

        // Removing each listener drops the anonymous instance that captured target. Then the views
        // no longer hold a reference back to the activity through this binding.
        titleBackIconClickView.setOnClickListener(null);
        titleBackIconClickView = null;
        titleToolIconClickView.setOnClickListener(null);
        titleToolIconClickView = null;
        tvChangeTheTopicClickView.setOnClickListener(null);
        tvChangeTheTopicClickView = null;
        ivAiInputClickView.setOnClickListener(null);
        ivAiInputClickView = null;
        tvPressAndHoldClickView.setOnClickListener(null);
        tvPressAndHoldClickView = null;
        ivAiResetClickView.setOnClickListener(null);
        ivAiResetClickView = null;
        ivXClickView.setOnClickListener(null);
        ivXClickView = null;
        ivYClickView.setOnClickListener(null);
        ivYClickView = null;
        ivAiVoiceClickView.setOnClickListener(null);
        ivAiVoiceClickView = null;
        ivAiSendClickView.setOnClickListener(null);
        ivAiSendClickView = null;
        tvSpeechZhClickView.setOnClickListener(null);
        tvSpeechZhClickView = null;
        tvSpeechEnClickView.setOnClickListener(null);
        tvSpeechEnClickView = null;
    }
}

/*
 * Butter Knife view binding for RoleSceneActivity: the constructor finds each view by resource id
 * under a source view, stores it in the activity's fields and routes the clickable ones to
 * onViewClicked through debouncing listeners. Views that get a listener are also kept in this
 * object's own fields so the listener can be removed later. unbind() reverses the binding exactly
 * once: it nulls the activity fields, detaches every listener and drops the kept views. Calling
 * unbind a second time throws instead of silently doing nothing.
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

public class RoleSceneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    private RoleSceneActivity target;

    /**
     * Each of these 17 fields holds a view that received a click listener, so unbind can detach
     * it; views bound without a listener are not kept here.
     */
    private View backIconView;
    private View toolIconView;
    private View aiHintView;
    private View translateView;
    private View selectSceneView;
    private View changeTheRoleView;
    private View changeTheTopicView;
    private View aiInputView;
    private View pressAndHoldView;
    private View aiResetView;
    private View xView;
    private View yView;
    private View aiVoicesView;
    private View aiVoiceView;
    private View aiSendView;
    private View collectView;
    private View collectTextView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set or the
     * required lookups below throw.
     */
    public RoleSceneActivity_ViewBinding(RoleSceneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order; a missing id or wrong type throws at once, leaving earlier activity
     * fields assigned and later ones untouched.
     */
    public RoleSceneActivity_ViewBinding(final RoleSceneActivity target, View source) {
        this.target = target;

        // The quoted description is only used in the exception message that names the missing or
        // mistyped field.
        target.tv_sound_hint = Utils.findRequiredViewAsType(source, R.id.tv_sound_hint, "field 'tv_sound_hint'", TextView.class);
        View view;
        // Clickable views are fetched once as a plain View and then cast, so the same object fills
        // the activity field, the kept reference and the listener target.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        backIconView = view;
        // The debouncing wrapper ignores a click that arrives while an earlier one is still being
        // debounced, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClicked, which receives the clicked view and
                // must tell the views apart from it.
                target.onViewClicked(p0);
            }
        });
        // Display-only views: assigned to the activity with no listener and no kept reference.
        target.ivTitleimg = Utils.findRequiredViewAsType(source, R.id.iv_titleimg, "field 'ivTitleimg'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
        target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        toolIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A TextView takes clicks like any View; tvAiHint is both displayed and clickable.
        view = Utils.findRequiredView(source, R.id.tv_ai_hint, "field 'tvAiHint' and method 'onViewClicked'");
        target.tvAiHint = Utils.castView(view, R.id.tv_ai_hint, "field 'tvAiHint'", TextView.class);
        aiHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_translate, "field 'tvTranslate' and method 'onViewClicked'");
        target.tvTranslate = Utils.castView(view, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
        translateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_scene, "field 'tvSelectScene' and method 'onViewClicked'");
        target.tvSelectScene = Utils.castView(view, R.id.tv_select_scene, "field 'tvSelectScene'", TextView.class);
        selectSceneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity field name is tv_change_the_role, and the description string uses it as
        // written.
        view = Utils.findRequiredView(source, R.id.tv_change_the_role, "field 'tv_change_the_role' and method 'onViewClicked'");
        target.tv_change_the_role = Utils.castView(view, R.id.tv_change_the_role, "field 'tv_change_the_role'", TextView.class);
        changeTheRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_the_topic, "field 'tvChangeTheTopic' and method 'onViewClicked'");
        target.tvChangeTheTopic = Utils.castView(view, R.id.tv_change_the_topic, "field 'tvChangeTheTopic'", TextView.class);
        changeTheTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai_input, "field 'ivAiInput' and method 'onViewClicked'");
        target.ivAiInput = Utils.castView(view, R.id.iv_ai_input, "field 'ivAiInput'", ImageView.class);
        aiInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click listener is attached here; no touch or long-press handling is set up by
        // this binding.
        view = Utils.findRequiredView(source, R.id.tv_press_and_hold, "field 'tvPressAndHold' and method 'onViewClicked'");
        target.tvPressAndHold = Utils.castView(view, R.id.tv_press_and_hold, "field 'tvPressAndHold'", TextView.class);
        pressAndHoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai_reset, "field 'ivAiReset' and method 'onViewClicked'");
        target.ivAiReset = Utils.castView(view, R.id.iv_ai_reset, "field 'ivAiReset'", ImageView.class);
        aiResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recyclerView, ll_play_sound, cl_press and iv_gif are bound for display only, with no
        // listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_play_sound = Utils.findRequiredViewAsType(source, R.id.ll_play_sound, "field 'll_play_sound'", LinearLayout.class);
        target.cl_press = Utils.findRequiredViewAsType(source, R.id.cl_press, "field 'cl_press'", ConstraintLayout.class);
        target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
        // iv_x and iv_y follow the same pattern, with xView and yView keeping the references for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_x, "field 'iv_x' and method 'onViewClicked'");
        target.iv_x = Utils.castView(view, R.id.iv_x, "field 'iv_x'", ImageView.class);
        xView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_y, "field 'iv_y' and method 'onViewClicked'");
        target.iv_y = Utils.castView(view, R.id.iv_y, "field 'iv_y'", ImageView.class);
        yView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai_voices, "field 'iv_ai_voices' and method 'onViewClicked'");
        target.iv_ai_voices = Utils.castView(view, R.id.iv_ai_voices, "field 'iv_ai_voices'", ImageView.class);
        aiVoicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_sound_time sits between two clickable image views but gets no listener itself.
        target.tv_sound_time = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tv_sound_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_ai_voice, "field 'iv_ai_voice' and method 'onViewClicked'");
        target.iv_ai_voice = Utils.castView(view, R.id.iv_ai_voice, "field 'iv_ai_voice'", ImageView.class);
        aiVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
        // cl_type is cast to LinearLayout, so the layout must hold a LinearLayout or a subclass at
        // that id, or the cast check throws.
        target.cl_type = Utils.findRequiredViewAsType(source, R.id.cl_type, "field 'cl_type'", LinearLayout.class);
        // edit_ai_content is bound without any listener; this binding adds no text-change
        // handling.
        target.edit_ai_content = Utils.findRequiredViewAsType(source, R.id.edit_ai_content, "field 'edit_ai_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_ai_send, "field 'iv_ai_send' and method 'onViewClicked'");
        target.iv_ai_send = Utils.castView(view, R.id.iv_ai_send, "field 'iv_ai_send'", ImageView.class);
        aiSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // clTip is a ConstraintLayout; RoleSceneActivity$34 hides it together with viewTip.
        target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
        // findRequiredView without a type returns a plain View, so viewTip accepts any view class
        // in the layout.
        target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
        // ivCollect and tvCollect are separate views, each with its own listener, both routed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        collectTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTipContent and tvTipZhContent are plain text fields inside the tip area, with no
        // listener.
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        target.tvTipZhContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_zh_content, "field 'tvTipZhContent'", TextView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        // Last lookup; titleToolJubao is an ImageView without a listener, unlike titleToolIcon.
        target.titleToolJubao = Utils.findRequiredViewAsType(source, R.id.title_toolJubao, "field 'titleToolJubao'", ImageView.class);
    }

    /**
     * Must run after the constructor; it clears everything the constructor assigned, then the
     * listeners.
     */
    @Override
    public void unbind() {
        // A local copy lets the check and the clearing below work on the same reference after the
        // field is nulled.
        RoleSceneActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeated unbind fails the check even if this call
        // stops partway.
        this.target = null;

        // Nulls each of the 35 activity fields set in the constructor; any later access by the
        // activity, such as a queued runnable reading clTip, gets null.
        target.tv_sound_hint = null;
        target.titleBackIcon = null;
        target.ivTitleimg = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.tvAiHint = null;
        target.tvTranslate = null;
        target.tvSelectScene = null;
        target.tv_change_the_role = null;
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
        target.iv_ai_voices = null;
        target.tv_sound_time = null;
        target.iv_ai_voice = null;
        target.ll_voice = null;
        target.cl_type = null;
        target.edit_ai_content = null;
        target.iv_ai_send = null;
        target.clTip = null;
        target.viewTip = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.tvTipContent = null;
        target.tvTipZhContent = null;
        target.ll_view = null;
        target.titleToolJubao = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        backIconView.setOnClickListener(null);
        backIconView = null;
        toolIconView.setOnClickListener(null);
        toolIconView = null;
        aiHintView.setOnClickListener(null);
        aiHintView = null;
        translateView.setOnClickListener(null);
        translateView = null;
        selectSceneView.setOnClickListener(null);
        selectSceneView = null;
        changeTheRoleView.setOnClickListener(null);
        changeTheRoleView = null;
        changeTheTopicView.setOnClickListener(null);
        changeTheTopicView = null;
        aiInputView.setOnClickListener(null);
        aiInputView = null;
        pressAndHoldView.setOnClickListener(null);
        pressAndHoldView = null;
        aiResetView.setOnClickListener(null);
        aiResetView = null;
        xView.setOnClickListener(null);
        xView = null;
        yView.setOnClickListener(null);
        yView = null;
        aiVoicesView.setOnClickListener(null);
        aiVoicesView = null;
        aiVoiceView.setOnClickListener(null);
        aiVoiceView = null;
        aiSendView.setOnClickListener(null);
        aiSendView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        // The last kept view; after this, every one of the 17 listener fields is null and the
        // binding holds no views.
        collectTextView.setOnClickListener(null);
        collectTextView = null;
    }
}

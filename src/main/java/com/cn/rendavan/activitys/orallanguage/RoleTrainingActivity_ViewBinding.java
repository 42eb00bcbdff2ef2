/*
 * Connects RoleTrainingActivity's view fields to the views in its layout and sends their clicks to
 * one handler. The two-argument constructor looks up each id under a root view and stores the view
 * in the matching activity field. For twenty of the views it also keeps its own reference and
 * installs a click listener that passes the clicked View to target.onViewClicked(v), so a single
 * method in the activity receives every click and tells the buttons apart by the view it gets.
 * unbind undoes all of this and may run only once: it nulls each activity field the constructor
 * filled, then removes each listener and drops its own references.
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

/**
 * Implements Unbinder so the activity can keep this object and release the views later. Each
 * instance serves exactly one activity, which is set in the constructor and cleared in unbind.
 */
public class RoleTrainingActivity_ViewBinding implements Unbinder {
    /**
     * Points to the activity whose fields are filled. unbind sets it to null, and that null is
     * what makes a second unbind call throw.
     */
    private RoleTrainingActivity target;
    /**
     * This field and the nineteen below each hold one clickable view. The constructor writes them
     * and unbind reads them back to remove the listener. unbind nulls the activity's own fields
     * first, so at that point these are the only references left to the clickable views.
     */
    private View view7f0a0e8b;
    private View view7f0a0e95;
    private View view7f0a104e;
    private View view7f0a12dc;
    private View view7f0a1247;
    private View view7f0a1096;
    private View view7f0a1097;
    private View view7f0a04fc;
    private View view7f0a1203;
    private View view7f0a04fd;
    private View view7f0a05f6;
    private View view7f0a05f7;
    private View view7f0a04ff;
    private View view7f0a04fe;
    private View view7f0a052c;
    private View view7f0a0500;
    private View view7f0a10b8;
    private View view7f0a1265;
    private View view7f0a1264;
    private View view7f0a0511;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The content view must already be set, because any required id that cannot be found
     * makes the lookup throw.
     */
    public RoleTrainingActivity_ViewBinding(RoleTrainingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it. Each Utils.findRequiredView or
     * findRequiredViewAsType call throws IllegalStateException, with the quoted field text in its
     * message, when the id is not under source. A layout that lacks any of these ids therefore
     * fails here instead of later with a NullPointerException.
     */
    public RoleTrainingActivity_ViewBinding(final RoleTrainingActivity target, View source) {
        this.target = target;
        target.tv_sound_hint = Utils.findRequiredViewAsType(source, R.id.tv_sound_hint, "field 'tv_sound_hint'", TextView.class);
        // A view that needs both a field and a click handler is fetched untyped first. castView
        // then checks that it is an ImageView before assigning it, and the same untyped reference
        // is kept in view7f0a0e8b so unbind can reach it.
        View view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        this.view7f0a0e8b = view;
        // DebouncingOnClickListener runs doClick for a click and then ignores further clicks on
        // any view using this listener type until its re-enable posted to the main thread has run.
        // A fast double tap therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, because every listener in this constructor calls
                // the same method and the activity can only tell which of the twenty views fired
                // from v.
                target.onViewClicked(v);
            }
        });
        // Views bound without a listener only fill a field. Nothing is attached to them here, and
        // unbind just nulls them.
        target.ivTitleimg = Utils.findRequiredViewAsType(source, R.id.iv_titleimg, "field 'ivTitleimg'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
        target.titleToolIcon = Utils.castView(view2, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        this.view7f0a0e95 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleToolJubao = Utils.findRequiredViewAsType(source, R.id.title_toolJubao, "field 'titleToolJubao'", ImageView.class);
        // Same pattern as the title icons: typed as TextView for the field, while the untyped
        // reference is kept for listener removal.
        View view3 = Utils.findRequiredView(source, R.id.tv_ai_hint, "field 'tvAiHint' and method 'onViewClicked'");
        target.tvAiHint = Utils.castView(view3, R.id.tv_ai_hint, "field 'tvAiHint'", TextView.class);
        this.view7f0a104e = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_translate, "field 'tvTranslate' and method 'onViewClicked'");
        target.tvTranslate = Utils.castView(view4, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
        this.view7f0a12dc = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_select_scene, "field 'tvSelectScene' and method 'onViewClicked'");
        target.tvSelectScene = Utils.castView(view5, R.id.tv_select_scene, "field 'tvSelectScene'", TextView.class);
        this.view7f0a1247 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_change_the_role, "field 'tv_change_the_role' and method 'onViewClicked'");
        target.tv_change_the_role = Utils.castView(view6, R.id.tv_change_the_role, "field 'tv_change_the_role'", TextView.class);
        this.view7f0a1096 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_change_the_topic, "field 'tvChangeTheTopic' and method 'onViewClicked'");
        target.tvChangeTheTopic = Utils.castView(view7, R.id.tv_change_the_topic, "field 'tvChangeTheTopic'", TextView.class);
        this.view7f0a1097 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivAiInput, ivAiReset and the other views typed as ImageView below fail in castView if
        // the layout declares a type that cannot be cast to ImageView.
        View view8 = Utils.findRequiredView(source, R.id.iv_ai_input, "field 'ivAiInput' and method 'onViewClicked'");
        target.ivAiInput = Utils.castView(view8, R.id.iv_ai_input, "field 'ivAiInput'", ImageView.class);
        this.view7f0a04fc = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_press_and_hold, "field 'tvPressAndHold' and method 'onViewClicked'");
        target.tvPressAndHold = Utils.castView(view9, R.id.tv_press_and_hold, "field 'tvPressAndHold'", TextView.class);
        this.view7f0a1203 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.iv_ai_reset, "field 'ivAiReset' and method 'onViewClicked'");
        target.ivAiReset = Utils.castView(view10, R.id.iv_ai_reset, "field 'ivAiReset'", ImageView.class);
        this.view7f0a04fd = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the reference is stored. No adapter or layout manager is set on the RecyclerView
        // here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_play_sound = Utils.findRequiredViewAsType(source, R.id.ll_play_sound, "field 'll_play_sound'", LinearLayout.class);
        // cl_press is required to be a ConstraintLayout; findRequiredViewAsType casts to the class
        // given and throws IllegalStateException on a mismatch.
        target.cl_press = Utils.findRequiredViewAsType(source, R.id.cl_press, "field 'cl_press'", ConstraintLayout.class);
        target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
        View view11 = Utils.findRequiredView(source, R.id.iv_x, "field 'iv_x' and method 'onViewClicked'");
        target.iv_x = Utils.castView(view11, R.id.iv_x, "field 'iv_x'", ImageView.class);
        this.view7f0a05f6 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.iv_y, "field 'iv_y' and method 'onViewClicked'");
        target.iv_y = Utils.castView(view12, R.id.iv_y, "field 'iv_y'", ImageView.class);
        this.view7f0a05f7 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_sound_time = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tv_sound_time'", TextView.class);
        View view13 = Utils.findRequiredView(source, R.id.iv_ai_voice, "field 'iv_ai_voice' and method 'onViewClicked'");
        target.iv_ai_voice = Utils.castView(view13, R.id.iv_ai_voice, "field 'iv_ai_voice'", ImageView.class);
        this.view7f0a04ff = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
        // cl_type is requested as a LinearLayout, so the layout must declare R.id.cl_type as a
        // type that can be cast to LinearLayout, or binding throws IllegalStateException.
        target.cl_type = Utils.findRequiredViewAsType(source, R.id.cl_type, "field 'cl_type'", LinearLayout.class);
        target.edit_ai_content = Utils.findRequiredViewAsType(source, R.id.edit_ai_content, "field 'edit_ai_content'", EditText.class);
        View view14 = Utils.findRequiredView(source, R.id.iv_ai_send, "field 'iv_ai_send' and method 'onViewClicked'");
        target.iv_ai_send = Utils.castView(view14, R.id.iv_ai_send, "field 'iv_ai_send'", ImageView.class);
        this.view7f0a04fe = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
        // Kept as a plain View with no cast, so any view type under R.id.view_tip is accepted.
        target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
        View view15 = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view15, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        this.view7f0a052c = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.iv_ai_voices, "field 'iv_ai_voices' and method 'onViewClicked'");
        target.iv_ai_voices = Utils.castView(view16, R.id.iv_ai_voices, "field 'iv_ai_voices'", ImageView.class);
        this.view7f0a0500 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view17, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        this.view7f0a10b8 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        target.tvTipZhContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_zh_content, "field 'tvTipZhContent'", TextView.class);
        // tvSpeechZh and tvSpeechEn are separate views with separate listeners, but both reach
        // onViewClicked, so the handler needs their ids to tell them apart.
        View view18 = Utils.findRequiredView(source, R.id.tv_speech_zh, "field 'tvSpeechZh' and method 'onViewClicked'");
        target.tvSpeechZh = Utils.castView(view18, R.id.tv_speech_zh, "field 'tvSpeechZh'", TextView.class);
        this.view7f0a1265 = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.tv_speech_en, "field 'tvSpeechEn' and method 'onViewClicked'");
        target.tvSpeechEn = Utils.castView(view19, R.id.tv_speech_en, "field 'tvSpeechEn'", TextView.class);
        this.view7f0a1264 = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        // Last of the twenty views with a listener. A view given a listener in this constructor
        // also needs a matching field and a detach pair in unbind.
        View view20 = Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onViewClicked'");
        target.iv_call = Utils.castView(view20, R.id.iv_call, "field 'iv_call'", ImageView.class);
        this.view7f0a0511 = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the activity.
        RoleTrainingActivity target = this.target;
        // A null target means unbind has already run, so a second call throws here instead of
        // failing on listener fields that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so a repeated call is rejected by the check above even if
        // this call does not finish.
        this.target = null;
        // Nulls all thirty-nine activity fields the constructor bound, both clickable and
        // display-only, so the activity no longer reaches the view tree through them.
        target.tv_sound_hint = null;
        target.titleBackIcon = null;
        target.ivTitleimg = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.titleToolJubao = null;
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
        target.tv_sound_time = null;
        target.iv_ai_voice = null;
        target.ll_voice = null;
        target.cl_type = null;
        target.edit_ai_content = null;
        target.iv_ai_send = null;
        target.clTip = null;
        target.viewTip = null;
        target.ivCollect = null;
        target.iv_ai_voices = null;
        target.tvCollect = null;
        target.tvTipContent = null;
        target.tvTipZhContent = null;
        target.tvSpeechZh = null;
        target.tvSpeechEn = null;
        target.llEducation = null;
        target.ll_view = null;
        target.iv_call = null;
        // Each listener captures the activity, so it is detached before the reference is dropped.
        // A view that outlives the activity would otherwise keep the activity reachable. These
        // calls depend on the constructor having filled every field, which it does whenever it
        // returns normally.
        this.view7f0a0e8b.setOnClickListener(null);
        this.view7f0a0e8b = null;
        this.view7f0a0e95.setOnClickListener(null);
        this.view7f0a0e95 = null;
        this.view7f0a104e.setOnClickListener(null);
        this.view7f0a104e = null;
        this.view7f0a12dc.setOnClickListener(null);
        this.view7f0a12dc = null;
        this.view7f0a1247.setOnClickListener(null);
        this.view7f0a1247 = null;
        this.view7f0a1096.setOnClickListener(null);
        this.view7f0a1096 = null;
        this.view7f0a1097.setOnClickListener(null);
        this.view7f0a1097 = null;
        this.view7f0a04fc.setOnClickListener(null);
        this.view7f0a04fc = null;
        this.view7f0a1203.setOnClickListener(null);
        this.view7f0a1203 = null;
        this.view7f0a04fd.setOnClickListener(null);
        this.view7f0a04fd = null;
        this.view7f0a05f6.setOnClickListener(null);
        this.view7f0a05f6 = null;
        this.view7f0a05f7.setOnClickListener(null);
        this.view7f0a05f7 = null;
        this.view7f0a04ff.setOnClickListener(null);
        this.view7f0a04ff = null;
        this.view7f0a04fe.setOnClickListener(null);
        this.view7f0a04fe = null;
        this.view7f0a052c.setOnClickListener(null);
        this.view7f0a052c = null;
        this.view7f0a0500.setOnClickListener(null);
        this.view7f0a0500 = null;
        this.view7f0a10b8.setOnClickListener(null);
        this.view7f0a10b8 = null;
        this.view7f0a1265.setOnClickListener(null);
        this.view7f0a1265 = null;
        this.view7f0a1264.setOnClickListener(null);
        this.view7f0a1264 = null;
        // The detach pairs follow the same order in which the constructor installed the listeners.
        this.view7f0a0511.setOnClickListener(null);
        this.view7f0a0511 = null;
    }
}

/*
 * Looks up the oral-language screen's views by resource id and stores them in fields of
 * OralLanguageActivity: title bar, recycler list, input controls, a tip panel and several other
 * widgets. Fourteen of these views get a debouncing click listener, and every one of those
 * listeners forwards to the activity's single onViewClicked. The rest are only looked up. unbind
 * clears every field the constructor assigned, removes the fourteen listeners, and can run only
 * once.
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

public class OralLanguageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which makes a second unbind
   * throw.
   */
  private OralLanguageActivity target;

  /**
   * There is one field per clickable view, each kept only so unbind can call
   * setOnClickListener(null) on it. The fourteen fields match the fourteen listeners attached in
   * the constructor.
   */
  private View titleBackIconView;

  private View titleToolIconView;

  private View tvAiHintView;

  private View tvTranslateView;

  private View tvSelectSceneView;

  private View tvChangeTheTopicView;

  private View ivAiInputView;

  private View tvPressAndHoldView;

  private View ivAiResetView;

  private View ivXView;

  private View ivYView;

  private View ivAiVoiceView;

  private View ivAiSendView;

  private View tvChangeTheRoleView;

  public OralLanguageActivity_ViewBinding(OralLanguageActivity target) {
    // Searches the whole window decor view, so setContentView must have run before this
    // constructor, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OralLanguageActivity_ViewBinding(final OralLanguageActivity target, View source) {
    // Lookups run in source order. The first missing id or mismatched type throws
    // IllegalStateException, and the fields and listeners bound before it stay in place, with no
    // binding object returned to undo them.
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // re-enable has run on the main thread. The flag is shared by all such listeners, so
    // near-simultaneous taps on two bound views fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleimg = Utils.findRequiredViewAsType(source, R.id.iv_titleimg, "field 'ivTitleimg'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // Unlike the plain lookups around it, the tool icon is made clickable here, so its clicks also
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    titleToolIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable view follows the same steps: findRequiredView, castView to the field's type,
    // remember the view for unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_ai_hint, "field 'tvAiHint' and method 'onViewClicked'");
    target.tvAiHint = Utils.castView(view, R.id.tv_ai_hint, "field 'tvAiHint'", TextView.class);
    tvAiHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translate, "field 'tvTranslate' and method 'onViewClicked'");
    target.tvTranslate = Utils.castView(view, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    tvTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_scene, "field 'tvSelectScene' and method 'onViewClicked'");
    target.tvSelectScene = Utils.castView(view, R.id.tv_select_scene, "field 'tvSelectScene'", TextView.class);
    tvSelectSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_the_topic, "field 'tvChangeTheTopic' and method 'onViewClicked'");
    target.tvChangeTheTopic = Utils.castView(view, R.id.tv_change_the_topic, "field 'tvChangeTheTopic'", TextView.class);
    tvChangeTheTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAiInput is cast to ImageView, while the neighbouring tv views are cast to TextView;
    // castView throws if the layout's class differs.
    view = Utils.findRequiredView(source, R.id.iv_ai_input, "field 'ivAiInput' and method 'onViewClicked'");
    target.ivAiInput = Utils.castView(view, R.id.iv_ai_input, "field 'ivAiInput'", ImageView.class);
    ivAiInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_press_and_hold, "field 'tvPressAndHold' and method 'onViewClicked'");
    target.tvPressAndHold = Utils.castView(view, R.id.tv_press_and_hold, "field 'tvPressAndHold'", TextView.class);
    tvPressAndHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ai_reset, "field 'ivAiReset' and method 'onViewClicked'");
    target.ivAiReset = Utils.castView(view, R.id.iv_ai_reset, "field 'ivAiReset'", ImageView.class);
    ivAiResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of plain lookups starts here. findRequiredViewAsType finds and casts in one call, with
    // no listener and nothing kept for unbind beyond nulling the target field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_play_sound = Utils.findRequiredViewAsType(source, R.id.ll_play_sound, "field 'll_play_sound'", LinearLayout.class);
    target.cl_press = Utils.findRequiredViewAsType(source, R.id.cl_press, "field 'cl_press'", ConstraintLayout.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    // iv_x and iv_y both route to onViewClicked, which receives the clicked view and must tell
    // them apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_x, "field 'iv_x' and method 'onViewClicked'");
    target.iv_x = Utils.castView(view, R.id.iv_x, "field 'iv_x'", ImageView.class);
    ivXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_y, "field 'iv_y' and method 'onViewClicked'");
    target.iv_y = Utils.castView(view, R.id.iv_y, "field 'iv_y'", ImageView.class);
    ivYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sound_time = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tv_sound_time'", TextView.class);
    // iv_ai_voice and iv_ai_send follow the clickable pattern. Both the listener and the
    // remembered view are needed, because unbind detaches through ivAiVoiceView and ivAiSendView.
    view = Utils.findRequiredView(source, R.id.iv_ai_voice, "field 'iv_ai_voice' and method 'onViewClicked'");
    target.iv_ai_voice = Utils.castView(view, R.id.iv_ai_voice, "field 'iv_ai_voice'", ImageView.class);
    ivAiVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ai_send, "field 'iv_ai_send' and method 'onViewClicked'");
    target.iv_ai_send = Utils.castView(view, R.id.iv_ai_send, "field 'iv_ai_send'", ImageView.class);
    ivAiSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    // The cast is checked against LinearLayout, so the view with id cl_type must be a LinearLayout
    // or a subclass, or binding throws.
    target.cl_type = Utils.findRequiredViewAsType(source, R.id.cl_type, "field 'cl_type'", LinearLayout.class);
    target.edit_ai_content = Utils.findRequiredViewAsType(source, R.id.edit_ai_content, "field 'edit_ai_content'", EditText.class);
    // clTip and viewTip are the views SpeechResultRunnable hides once recognized speech arrives.
    target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
    // viewTip is bound as a plain View with no cast check, so any view class works for this id.
    target.viewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'viewTip'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    target.tvTipZhContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_zh_content, "field 'tvTipZhContent'", TextView.class);
    // tv_change_the_role is the fourteenth and last clickable view to be attached; its remembered
    // view is tvChangeTheRoleView.
    view = Utils.findRequiredView(source, R.id.tv_change_the_role, "field 'tv_change_the_role' and method 'onViewClicked'");
    target.tv_change_the_role = Utils.castView(view, R.id.tv_change_the_role, "field 'tv_change_the_role'", TextView.class);
    tvChangeTheRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sound_hint = Utils.findRequiredViewAsType(source, R.id.tv_sound_hint, "field 'tv_sound_hint'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // This is the last lookup. titleToolJubao gets no listener here, so this binding does not
    // forward its clicks.
    target.titleToolJubao = Utils.findRequiredViewAsType(source, R.id.title_toolJubao, "field 'titleToolJubao'", ImageView.class);
  }

  @Override
  public void unbind() {
    OralLanguageActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, thirty-four in all, so the activity no longer
    // references views after unbinding.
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
    target.ll_view = null;
    target.titleToolJubao = null;

    // Each anonymous listener captures target. Without this step, a view that outlives the
    // activity would keep it reachable.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolIconView.setOnClickListener(null);
    titleToolIconView = null;
    tvAiHintView.setOnClickListener(null);
    tvAiHintView = null;
    tvTranslateView.setOnClickListener(null);
    tvTranslateView = null;
    tvSelectSceneView.setOnClickListener(null);
    tvSelectSceneView = null;
    tvChangeTheTopicView.setOnClickListener(null);
    tvChangeTheTopicView = null;
    ivAiInputView.setOnClickListener(null);
    ivAiInputView = null;
    tvPressAndHoldView.setOnClickListener(null);
    tvPressAndHoldView = null;
    ivAiResetView.setOnClickListener(null);
    ivAiResetView = null;
    ivXView.setOnClickListener(null);
    ivXView = null;
    ivYView.setOnClickListener(null);
    ivYView = null;
    ivAiVoiceView.setOnClickListener(null);
    ivAiVoiceView = null;
    ivAiSendView.setOnClickListener(null);
    ivAiSendView = null;
    tvChangeTheRoleView.setOnClickListener(null);
    tvChangeTheRoleView = null;
  }
}

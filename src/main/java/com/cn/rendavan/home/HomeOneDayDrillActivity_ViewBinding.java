/*
 * Looks up every view the drill screen needs inside a root view, stores each one into the matching
 * field of the given HomeOneDayDrillActivity, and attaches click listeners that all forward to
 * that activity's single onViewClicked(View) method. The constructor does all the work at once, so
 * the layout must already be inflated when it runs. unbind later reverses it by nulling the
 * activity's fields and detaching every listener. The clickable views are also kept in private
 * fields here, because those references are what unbind uses to remove the listeners.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.multWaveView.WaveView;

public class HomeOneDayDrillActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared first thing in unbind, so a
   * null value marks the bindings as already released.
   */
  private HomeOneDayDrillActivity target;

  /**
   * Each ...ClickView field holds a view that received a listener, so unbind can call
   * setOnClickListener(null) on it; views that are only read, such as titleTitleText, have no such
   * field.
   */
  private View titleBackIconClickView;

  private View titleToolButtonClickView;

  private View tvErrorClickView;

  private View tvCommitExplanationClickView;

  private View ivWenhaoClickView;

  private View ivOneDayVoiceClickView;

  private View tvAnswerClickView;

  private View tvLookHistoryClickView;

  private View tvReceiveClickView;

  private View tvOneDayDotSClickView;

  private View ivPlayClickView;

  private View waveviewClickView;

  private View clConstraintClickView;

  private View tvOneDayVoiceClickView;

  private View llPlayClickView;

  private View llAaginRecordingClickView;

  private View llPlaybackClickView;

  private View ivOneDayStopClickView;

  private View ivOneDayDotClickView;

  /**
   * Binds against the activity's own window, using the decor view as the search root so any id in
   * the content layout can be found; run before setContentView, every required lookup would fail.
   */
  public HomeOneDayDrillActivity_ViewBinding(HomeOneDayDrillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. Views are bound in a fixed order, and the first
   * missing or wrongly typed view throws, which leaves the target's later fields unset.
   */
  public HomeOneDayDrillActivity_ViewBinding(final HomeOneDayDrillActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method in this
    // description string when the id is absent, so a layout that drops title_backIcon fails here
    // at bind time rather than as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the same description if
    // not; the uncast view is reused below for the listener.
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked once; every clickable view here uses the
    // same pattern, and the activity tells them apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is stored as a plain View with no cast, so any view type with that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.llXmarquee = Utils.findRequiredViewAsType(source, R.id.ll_xmarquee, "field 'llXmarquee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordsEn = Utils.findRequiredViewAsType(source, R.id.tv_words_en, "field 'tvWordsEn'", TextView.class);
    target.tvWordsZh = Utils.findRequiredViewAsType(source, R.id.tv_words_zh, "field 'tvWordsZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_explanation, "field 'tvCommitExplanation' and method 'onViewClicked'");
    target.tvCommitExplanation = Utils.castView(view, R.id.tv_commit_explanation, "field 'tvCommitExplanation'", TextView.class);
    tvCommitExplanationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'onViewClicked'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    ivWenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one_day_voice, "field 'ivOneDayVoice' and method 'onViewClicked'");
    target.ivOneDayVoice = Utils.castView(view, R.id.iv_one_day_voice, "field 'ivOneDayVoice'", ImageView.class);
    ivOneDayVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    tvAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_history, "field 'tvLookHistory' and method 'onViewClicked'");
    target.tvLookHistory = Utils.castView(view, R.id.tv_look_history, "field 'tvLookHistory'", TextView.class);
    tvLookHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wave = Utils.findRequiredViewAsType(source, R.id.tv_wave, "field 'tv_wave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_day_dot_s, "field 'tv_one_day_dot_s' and method 'onViewClicked'");
    target.tv_one_day_dot_s = Utils.castView(view, R.id.tv_one_day_dot_s, "field 'tv_one_day_dot_s'", TextView.class);
    tvOneDayDotSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_word_translate = Utils.findRequiredViewAsType(source, R.id.tv_word_translate, "field 'tv_word_translate'", TextView.class);
    target.tv_word_translate_zh = Utils.findRequiredViewAsType(source, R.id.tv_word_translate_zh, "field 'tv_word_translate_zh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waveview, "field 'waveview' and method 'onViewClicked'");
    // waveview must be the app's WaveView class; a plain View with this id would fail the cast
    // here.
    target.waveview = Utils.castView(view, R.id.waveview, "field 'waveview'", WaveView.class);
    waveviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_translate is only displayed, while cl_constraint below is a clickable ConstraintLayout
    // whose taps also reach onViewClicked.
    target.cl_translate = Utils.findRequiredViewAsType(source, R.id.cl_translate, "field 'cl_translate'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_constraint, "field 'cl_constraint' and method 'onViewClicked'");
    target.cl_constraint = Utils.castView(view, R.id.cl_constraint, "field 'cl_constraint'", ConstraintLayout.class);
    clConstraintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_day_voice, "field 'tvOneDayVoice' and method 'onViewClicked'");
    target.tvOneDayVoice = Utils.castView(view, R.id.tv_one_day_voice, "field 'tvOneDayVoice'", TextView.class);
    tvOneDayVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInitPlay = Utils.findRequiredViewAsType(source, R.id.iv_init_play, "field 'ivInitPlay'", ImageView.class);
    target.tvPlayType = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'tvPlayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    llPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAagin = Utils.findRequiredViewAsType(source, R.id.tv_Aagin, "field 'tvAagin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aagin_recording, "field 'llAaginRecording' and method 'onViewClicked'");
    target.llAaginRecording = Utils.castView(view, R.id.ll_aagin_recording, "field 'llAaginRecording'", LinearLayout.class);
    llAaginRecordingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_Minute, "field 'tvMinute'", TextView.class);
    target.ivInitPlayback = Utils.findRequiredViewAsType(source, R.id.iv_init_playback, "field 'ivInitPlayback'", ImageView.class);
    target.tvPlaybackType = Utils.findRequiredViewAsType(source, R.id.tv_playback_type, "field 'tvPlaybackType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_playback, "field 'llPlayback' and method 'onViewClicked'");
    target.llPlayback = Utils.castView(view, R.id.ll_playback, "field 'llPlayback'", LinearLayout.class);
    llPlaybackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_one_day_stop has no field on the activity, only the click handler, so the description
    // names just the method and the view is kept solely in ivOneDayStopClickView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_one_day_stop, "method 'onViewClicked'");
    ivOneDayStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the stop view, iv_one_day_dot is bound only for its clicks.
    view = Utils.findRequiredView(source, R.id.iv_one_day_dot, "method 'onViewClicked'");
    ivOneDayDotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOneDayDrillActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above also trips on a repeat call even if
    // a later step here threw the first time.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be collected
    // even while the activity object stays reachable.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.ivLogo = null;
    target.tvText = null;
    target.llXmarquee = null;
    target.tvError = null;
    target.tvWordsEn = null;
    target.tvWordsZh = null;
    target.tvCommitExplanation = null;
    target.iv_wenhao = null;
    target.ivOneDayVoice = null;
    target.tvAnswer = null;
    target.llPop = null;
    target.ivUp = null;
    target.tvLookHistory = null;
    target.tvReceive = null;
    target.tv_wave = null;
    target.tv_one_day_dot_s = null;
    target.tv_word_translate = null;
    target.tv_word_translate_zh = null;
    target.iv_play = null;
    target.waveview = null;
    target.cl_translate = null;
    target.cl_constraint = null;
    target.tvOneDayVoice = null;
    target.ivInitPlay = null;
    target.tvPlayType = null;
    target.llPlay = null;
    target.tvAagin = null;
    target.llAaginRecording = null;
    target.tvMinute = null;
    target.ivInitPlayback = null;
    target.tvPlaybackType = null;
    target.llPlayback = null;

    // Removing each listener drops the anonymous listener's reference to target, so a view that
    // outlives the activity does not keep it alive. These calls expect the constructor to have
    // completed, since a click-view field left null would throw NullPointerException here.
    titleBackIconClickView.setOnClickListener(null);
    titleBackIconClickView = null;
    titleToolButtonClickView.setOnClickListener(null);
    titleToolButtonClickView = null;
    tvErrorClickView.setOnClickListener(null);
    tvErrorClickView = null;
    tvCommitExplanationClickView.setOnClickListener(null);
    tvCommitExplanationClickView = null;
    ivWenhaoClickView.setOnClickListener(null);
    ivWenhaoClickView = null;
    ivOneDayVoiceClickView.setOnClickListener(null);
    ivOneDayVoiceClickView = null;
    tvAnswerClickView.setOnClickListener(null);
    tvAnswerClickView = null;
    tvLookHistoryClickView.setOnClickListener(null);
    tvLookHistoryClickView = null;
    tvReceiveClickView.setOnClickListener(null);
    tvReceiveClickView = null;
    tvOneDayDotSClickView.setOnClickListener(null);
    tvOneDayDotSClickView = null;
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    waveviewClickView.setOnClickListener(null);
    waveviewClickView = null;
    clConstraintClickView.setOnClickListener(null);
    clConstraintClickView = null;
    tvOneDayVoiceClickView.setOnClickListener(null);
    tvOneDayVoiceClickView = null;
    llPlayClickView.setOnClickListener(null);
    llPlayClickView = null;
    llAaginRecordingClickView.setOnClickListener(null);
    llAaginRecordingClickView = null;
    llPlaybackClickView.setOnClickListener(null);
    llPlaybackClickView = null;
    // The two method-only views are released the same way as the rest, through their saved
    // click-view references.
    ivOneDayStopClickView.setOnClickListener(null);
    ivOneDayStopClickView = null;
    ivOneDayDotClickView.setOnClickListener(null);
    ivOneDayDotClickView = null;
  }
}

/*
 * Connects WordDrillAnswerReadFragment's view fields and click handling to the views of its
 * inflated layout. The constructor looks up each view by resource id in the given root and stores
 * typed references in the fragment. It gives sixteen of those views a debouncing click listener,
 * and every one of them forwards to the single target method onViewClicked, so that method has to
 * tell the views apart by the View it receives. Each clickable view is also kept in a private
 * field here so that unbind can later detach its listener. unbind can succeed only once; a second
 * call throws.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.multWaveView.WaveView;

public class WordDrillAnswerReadFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private WordDrillAnswerReadFragment target;

  /**
   * Clickable views are held here apart from the fragment's fields because unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View tvCommitExplanationView;

  private View ivWenhaoView;

  private View ivOneDayVoiceView;

  private View tvAnswerView;

  private View tvLookHistoryView;

  private View tvReceiveView;

  private View tvOneDayDotSView;

  private View ivPlayView;

  private View waveviewView;

  private View clConstraintView;

  private View tvOneDayVoiceView;

  private View llPlayView;

  private View llAaginRecordingView;

  private View llPlaybackView;

  private View ivOneDayStopView;

  private View ivOneDayDotView;

  /**
   * source must be the root the fragment's layout was inflated into. Every lookup is required, so
   * construction fails with an exception, rather than leaving a field null, if an id is absent
   * under source or the view found is not of the expected class.
   */
  public WordDrillAnswerReadFragment_ViewBinding(WordDrillAnswerReadFragment target,
      View source) {
    this.target = target;

    // The quoted strings are only used to build the error message when a lookup fails; they do not
    // affect which view is found.
    target.tvWordsEn = Utils.findRequiredViewAsType(source, R.id.tv_words_en, "field 'tvWordsEn'", TextView.class);
    target.tv_words_yb = Utils.findRequiredViewAsType(source, R.id.tv_words_yb, "field 'tv_words_yb'", TextView.class);
    target.tvWordsZh = Utils.findRequiredViewAsType(source, R.id.tv_words_zh, "field 'tvWordsZh'", TextView.class);
    View view;
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // fragment's field and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_commit_explanation, "field 'tvCommitExplanation' and method 'onViewClicked'");
    target.tvCommitExplanation = Utils.castView(view, R.id.tv_commit_explanation, "field 'tvCommitExplanation'", TextView.class);
    tvCommitExplanationView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'onViewClicked'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    ivWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one_day_voice, "field 'ivOneDayVoice' and method 'onViewClicked'");
    target.ivOneDayVoice = Utils.castView(view, R.id.iv_one_day_voice, "field 'ivOneDayVoice'", ImageView.class);
    ivOneDayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llPop and ivUp get fields but no listener, so taps on them never reach onViewClicked.
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_history, "field 'tvLookHistory' and method 'onViewClicked'");
    target.tvLookHistory = Utils.castView(view, R.id.tv_look_history, "field 'tvLookHistory'", TextView.class);
    tvLookHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_wave is only referenced, while the tv_one_day_dot_s view bound next forwards its clicks.
    target.tv_wave = Utils.findRequiredViewAsType(source, R.id.tv_wave, "field 'tv_wave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_day_dot_s, "field 'tv_one_day_dot_s' and method 'onViewClicked'");
    target.tv_one_day_dot_s = Utils.castView(view, R.id.tv_one_day_dot_s, "field 'tv_one_day_dot_s'", TextView.class);
    tvOneDayDotSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_word_translate = Utils.findRequiredViewAsType(source, R.id.tv_word_translate, "field 'tv_word_translate'", TextView.class);
    target.tv_word_translate_zh = Utils.findRequiredViewAsType(source, R.id.tv_word_translate_zh, "field 'tv_word_translate_zh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom WaveView is cast to its own class, so the layout must declare that type, or a
    // subclass of it, at this id.
    view = Utils.findRequiredView(source, R.id.waveview, "field 'waveview' and method 'onViewClicked'");
    target.waveview = Utils.castView(view, R.id.waveview, "field 'waveview'", WaveView.class);
    waveviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cl_translate = Utils.findRequiredViewAsType(source, R.id.cl_translate, "field 'cl_translate'", ConstraintLayout.class);
    // cl_constraint gets a listener, while cl_translate just above only gets a field.
    view = Utils.findRequiredView(source, R.id.cl_constraint, "field 'cl_constraint' and method 'onViewClicked'");
    target.cl_constraint = Utils.castView(view, R.id.cl_constraint, "field 'cl_constraint'", ConstraintLayout.class);
    clConstraintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_day_voice, "field 'tvOneDayVoice' and method 'onViewClicked'");
    target.tvOneDayVoice = Utils.castView(view, R.id.tv_one_day_voice, "field 'tvOneDayVoice'", TextView.class);
    tvOneDayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivInitPlay = Utils.findRequiredViewAsType(source, R.id.iv_init_play, "field 'ivInitPlay'", ImageView.class);
    target.tvPlayType = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'tvPlayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    llPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAagin = Utils.findRequiredViewAsType(source, R.id.tv_Aagin, "field 'tvAagin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aagin_recording, "field 'llAaginRecording' and method 'onViewClicked'");
    target.llAaginRecording = Utils.castView(view, R.id.ll_aagin_recording, "field 'llAaginRecording'", LinearLayout.class);
    llAaginRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_Minute, "field 'tvMinute'", TextView.class);
    target.ivInitPlayback = Utils.findRequiredViewAsType(source, R.id.iv_init_playback, "field 'ivInitPlayback'", ImageView.class);
    target.tvPlaybackType = Utils.findRequiredViewAsType(source, R.id.tv_playback_type, "field 'tvPlaybackType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_playback, "field 'llPlayback' and method 'onViewClicked'");
    target.llPlayback = Utils.castView(view, R.id.ll_playback, "field 'llPlayback'", LinearLayout.class);
    llPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a reference is assigned here; this binding sets no adapter or layout manager on the
    // list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_one_view = Utils.findRequiredViewAsType(source, R.id.tv_one_view, "field 'tv_one_view'", TextView.class);
    // The last two ids are bound for their clicks only. No fragment field is assigned for them,
    // and the stored View is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_one_day_stop, "method 'onViewClicked'");
    ivOneDayStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one_day_dot, "method 'onViewClicked'");
    ivOneDayDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WordDrillAnswerReadFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees the bindings as cleared even
    // though the local copy is still used below.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree after the fragment's
    // views are destroyed.
    target.tvWordsEn = null;
    target.tv_words_yb = null;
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
    target.recyclerView = null;
    target.tv_one_view = null;

    // Each listener must be removed because the anonymous listeners capture target; left attached,
    // they would keep the fragment reachable from the views.
    tvCommitExplanationView.setOnClickListener(null);
    tvCommitExplanationView = null;
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    ivOneDayVoiceView.setOnClickListener(null);
    ivOneDayVoiceView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
    tvLookHistoryView.setOnClickListener(null);
    tvLookHistoryView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvOneDayDotSView.setOnClickListener(null);
    tvOneDayDotSView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    waveviewView.setOnClickListener(null);
    waveviewView = null;
    clConstraintView.setOnClickListener(null);
    clConstraintView = null;
    tvOneDayVoiceView.setOnClickListener(null);
    tvOneDayVoiceView = null;
    llPlayView.setOnClickListener(null);
    llPlayView = null;
    llAaginRecordingView.setOnClickListener(null);
    llAaginRecordingView = null;
    llPlaybackView.setOnClickListener(null);
    llPlaybackView = null;
    // These two views have no fragment field, so clearing their listeners here is the only cleanup
    // they get.
    ivOneDayStopView.setOnClickListener(null);
    ivOneDayStopView = null;
    ivOneDayDotView.setOnClickListener(null);
    ivOneDayDotView = null;
  }
}

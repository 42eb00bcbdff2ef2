/*
 * Looks up the views of a SentenceAnalysisActivity layout under a root view and stores them in the
 * activity's fields. Seven of those views are wired to the activity's onViewClicked(View), and
 * unbind undoes all of it. The constructor must run after the activity's content view is set,
 * because each required lookup throws when its id is absent from the root. Every clickable view is
 * also kept in a private field so that unbind can detach its listener once the activity's fields
 * are nulled. unbind may be called only once; a second call throws IllegalStateException.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class SentenceAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SentenceAnalysisActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener; the six View fields below do the
   * same for the other clickable views.
   */
  private View view7f0902b1;

  private View view7f090907;

  private View view7f090908;

  private View view7f090746;

  private View view7f09074a;

  private View view7f090610;

  private View view7f090618;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window content;
   * call it only after setContentView has run.
   */
  public SentenceAnalysisActivity_ViewBinding(SentenceAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is looked up by id under source. A missing id, or a view of the wrong class, makes
   * the lookup throw with the field description passed here in its message.
   */
  public SentenceAnalysisActivity_ViewBinding(final SentenceAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is first fetched as a plain View because the same object is both cast into the
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0902b1 = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the seven
    // sources apart by the view it receives. The debouncing listener drops a click that follows
    // too quickly on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the one-step typed lookup and are not kept for unbind.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.tvCheckGrade = Utils.findRequiredViewAsType(source, R.id.tv_check_grade, "field 'tvCheckGrade'", TextView.class);
    target.tvSenContent = Utils.findRequiredViewAsType(source, R.id.tv_sen_content, "field 'tvSenContent'", TextView.class);
    target.tvAi = Utils.findRequiredViewAsType(source, R.id.tv_ai, "field 'tvAi'", TextView.class);
    target.ivAiVoice = Utils.findRequiredViewAsType(source, R.id.iv_ai_voice, "field 'ivAiVoice'", ImageView.class);
    // The AI voice container goes into view7f090908 and the user voice container below into
    // view7f090907. unbind clears each listener through these names, so keep every pairing intact
    // when editing.
    view = Utils.findRequiredView(source, R.id.cl_ai_voice, "field 'clAiVoice' and method 'onViewClicked'");
    target.clAiVoice = Utils.castView(view, R.id.cl_ai_voice, "field 'clAiVoice'", ConstraintLayout.class);
    view7f090908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.ivMeVoice = Utils.findRequiredViewAsType(source, R.id.iv_me_voice, "field 'ivMeVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_me_voice, "field 'clMeVoice' and method 'onViewClicked'");
    target.clMeVoice = Utils.castView(view, R.id.cl_me_voice, "field 'clMeVoice'", ConstraintLayout.class);
    view7f090907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
    target.tvPrNum = Utils.findRequiredViewAsType(source, R.id.tv_pr_num, "field 'tvPrNum'", TextView.class);
    target.tvGrammar = Utils.findRequiredViewAsType(source, R.id.tv_grammar, "field 'tvGrammar'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'tvFluency'", TextView.class);
    target.tvFluencyNum = Utils.findRequiredViewAsType(source, R.id.tv_fluency_num, "field 'tvFluencyNum'", TextView.class);
    target.clPronunciation = Utils.findRequiredViewAsType(source, R.id.cl_pronunciation, "field 'clPronunciation'", ConstraintLayout.class);
    target.tvProposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tvProposal'", TextView.class);
    target.tvProposalContent = Utils.findRequiredViewAsType(source, R.id.tv_proposal_content, "field 'tvProposalContent'", TextView.class);
    target.tvOptimization = Utils.findRequiredViewAsType(source, R.id.tv_optimization, "field 'tvOptimization'", TextView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    // The follow-along image and text, and below them the collect image and text, are separate
    // views that all call the same handler.
    view = Utils.findRequiredView(source, R.id.iv_follow_along, "field 'ivFollowAlong' and method 'onViewClicked'");
    target.ivFollowAlong = Utils.castView(view, R.id.iv_follow_along, "field 'ivFollowAlong'", ImageView.class);
    view7f090746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_along, "field 'tvFollowAlong' and method 'onViewClicked'");
    target.tvFollowAlong = Utils.castView(view, R.id.tv_follow_along, "field 'tvFollowAlong'", TextView.class);
    view7f09074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view7f090610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f090618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAiFollow = Utils.findRequiredViewAsType(source, R.id.cl_ai_follow, "field 'clAiFollow'", ConstraintLayout.class);
    target.tvAiContent = Utils.findRequiredViewAsType(source, R.id.tv_ai_content, "field 'tvAiContent'", TextView.class);
    target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
    target.cl_proposal = Utils.findRequiredViewAsType(source, R.id.cl_proposal, "field 'cl_proposal'", ConstraintLayout.class);
    target.clContentView = Utils.findRequiredViewAsType(source, R.id.cl_content_view, "field 'clContentView'", ConstraintLayout.class);
    target.clVoiceView = Utils.findRequiredViewAsType(source, R.id.cl_voice_view, "field 'clVoiceView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second call fails at the
    // null check instead of touching fields that are already cleared.
    SentenceAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any activity code that runs after unbind finds
    // these fields null.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.tvCheckGrade = null;
    target.tvSenContent = null;
    target.tvAi = null;
    target.ivAiVoice = null;
    target.clAiVoice = null;
    target.tvMe = null;
    target.ivMeVoice = null;
    target.clMeVoice = null;
    target.tvPronunciation = null;
    target.tvPrNum = null;
    target.tvGrammar = null;
    target.tvComplete = null;
    target.tvFluency = null;
    target.tvFluencyNum = null;
    target.clPronunciation = null;
    target.tvProposal = null;
    target.tvProposalContent = null;
    target.tvOptimization = null;
    target.tvSentence = null;
    target.ivFollowAlong = null;
    target.tvFollowAlong = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.clAiFollow = null;
    target.tvAiContent = null;
    target.clView = null;
    target.cl_proposal = null;
    target.clContentView = null;
    target.clVoiceView = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners drops that reference from the views.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f090908.setOnClickListener(null);
    view7f090908 = null;
    view7f090907.setOnClickListener(null);
    view7f090907 = null;
    view7f090746.setOnClickListener(null);
    view7f090746 = null;
    view7f09074a.setOnClickListener(null);
    view7f09074a = null;
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
  }
}

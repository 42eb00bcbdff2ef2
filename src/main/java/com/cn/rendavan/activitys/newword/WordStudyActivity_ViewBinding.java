/*
 * Binds WordStudyActivity's view fields to views found by id, from the activity's decor view or a
 * given source view. The seven clickable views (answer, return, know, don't know, over, back icon
 * and tool button) all forward to the single onViewClicked method, which tells them apart by view
 * id. Each clickable view is also kept in its own field, so unbind can remove its listener after
 * nulling all nineteen activity fields. A bound instance can be unbound only once.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WordStudyActivity_ViewBinding implements Unbinder {
  private WordStudyActivity target;

  /**
   * Each of these seven fields holds a clickable view, so unbind can detach that view's listener
   * without looking it up again.
   */
  private View tvAnswerView;
  private View tvReturnView;
  private View tvKnowView;
  private View tvNoKnowView;
  private View tvOverView;
  private View titleBackIconView;
  private View titleToolButtonView;

  public WordStudyActivity_ViewBinding(WordStudyActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at bind time if its id is missing or the view has another type, so a layout
   * edit that drops an id fails here rather than later.
   */
  public WordStudyActivity_ViewBinding(final WordStudyActivity target, View source) {
    this.target = target;

    View view;
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.ivMusic, "field 'ivMusic'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    // For clickable views, the view is found once, cast into the field and kept in a local field,
    // then given a listener, so the field and the listener point to the same view.
    view = Utils.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    // The debouncing listener drops clicks that come in quick succession before passing the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturn, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling are found and cast in one step.
    target.rlWordView = Utils.findRequiredViewAsType(source, R.id.rl_word_view, "field 'rlWordView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvKnow, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoKnow, "field 'tvNoKnow' and method 'onViewClicked'");
    target.tvNoKnow = Utils.castView(view, R.id.tvNoKnow, "field 'tvNoKnow'", TextView.class);
    tvNoKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    // tvOver follows the same pattern as the other clickable views and shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvOver, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tvOver, "field 'tvOver'", TextView.class);
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEx = Utils.findRequiredViewAsType(source, R.id.rl_ex, "field 'rlEx'", ConstraintLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tv_new_review = Utils.findRequiredViewAsType(source, R.id.tv_new_review, "field 'tv_new_review'", TextView.class);
    // The title bar's back icon and tool button are wired the same way as the study buttons, so
    // onViewClicked must also handle their ids.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title fields here use underscore names, unlike WordReadActivity's binding, because each
    // binding writes the exact field names of its own activity.
    target.title_titleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'title_titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'title_toolButton' and method 'onViewClicked'");
    target.title_toolButton = Utils.castView(view, R.id.title_toolButton, "field 'title_toolButton'", TextView.class);
    titleToolButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining plain views are bound last; their order does not matter, since each lookup is
    // independent.
    target.tv_word_siyi = Utils.findRequiredViewAsType(source, R.id.tv_word_siyi, "field 'tv_word_siyi'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordStudyActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails on this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views.
    target.tvWord = null;
    target.ivMusic = null;
    target.tvExplain = null;
    target.tvAnswer = null;
    target.tvReturn = null;
    target.rlWordView = null;
    target.recyclerView = null;
    target.tvKnow = null;
    target.tvNoKnow = null;
    target.rlView = null;
    target.tvOver = null;
    target.rlEx = null;
    target.tvNum = null;
    target.tv_new_review = null;
    target.titleBackIcon = null;
    target.title_titleText = null;
    target.title_toolButton = null;
    target.tv_word_siyi = null;
    target.ll_bottom = null;

    // Listeners are removed before the stored views are dropped, so no click can reach
    // onViewClicked after unbinding.
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
    tvNoKnowView.setOnClickListener(null);
    tvNoKnowView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
  }
}

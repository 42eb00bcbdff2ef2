/*
 * Connects WordStudyOverActivity's annotated fields to views in its layout and sends clicks on
 * nine of those views to the activity's single onViewClicked method. The constructor looks up each
 * view by id and casts it to the field's type. Where a click handler is declared, it also attaches
 * a debouncing click listener and keeps its own reference to that view. unbind can run only once,
 * after construction: it clears the activity's fields and detaches the listeners through those
 * saved references, so the views stop holding the activity.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the bindings through
 * unbind.
 */
public class WordStudyOverActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private WordStudyOverActivity target;

  /**
   * Each of these holds a clickable view so unbind can still remove its listener after the
   * activity's own fields are nulled.
   */
  private View titleBackIconView;
  private View llAllView;
  private View llKnowView;
  private View llNoKnowView;
  private View tvNewAllView;
  private View tvNewStudyView;
  private View tvNewReviewView;
  private View tvOverView;
  private View tvStudyView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup fails.
   */
  public WordStudyOverActivity_ViewBinding(WordStudyOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordStudyOverActivity_ViewBinding(final WordStudyOverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method from this
    // description when the id is absent from source; castView throws in the same way if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has run once more, so
    // a double tap reaches onViewClicked once; p0 is the clicked view, which the activity tells
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no saved reference.
    target.title_titleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'title_titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.llAll, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKnow, "field 'llKnow' and method 'onViewClicked'");
    target.llKnow = Utils.castView(view, R.id.llKnow, "field 'llKnow'", LinearLayout.class);
    llKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoKnow, "field 'llNoKnow' and method 'onViewClicked'");
    target.llNoKnow = Utils.castView(view, R.id.llNoKnow, "field 'llNoKnow'", LinearLayout.class);
    llNoKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNewAll, "field 'tvNewAll' and method 'onViewClicked'");
    target.tvNewAll = Utils.castView(view, R.id.tvNewAll, "field 'tvNewAll'", TextView.class);
    tvNewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewStudy, "field 'tvNewStudy' and method 'onViewClicked'");
    target.tvNewStudy = Utils.castView(view, R.id.tvNewStudy, "field 'tvNewStudy'", TextView.class);
    tvNewStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewReview, "field 'tvNewReview' and method 'onViewClicked'");
    target.tvNewReview = Utils.castView(view, R.id.tvNewReview, "field 'tvNewReview'", TextView.class);
    tvNewReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOver, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tvOver, "field 'tvOver'", TextView.class);
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStudy, "field 'tvStudy' and method 'onViewClicked'");
    target.tvStudy = Utils.castView(view, R.id.tvStudy, "field 'tvStudy'", TextView.class);
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvKnowNum = Utils.findRequiredViewAsType(source, R.id.tv_know_num, "field 'tvKnowNum'", TextView.class);
    target.tvUnknowNum = Utils.findRequiredViewAsType(source, R.id.tv_unknow_num, "field 'tvUnknowNum'", TextView.class);
    target.tv_word_listsize = Utils.findRequiredViewAsType(source, R.id.tv_word_listsize, "field 'tv_word_listsize'", TextView.class);
  }

  @Override
  public void unbind() {
    WordStudyOverActivity target = this.target;
    // A second unbind throws here instead of failing later on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to views of its layout after
    // unbinding.
    target.titleBackIcon = null;
    target.title_titleText = null;
    target.llAll = null;
    target.llKnow = null;
    target.llNoKnow = null;
    target.recyclerview = null;
    target.tvNewAll = null;
    target.tvNewStudy = null;
    target.tvNewReview = null;
    target.tvOver = null;
    target.tvStudy = null;
    target.tvAllNum = null;
    target.tvKnowNum = null;
    target.tvUnknowNum = null;
    target.tv_word_listsize = null;

    // The listener closures capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llKnowView.setOnClickListener(null);
    llKnowView = null;
    llNoKnowView.setOnClickListener(null);
    llNoKnowView = null;
    tvNewAllView.setOnClickListener(null);
    tvNewAllView = null;
    tvNewStudyView.setOnClickListener(null);
    tvNewStudyView = null;
    tvNewReviewView.setOnClickListener(null);
    tvNewReviewView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
    tvStudyView.setOnClickListener(null);
    tvStudyView = null;
  }
}

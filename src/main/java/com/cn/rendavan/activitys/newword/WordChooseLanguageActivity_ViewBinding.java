/*
 * Connects WordChooseLanguageActivity's annotated fields to views found by id. Clicks on the back
 * icon and the continue button both go to its onViewClicked with the clicked view, so the activity
 * can tell them apart by id. unbind reverses all of this.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WordChooseLanguageActivity_ViewBinding implements Unbinder {
  private WordChooseLanguageActivity target;

  private View titleBackIconView;

  private View tvContinueView;

  public WordChooseLanguageActivity_ViewBinding(WordChooseLanguageActivity target) {
    // The search for every id starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WordChooseLanguageActivity_ViewBinding(final WordChooseLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    // This throws when the id is missing, and the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Debouncing drops further clicks until this one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    // Both clickable views are kept so unbind can detach their listeners.
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordChooseLanguageActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.recyclerview = null;
    target.tvContinue = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    // Removing the listeners means the views no longer reach the activity through the anonymous
    // click classes.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}

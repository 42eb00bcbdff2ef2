/*
 * Binds FmChooseLanguageActivity's back icon, title, language list and Next button to its fields,
 * and routes taps on the back icon and the Next button to onViewClicked, which decides by view id.
 * unbind() undoes this and throws if the bindings are already cleared.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmChooseLanguageActivity_ViewBinding implements Unbinder {
  private FmChooseLanguageActivity target;

  private View viewTitleBackIcon;

  /**
   * Held only so unbind() can detach the Next button's listener.
   */
  private View viewTvNext;

  public FmChooseLanguageActivity_ViewBinding(FmChooseLanguageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FmChooseLanguageActivity_ViewBinding(final FmChooseLanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // The list is bound by type only; its adapter and layout manager are set by the activity.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // Debounced, so a fast double tap on Next reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmChooseLanguageActivity target = this.target;
    // A second unbind() lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.recyclerview = null;
    target.tvNext = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}

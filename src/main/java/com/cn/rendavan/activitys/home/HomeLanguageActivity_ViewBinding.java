/*
 * Looks up HomeLanguageActivity's views by resource id, assigns them to its fields, and routes
 * clicks on the back icon and tvOver to onViewClicked. unbind undoes all of this.
 */
package com.cn.rendavan.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class HomeLanguageActivity_ViewBinding implements Unbinder {
  private HomeLanguageActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View titleBackIconView;
  private View tvOverView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set
   * before this runs.
   */
  public HomeLanguageActivity_ViewBinding(HomeLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeLanguageActivity_ViewBinding(final HomeLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvOver, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tvOver, "field 'tvOver'", TextView.class);
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeLanguageActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.recyclerview = null;
    target.tvOver = null;

    // Clearing the listeners releases the anonymous listeners' reference to target.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
  }
}

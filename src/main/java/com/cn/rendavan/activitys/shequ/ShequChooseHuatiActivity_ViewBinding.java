/*
 * Connects ShequChooseHuatiActivity's view fields to views found in a source view, and sends
 * clicks from three of those views to the activity's onViewClicked method. The constructor looks
 * up each required view by id, casts it to the field's declared type and stores it on the target.
 * It also keeps the clickable views in its own fields. Later, unbind nulls the activity's fields
 * and detaches those listeners, so it may be called only once per binding.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequChooseHuatiActivity_ViewBinding implements Unbinder {
  private ShequChooseHuatiActivity target;

  private View view7f0a0e8b;

  private View view7f0a0704;

  private View view7f0a06c9;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public ShequChooseHuatiActivity_ViewBinding(ShequChooseHuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequChooseHuatiActivity_ViewBinding(final ShequChooseHuatiActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing. This one
    // view both fills titleBackIcon and carries a click listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerViewLanguage, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.recyclerViewhauti = Utils.findRequiredViewAsType(source, R.id.recyclerViewhauti, "field 'recyclerViewhauti'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llLanguage, "field 'llLanguage' and method 'onViewClicked'");
    target.llLanguage = Utils.castView(view, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    view7f0a0704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    // llBottom has no field on the activity. It is looked up only to attach a listener, and the
    // reference kept here is unbind's only handle on it.
    view = Utils.findRequiredView(source, R.id.llBottom, "method 'onViewClicked'");
    view7f0a06c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequChooseHuatiActivity target = this.target;
    // A second unbind call sees the nulled target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.recyclerViewLanguage = null;
    target.recyclerViewhauti = null;
    target.llLanguage = null;
    target.tvLanguage = null;

    // Clearing each listener drops the anonymous class's hold on the activity, which would
    // otherwise stay reachable from views that outlive it.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a0704.setOnClickListener(null);
    view7f0a0704 = null;
    view7f0a06c9.setOnClickListener(null);
    view7f0a06c9 = null;
  }
}

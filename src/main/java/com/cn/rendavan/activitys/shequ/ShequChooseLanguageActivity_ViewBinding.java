/*
 * Connects ShequChooseLanguageActivity's annotated view fields to views found in a source view,
 * and sends clicks on the back icon and tvOver to its onViewClicked method. The constructor fills
 * every field and throws if a required id is missing or has the wrong type. unbind nulls those
 * fields and detaches both listeners, and it may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequChooseLanguageActivity_ViewBinding implements Unbinder {
  private ShequChooseLanguageActivity target;

  private View view7f0a0e8b;

  private View view7f0a0f9b;

  public ShequChooseLanguageActivity_ViewBinding(ShequChooseLanguageActivity target) {
    // Uses the window's decor view, so setContentView must come first, as it does in the
    // activity's onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ShequChooseLanguageActivity_ViewBinding(final ShequChooseLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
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
    // tvOver is both a field and a click target, so its view is also kept here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.tvOver, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tvOver, "field 'tvOver'", TextView.class);
    view7f0a0f9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequChooseLanguageActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.recyclerview = null;
    target.tvOver = null;

    // Removing the listeners drops the reference to the activity that they hold through the
    // captured target.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a0f9b.setOnClickListener(null);
    view7f0a0f9b = null;
  }
}

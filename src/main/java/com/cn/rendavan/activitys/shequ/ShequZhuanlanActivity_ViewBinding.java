/*
 * Binds ShequZhuanlanActivity's back icon and title text from the layout and sends back-icon
 * clicks to onViewClicked(View) with the clicked view. unbind() clears both fields and the
 * listener. Each lookup throws through ButterKnife's Utils if the id is missing or the view has
 * the wrong type.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequZhuanlanActivity_ViewBinding implements Unbinder {
  private ShequZhuanlanActivity target;

  private View viewTitleBackIcon;

  public ShequZhuanlanActivity_ViewBinding(ShequZhuanlanActivity target) {
    // Searches the decor view, so the layout must already be set, as onCreate() does before
    // ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  public ShequZhuanlanActivity_ViewBinding(final ShequZhuanlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener passes on only the first of a quick series of taps, so
        // isFinish() is not triggered repeatedly.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    ShequZhuanlanActivity target = this.target;
    // A second unbind() throws here instead of calling through a null viewTitleBackIcon.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}

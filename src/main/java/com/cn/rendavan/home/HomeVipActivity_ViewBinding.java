/*
 * Binds the title text and back icon of HomeVipActivity to its fields and nulls them on unbind.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class HomeVipActivity_ViewBinding implements Unbinder {
  private HomeVipActivity target;

  @UiThread
  public HomeVipActivity_ViewBinding(HomeVipActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVipActivity_ViewBinding(HomeVipActivity target, View source) {
    this.target = target;

    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeVipActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.titleBackIcon = null;
  }
}

/*
 * Binds a TikuBijiActivity's back icon, two radio buttons, their radio group and a ViewPager from
 * the layout. Back-icon taps go to the activity's no-argument onViewClicked(). unbind() clears
 * those fields and the one listener, and throws if called twice.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class TikuBijiActivity_ViewBinding implements Unbinder {
  private TikuBijiActivity target;

  private View viewTitleBackIcon;

  public TikuBijiActivity_ViewBinding(TikuBijiActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TikuBijiActivity_ViewBinding(final TikuBijiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed here, because the back icon is the only view routed to this handler.
        target.onViewClicked();
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rbOnline, "field 'rbOnline'", RadioButton.class);
    target.rgCycle = Utils.findRequiredViewAsType(source, R.id.rgCycle, "field 'rgCycle'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TikuBijiActivity target = this.target;
    // target is nulled by the first unbind(), so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.rbAll = null;
    target.rbOnline = null;
    target.rgCycle = null;
    target.viewPager = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}

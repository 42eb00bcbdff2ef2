/*
 * Connects a ShequJinxuanActivity to its layout by id. It fills the title-bar fields, both tab
 * groups and the ViewPager. The back icon and the two tab containers get click listeners that pass
 * the clicked view to onViewClicked. These three views are also held here so unbind can remove
 * their listeners, and unbind clears the activity's fields and may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequJinxuanActivity_ViewBinding implements Unbinder {
  private ShequJinxuanActivity target;

  private View view7f090334;

  private View view7f09042e;

  private View view7f09042d;

  /**
   * The activity's decor view is the search root, so the content view must be set first.
   */
  public ShequJinxuanActivity_ViewBinding(ShequJinxuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequJinxuanActivity_ViewBinding(final ShequJinxuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvzx = Utils.findRequiredViewAsType(source, R.id.tvzx, "field 'tvzx'", TextView.class);
    // viewzx and viewrm are bound as plain View with no cast, because the activity declares them
    // as View.
    target.viewzx = Utils.findRequiredView(source, R.id.viewzx, "field 'viewzx'");
    view = Utils.findRequiredView(source, R.id.llzx, "field 'llzx' and method 'onViewClicked'");
    target.llzx = Utils.castView(view, R.id.llzx, "field 'llzx'", LinearLayout.class);
    view7f09042e = view;
    // Debounced: clicks that arrive before the previous one has been handled on the main thread
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvrm = Utils.findRequiredViewAsType(source, R.id.tvrm, "field 'tvrm'", TextView.class);
    target.viewrm = Utils.findRequiredView(source, R.id.viewrm, "field 'viewrm'");
    view = Utils.findRequiredView(source, R.id.llrm, "field 'llrm' and method 'onViewClicked'");
    target.llrm = Utils.castView(view, R.id.llrm, "field 'llrm'", LinearLayout.class);
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager is bound last. If any id above is missing, an exception is thrown before this
    // line and the field stays null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShequJinxuanActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvzx = null;
    target.viewzx = null;
    target.llzx = null;
    target.tvrm = null;
    target.viewrm = null;
    target.llrm = null;
    target.viewPager = null;

    // Each listener is removed before its stored view is dropped, so the views stop referencing
    // the activity.
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
  }
}

/*
 * Binds the views of HomeOneDayHistoryActivity to its fields and sends clicks on the back icon,
 * the block text and the down/up icon to the one onViewClicked handler. Each view is looked up
 * with ButterKnife's Utils under a root view, and a required lookup throws if its id is not found,
 * so binding has to happen after the activity's layout is set. unbind reverses every assignment
 * and listener and can run only once.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class HomeOneDayHistoryActivity_ViewBinding implements Unbinder {
  private HomeOneDayHistoryActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's titleBackIcon field has
   * been cleared; tvBlockView and ivDownUpView serve the same purpose for their views.
   */
  private View titleBackIconView;

  private View tvBlockView;

  private View ivDownUpView;

  public HomeOneDayHistoryActivity_ViewBinding(HomeOneDayHistoryActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOneDayHistoryActivity_ViewBinding(final HomeOneDayHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is absent or the
    // cast in the next line fails.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on back does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_block, "field 'tvBlock' and method 'onViewClicked'");
    target.tvBlock = Utils.castView(view, R.id.tv_block, "field 'tvBlock'", TextView.class);
    tvBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_up, "field 'ivDownUp' and method 'onViewClicked'");
    target.ivDownUp = Utils.castView(view, R.id.iv_down_up, "field 'ivDownUp'", ImageView.class);
    ivDownUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clTitle and viewpage are bound without listeners, so unbind only nulls them.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeOneDayHistoryActivity target = this.target;
    // A second call fails fast instead of running the listener clearing again on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvBlock = null;
    target.ivDownUp = null;
    target.clTitle = null;
    target.viewpage = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvBlockView.setOnClickListener(null);
    tvBlockView = null;
    ivDownUpView.setOnClickListener(null);
    ivDownUpView = null;
  }
}

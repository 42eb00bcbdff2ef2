/*
 * Connects YouHuiQuanActivity to its layout. The back icon and the two tab layouts get debounced
 * click listeners that all call the activity's onViewClicked(View). The title text and the
 * ViewPager are bound as plain fields. unbind() clears the five fields, detaches the three
 * listeners, and refuses a second call.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class YouHuiQuanActivity_ViewBinding implements Unbinder {
  private YouHuiQuanActivity target;

  private View viewTitleBackIcon;

  /**
   * These private copies of the clickable views survive the nulling of the activity's fields, and
   * unbind() still needs them to remove the listeners.
   */
  private View viewLlQuanUse;

  private View viewLlQuanGuoqi;

  public YouHuiQuanActivity_ViewBinding(YouHuiQuanActivity target) {
    // Uses the window's decor view as root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public YouHuiQuanActivity_ViewBinding(final YouHuiQuanActivity target, View source) {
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
    // The tab layouts must carry the ids ll_quan_use and ll_quan_guoqi, because the activity's
    // onViewClicked switches on the tapped view's id to choose a page.
    view = Utils.findRequiredView(source, R.id.ll_quan_use, "field 'llQuanUse' and method 'onViewClicked'");
    target.llQuanUse = Utils.castView(view, R.id.ll_quan_use, "field 'llQuanUse'", LinearLayout.class);
    viewLlQuanUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quan_guoqi, "field 'llQuanGuoqi' and method 'onViewClicked'");
    target.llQuanGuoqi = Utils.castView(view, R.id.ll_quan_guoqi, "field 'llQuanGuoqi'", LinearLayout.class);
    viewLlQuanGuoqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looks up the pager; its adapter and page listener are set by the activity after
    // binding.
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YouHuiQuanActivity target = this.target;
    // target is cleared first, so a repeated unbind() throws at this check instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.llQuanUse = null;
    target.llQuanGuoqi = null;
    target.viewpagerdata = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewLlQuanUse.setOnClickListener(null);
    viewLlQuanUse = null;
    viewLlQuanGuoqi.setOnClickListener(null);
    viewLlQuanGuoqi = null;
  }
}

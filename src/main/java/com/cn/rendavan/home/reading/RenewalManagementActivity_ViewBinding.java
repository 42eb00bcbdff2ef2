/*
 * Looks up the activity's views by id in a source view and stores each one, cast to its field
 * type, on the target. It also wires the two clickable views to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. The two clickable views are kept in
 * fields so that unbind can detach their listeners after it nulls every bound field.
 */
package com.cn.rendavan.home.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class RenewalManagementActivity_ViewBinding implements Unbinder {
  private RenewalManagementActivity target;

  private View backIconView;
  private View closeZhifubaoView;

  public RenewalManagementActivity_ViewBinding(RenewalManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewalManagementActivity_ViewBinding(final RenewalManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the source, so
    // removing a bound id from the layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    backIconView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not open the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
    target.ivZhifubaoicon = Utils.findRequiredViewAsType(source, R.id.iv_zhifubaoicon, "field 'ivZhifubaoicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_zhifubao, "field 'tvCloseZhifubao' and method 'onViewClicked'");
    target.tvCloseZhifubao = Utils.castView(view, R.id.tv_close_zhifubao, "field 'tvCloseZhifubao'", TextView.class);
    closeZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRenewalTime = Utils.findRequiredViewAsType(source, R.id.tv_renewal_time, "field 'tvRenewalTime'", TextView.class);
    target.tv_renewal_price = Utils.findRequiredViewAsType(source, R.id.tv_renewal_price, "field 'tv_renewal_price'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewalManagementActivity target = this.target;
    // A second unbind finds target already null and throws, instead of running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tvLanguageName = null;
    target.ivZhifubaoicon = null;
    target.tvCloseZhifubao = null;
    target.tvEndTime = null;
    target.tvRenewalTime = null;
    target.tv_renewal_price = null;

    // Removing the listeners breaks their references back to the activity, so the views no longer
    // keep it reachable after unbind.
    backIconView.setOnClickListener(null);
    backIconView = null;
    closeZhifubaoView.setOnClickListener(null);
    closeZhifubaoView = null;
  }
}

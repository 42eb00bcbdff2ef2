/*
 * Wires SetingActivity to its layout. Seven views are found by id and written into the activity's
 * fields. Clicks on five of them (the back icon, the agreement, privacy and account-removal rows,
 * and the sign-out text) are forwarded to onViewClicked, which picks its action from the view id.
 * References to the five clickable views are kept here so unbind can remove their listeners after
 * it has cleared the activity's fields.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class SetingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means this binding has already been released.
   */
  private SetingActivity target;

  /**
   * Kept apart from target's fields because unbind nulls those before it detaches the listeners.
   */
  private View viewTitleBackIcon;

  private View viewRlAgreement;

  private View viewRlPrivacy;

  private View viewRlLogoff;

  private View viewTvLogout;

  public SetingActivity_ViewBinding(SetingActivity target) {
    // Looks views up under the window's decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when title_backIcon is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The listener holds target, so until unbind clears it, this view keeps the activity
    // reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onViewClicked'");
    // castView throws if rl_agreement is not a RelativeLayout, the type declared for the field in
    // the activity.
    target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    viewRlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onViewClicked'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    viewRlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff, "field 'rlLogoff' and method 'onViewClicked'");
    target.rlLogoff = Utils.castView(view, R.id.rl_logoff, "field 'rlLogoff'", RelativeLayout.class);
    viewRlLogoff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion gets no listener, so it is not stored as a separate field here.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.rlAgreement = null;
    target.rlPrivacy = null;
    target.rlLogoff = null;
    target.tvVersion = null;
    target.tvLogout = null;

    // Removing the listeners releases the activity reference they captured.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewRlAgreement.setOnClickListener(null);
    viewRlAgreement = null;
    viewRlPrivacy.setOnClickListener(null);
    viewRlPrivacy = null;
    viewRlLogoff.setOnClickListener(null);
    viewRlLogoff = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}

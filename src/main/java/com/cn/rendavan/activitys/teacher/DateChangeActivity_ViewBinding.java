/*
 * Connects a DateChangeActivity to the views of its layout. The constructor looks up each required
 * view by resource id and stores it into the activity's fields. For eight clickable views it also
 * installs a debouncing listener that forwards the click to the activity's single onViewClicked
 * handler, which must branch on the view it is given. The binder keeps its own references to those
 * eight views so that unbind can detach their listeners later. unbind reverses all of this,
 * nulling every activity field and listener reference, and it can succeed only once per binding.
 */
package com.cn.rendavan.activitys.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DateChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected and rejected.
   */
  private DateChangeActivity target;

  /**
   * Views that were given click listeners, remembered here so unbind can clear those listeners.
   * They point to the same view objects as the matching activity fields but live in the binder.
   */
  private View titleToolButtonView;
  private View titleBackIconView;
  private View userCenterPortraitButtonView;
  private View rlZhuboView;
  private View rlSignatureView;
  private View rlJianjieView;
  private View rlPhoneView;
  private View rlEmailView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set;
   * otherwise the required-view lookups fail.
   */
  public DateChangeActivity_ViewBinding(DateChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each lookup is required, so a layout missing any of
   * these ids makes construction fail with the quoted field description rather than leaving a
   * field null.
   */
  public DateChangeActivity_ViewBinding(final DateChangeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings are used only to describe the field if a lookup or cast fails.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // For each clickable view the view is fetched once, cast into its typed field, remembered in
    // the binder, then given its listener. The same four steps repeat for all eight.
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once; p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The portrait image is bound only as a field and gets no listener here; clicks go through
    // userCenterPortraitButton.
    target.userCenterPortrait = Utils.findRequiredViewAsType(source, R.id.userCenter_portrait, "field 'userCenterPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userCenter_portraitButton, "field 'userCenterPortraitButton' and method 'onViewClicked'");
    target.userCenterPortraitButton = Utils.castView(view, R.id.userCenter_portraitButton, "field 'userCenterPortraitButton'", LinearLayout.class);
    userCenterPortraitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text and image views are display-only: they are bound to fields but get no click
    // handling.
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvChangeSignature = Utils.findRequiredViewAsType(source, R.id.tv_change_signature, "field 'tvChangeSignature'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvChangeBrief = Utils.findRequiredViewAsType(source, R.id.tv_change_brief, "field 'tvChangeBrief'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvChangeEmail = Utils.findRequiredViewAsType(source, R.id.tv_change_email, "field 'tvChangeEmail'", TextView.class);
    target.userCenterNameTitle = Utils.findRequiredViewAsType(source, R.id.userCenter_nameTitle, "field 'userCenterNameTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // The five row layouts from here on are also routed to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_zhubo, "field 'rlZhubo' and method 'onViewClicked'");
    target.rlZhubo = Utils.castView(view, R.id.rl_zhubo, "field 'rlZhubo'", RelativeLayout.class);
    rlZhuboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature, "field 'rlSignature' and method 'onViewClicked'");
    target.rlSignature = Utils.castView(view, R.id.rl_signature, "field 'rlSignature'", RelativeLayout.class);
    rlSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jianjie, "field 'rlJianjie' and method 'onViewClicked'");
    target.rlJianjie = Utils.castView(view, R.id.rl_jianjie, "field 'rlJianjie'", RelativeLayout.class);
    rlJianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and then cleared first, so a repeated unbind sees null and throws instead
    // of touching an already released activity.
    DateChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that reads them
    // after unbind gets null.
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.userCenterPortrait = null;
    target.userCenterPortraitButton = null;
    target.tvChangeName = null;
    target.tvName = null;
    target.tvChangeSignature = null;
    target.tvSignature = null;
    target.tvChangeBrief = null;
    target.tvBrief = null;
    target.tvChangePhone = null;
    target.imageView = null;
    target.tvPhone = null;
    target.tvChangeEmail = null;
    target.userCenterNameTitle = null;
    target.tvEmail = null;
    target.rlZhubo = null;
    target.rlSignature = null;
    target.rlJianjie = null;
    target.rlPhone = null;
    target.rlEmail = null;

    // Each anonymous listener holds the activity, so it is removed from its view. These views are
    // non-null here, because the constructor cannot return without having found every one of them.
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    userCenterPortraitButtonView.setOnClickListener(null);
    userCenterPortraitButtonView = null;
    rlZhuboView.setOnClickListener(null);
    rlZhuboView = null;
    rlSignatureView.setOnClickListener(null);
    rlSignatureView = null;
    rlJianjieView.setOnClickListener(null);
    rlJianjieView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;
  }
}

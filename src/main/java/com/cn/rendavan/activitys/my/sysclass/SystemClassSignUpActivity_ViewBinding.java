/*
 * Binds fourteen views of a SystemClassSignUpActivity: the title bar parts, a RecyclerView, a
 * plain View named viewLine, several course text views, a sign-up text and a cart image. The back
 * icon, the sign-up text and the cart image get debounced listeners that all call the activity's
 * onViewClicked(View); the other eleven are only stored. unbind() reverses both steps and throws
 * if called again.
 */
package com.cn.rendavan.activitys.my.sysclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class SystemClassSignUpActivity_ViewBinding implements Unbinder {
  private SystemClassSignUpActivity target;

  /**
   * Private copies of the three clickable views, used only by unbind() after the activity's fields
   * are cleared.
   */
  private View viewTitleBackIcon;

  private View viewTvSignup;

  private View viewIvCart;

  public SystemClassSignUpActivity_ViewBinding(SystemClassSignUpActivity target) {
    // The decor view is the root, so every lookup below needs the activity's layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public SystemClassSignUpActivity_ViewBinding(final SystemClassSignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing from source, so a layout change shows up as soon as the screen binds.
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
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // viewLine is fetched as a plain View with no cast, so any view type under this id is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tv_class_money = Utils.findRequiredViewAsType(source, R.id.tv_class_money, "field 'tv_class_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onViewClicked'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    viewTvSignup = view;
    // All three listeners pass the tapped view to the same handler, so sign-up and cart taps end
    // in one method and differ only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields such as iv_cart and tv_class_money keep underscores while others are camel case. The
    // description strings quote each field name exactly as the activity declares it.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onViewClicked'");
    target.iv_cart = Utils.castView(view, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    viewIvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_suject_name = Utils.findRequiredViewAsType(source, R.id.tv_suject_name, "field 'tv_suject_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemClassSignUpActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind() fail at the check instead
    // of partly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolIcon = null;
    target.titleToolButton = null;
    target.recyclerView = null;
    target.viewLine = null;
    target.tv_class_money = null;
    target.tvSignup = null;
    target.iv_cart = null;
    target.tv_suject_name = null;
    target.tv_class_name = null;
    target.tv_class_time = null;
    target.tvDiscount = null;
    target.tv_Num = null;

    // Listeners are detached last, through the private copies, because the activity fields have
    // just been set to null.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvSignup.setOnClickListener(null);
    viewTvSignup = null;
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
  }
}

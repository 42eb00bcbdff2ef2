/*
 * Connects LoginActivity's fields and click handler to its layout. Five views are looked up and
 * stored in the activity, and four clickable views get listeners that all forward to
 * onViewClicked. The clickable views are also kept in this object so unbind can detach their
 * listeners and drop every reference. Calling unbind a second time throws.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTitleBackIcon;

  private View viewLoginLoginBtn;

  /**
   * Kept only so unbind can remove the listener; LoginActivity has no field for the register or
   * forget-password text.
   */
  private View viewLoginRegisterText;

  private View viewLoginForgetText;

  /**
   * Takes the decor view as root, so setContentView must have run first.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if the id is missing from the layout; castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick, on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.mobileInput = Utils.findRequiredViewAsType(source, R.id.login_mobileInput, "field 'mobileInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.login_passwordInput, "field 'passwordInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_loginBtn, "field 'loginBtn'", TextView.class);
    viewLoginLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, since the register link has no field in the activity.
    view = Utils.findRequiredView(source, R.id.login_registerText, "method 'onViewClicked'");
    viewLoginRegisterText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetText, "method 'onViewClicked'");
    viewLoginForgetText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.mobileInput = null;
    target.passwordInput = null;
    target.loginBtn = null;

    // Removing each listener drops the anonymous listener's reference back to the cleared
    // activity.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewLoginLoginBtn.setOnClickListener(null);
    viewLoginLoginBtn = null;
    viewLoginRegisterText.setOnClickListener(null);
    viewLoginRegisterText = null;
    viewLoginForgetText.setOnClickListener(null);
    viewLoginForgetText = null;
  }
}

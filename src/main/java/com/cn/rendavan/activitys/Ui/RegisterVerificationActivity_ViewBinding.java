/*
 * Connects a RegisterVerificationActivity to its layout. The constructor finds nine views by id
 * and writes each into the activity's matching field. Clicks on four of them (the back icon, the
 * yanzhengmacode image, the code button and the upload button) all go to the activity's single
 * onViewClicked method. Those four views are also kept in this object, so unbind can detach their
 * listeners after it has nulled the activity's fields. unbind may run only once.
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

public class RegisterVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind uses that to refuse a second call.
   */
  private RegisterVerificationActivity target;

  /**
   * The clickable views are held here as well as in the activity because unbind clears the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View viewTitleBackIcon;

  private View viewYanzhengmacode;

  private View viewRegisterCodeButton;

  private View viewRegisterUploadButton;

  public RegisterVerificationActivity_ViewBinding(RegisterVerificationActivity target) {
    // Views are searched under the window's decor view, so the activity's content view must
    // already be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterVerificationActivity_ViewBinding(final RegisterVerificationActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, findRequiredView throws an exception whose message names
    // this field and method. Binding therefore stops here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // findRequiredViewAsType also checks the view's class and fails if register_telInput is not an
    // EditText.
    target.mobileInput = Utils.findRequiredViewAsType(source, R.id.register_telInput, "field 'mobileInput'", EditText.class);
    target.mYanZhengMa = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'mYanZhengMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yanzhengmacode, "field 'mYanzhengmacode' and method 'onViewClicked'");
    target.mYanzhengmacode = Utils.castView(view, R.id.yanzhengmacode, "field 'mYanzhengmacode'", ImageView.class);
    viewYanzhengmacode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.register_codeInput, "field 'codeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_codeButton, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.register_codeButton, "field 'getCodeButton'", TextView.class);
    viewRegisterCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.register_passwordInput, "field 'passwordInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_uploadButton, "field 'uploadButton' and method 'onViewClicked'");
    target.uploadButton = Utils.castView(view, R.id.register_uploadButton, "field 'uploadButton'", TextView.class);
    viewRegisterUploadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so a repeated call is rejected by the check above.
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.mobileInput = null;
    target.mYanZhengMa = null;
    target.mYanzhengmacode = null;
    target.codeInput = null;
    target.getCodeButton = null;
    target.passwordInput = null;
    target.uploadButton = null;

    // Removing each listener drops the reference to the activity that the listener captured.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewYanzhengmacode.setOnClickListener(null);
    viewYanzhengmacode = null;
    viewRegisterCodeButton.setOnClickListener(null);
    viewRegisterCodeButton = null;
    viewRegisterUploadButton.setOnClickListener(null);
    viewRegisterUploadButton = null;
  }
}

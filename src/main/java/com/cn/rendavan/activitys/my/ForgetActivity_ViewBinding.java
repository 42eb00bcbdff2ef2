/*
 * Connects a ForgetActivity to its layout. The constructor looks up ten views by id and stores
 * each in the activity's matching field. Taps on four of them (the back icon, the yanzhengmacode
 * image, the code button and the upload button) go to the activity's single onViewClicked(View).
 * Those four views are also kept in this object's own fields, so unbind() can detach their
 * listeners after it has nulled the activity's fields. unbind() may run only once.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is the only sign that
   * unbinding has already happened.
   */
  private ForgetActivity target;

  /**
   * These private references to the clickable views outlive the nulling of the activity fields, so
   * unbind() can still remove the listeners.
   */
  private View viewTitleBackIcon;

  private View viewYanzhengmacode;

  private View viewForgetCodeButton;

  private View viewForgetUploadButton;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // under source; castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing listener drops a repeat tap that comes before it re-enables on the main
    // thread. The tapped view is passed on, so the handler receives the view itself rather than a
    // flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.mobileInput = Utils.findRequiredViewAsType(source, R.id.forget_telInput, "field 'mobileInput'", EditText.class);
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
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.forget_codeInput, "field 'codeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_codeButton, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.forget_codeButton, "field 'getCodeButton'", TextView.class);
    viewForgetCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.forget_passwordInput, "field 'passwordInput'", EditText.class);
    target.passwordAgainInput = Utils.findRequiredViewAsType(source, R.id.forget_passwordAgainInput, "field 'passwordAgainInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_uploadButton, "field 'uploadButton' and method 'onViewClicked'");
    target.uploadButton = Utils.castView(view, R.id.forget_uploadButton, "field 'uploadButton'", TextView.class);
    viewForgetUploadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields sees null.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.mobileInput = null;
    target.mYanZhengMa = null;
    target.mYanzhengmacode = null;
    target.codeInput = null;
    target.getCodeButton = null;
    target.passwordInput = null;
    target.passwordAgainInput = null;
    target.uploadButton = null;

    // Each anonymous listener captured target, so detaching it stops the view from keeping the
    // activity reachable.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewYanzhengmacode.setOnClickListener(null);
    viewYanzhengmacode = null;
    viewForgetCodeButton.setOnClickListener(null);
    viewForgetCodeButton = null;
    viewForgetUploadButton.setOnClickListener(null);
    viewForgetUploadButton = null;
  }
}

/*
 * Binds FmCertificateActivity's back icon, title, name text and finish button to its fields, and
 * routes taps on the back icon and the finish button to onViewClicked. unbind() clears the fields,
 * detaches both listeners and throws if called a second time.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmCertificateActivity_ViewBinding implements Unbinder {
  private FmCertificateActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view.
   */
  private View viewTitleBackIcon;

  private View viewTvOver;

  public FmCertificateActivity_ViewBinding(FmCertificateActivity target) {
    // The decor view root means binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FmCertificateActivity_ViewBinding(final FmCertificateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes binding fail here with an IllegalStateException
    // rather than later with a null field.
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
    target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOver, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tvOver, "field 'tvOver'", TextView.class);
    viewTvOver = view;
    // Debounced, so a rapid second tap on the finish button does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvCertificateName = null;
    target.tvOver = null;

    // Listeners are removed through the binder's own view references, since the activity's fields
    // were just nulled.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvOver.setOnClickListener(null);
    viewTvOver = null;
  }
}

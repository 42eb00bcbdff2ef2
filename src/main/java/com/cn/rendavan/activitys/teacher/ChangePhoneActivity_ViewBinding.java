/*
 * Binds the views of a ChangePhoneActivity to its fields and sends clicks from five views to its
 * onViewClicked method. The constructor looks up each view under the given root and casts it into
 * the activity's field. For each clickable view it also installs a debouncing listener and keeps
 * the view in a private field. unbind must follow construction and may run only once. It clears
 * the activity's fields, then removes the listeners from the kept views and drops them, so those
 * views no longer reach the activity.
 */
package com.cn.rendavan.activitys.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value here is how a repeated
   * unbind is detected.
   */
  private ChangePhoneActivity target;

  /**
   * Each view field below holds a clicked view only so unbind can detach its listener later; none
   * of them is handed to the activity.
   */
  private View viewTitleBackIcon;

  private View viewTvSend;

  private View viewNext;

  private View viewChosestatus;

  private View viewTvService;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content, which means setContentView has to run before this.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the quoted description when the id is
    // absent, and castView throws when the view is not the stated type, so a layout mismatch fails
    // at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runnable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chosestatus, "field 'chosestatus' and method 'onViewClicked'");
    target.chosestatus = Utils.castView(view, R.id.chosestatus, "field 'chosestatus'", ImageView.class);
    viewChosestatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shengyuenum = Utils.findRequiredViewAsType(source, R.id.shengyuenum, "field 'shengyuenum'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // tv_service only gets a click handler; the activity has no field for it, so unbind nulls
    // nothing on the target for this view.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so a second call hits the check above and throws instead
    // of touching the views again.
    this.target = null;

    target.titleBackIcon = null;
    target.email = null;
    target.tvSend = null;
    target.next = null;
    target.etCode = null;
    target.chosestatus = null;
    target.shengyuenum = null;
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;

    // Removing each listener releases the anonymous listener, which holds the target activity,
    // from the view.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewChosestatus.setOnClickListener(null);
    viewChosestatus = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}

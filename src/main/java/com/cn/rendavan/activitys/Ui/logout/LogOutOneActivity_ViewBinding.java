/*
 * Binds the views of LogOutOneActivity's content and sends its back icon and next button clicks to
 * the activity's onViewClicked. The constructor fills the activity's fields in one pass and stores
 * the two clickable views. unbind later detaches their listeners and nulls every field.
 * Construction must come before any use of those fields, and unbind may run only once.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class LogOutOneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private LogOutOneActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View backIconView;

  private View nextView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView or the required lookups fail.
   */
  public LogOutOneActivity_ViewBinding(LogOutOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOutOneActivity_ViewBinding(final LogOutOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    backIconView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back or next reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutOneActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tvOperate = null;
    target.tvContent = null;
    target.tvNext = null;

    // Clearing the listener stops the anonymous class from holding the activity after unbinding.
    backIconView.setOnClickListener(null);
    backIconView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

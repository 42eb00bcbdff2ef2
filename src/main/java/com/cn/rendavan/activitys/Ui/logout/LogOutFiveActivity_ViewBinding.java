/*
 * Connects LogOutFiveActivity's fields and click handler to its layout. Each view is looked up by
 * id under the source view and cast where a typed field needs it. The back icon and tv_my_know
 * each get a debouncing listener that forwards to onViewClicked. Those two views are kept in
 * fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class LogOutFiveActivity_ViewBinding implements Unbinder {
  private LogOutFiveActivity target;

  private View titleBackIconView;

  private View myKnowView;

  /**
   * The one-argument form uses the window's decor view as the lookup root, so setContentView must
   * already have run.
   */
  public LogOutFiveActivity_ViewBinding(LogOutFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOutFiveActivity_ViewBinding(final LogOutFiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the source view. The message is built from
    // this description, which names the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // tv_my_know has no field in the activity, so it is only found here and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_my_know, "method 'onViewClicked'");
    myKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutFiveActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    myKnowView.setOnClickListener(null);
    myKnowView = null;
  }
}

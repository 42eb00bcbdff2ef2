/*
 * Wires LogOutFourActivity to its layout. Required views are found by id under the source view and
 * assigned to the activity's fields. The back icon, tv_cede and tv_next each get a debouncing
 * click listener forwarding to onViewClicked. Those three views are also held here so unbind can
 * remove their listeners. unbind clears every bound field and may run only once.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class LogOutFourActivity_ViewBinding implements Unbinder {
  private LogOutFourActivity target;

  private View titleBackIconView;

  private View cedeView;

  private View nextView;

  /**
   * The lookup root is the decor view, so setContentView must already have run.
   */
  public LogOutFourActivity_ViewBinding(LogOutFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOutFourActivity_ViewBinding(final LogOutFourActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description naming the field and method
    // that needed the view.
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
    view = Utils.findRequiredView(source, R.id.tv_cede, "field 'tv_cede' and method 'onViewClicked'");
    target.tv_cede = Utils.castView(view, R.id.tv_cede, "field 'tv_cede'", TextView.class);
    cedeView = view;
    // Debounced like the other listeners, so repeated taps that arrive before the debounce resets
    // are dropped instead of sending several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // edit_code is bound as a TextView. onViewClicked reads its text as the entered code.
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", TextView.class);
  }

  @Override
  public void unbind() {
    LogOutFourActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tv_cede = null;
    target.tvNext = null;
    target.tv_phone = null;
    target.edit_code = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners created above.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    cedeView.setOnClickListener(null);
    cedeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

/*
 * Binds LogOutThreeActivity's title bar, benefit sections, warning text and buttons. It routes
 * clicks on the back icon, give up and next views to the activity's onViewClicked. The constructor
 * looks up each required view in source, casts where a typed field needs it, and keeps the three
 * clickable views. unbind reverses this: it nulls all activity fields and detaches the three
 * listeners. The field set here must match the @BindView declarations in the activity.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class LogOutThreeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that bindings were already cleared.
   */
  private LogOutThreeActivity target;

  /**
   * backIconView, giveUpView and nextView are held only so unbind can detach their listeners.
   */
  private View backIconView;

  private View giveUpView;

  private View nextView;

  /**
   * Resolves views from the window's decor view, so it needs the content view to be set first.
   */
  public LogOutThreeActivity_ViewBinding(LogOutThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or of the wrong type, so a layout change that drops a
   * bound id fails here rather than later.
   */
  public LogOutThreeActivity_ViewBinding(final LogOutThreeActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is bound as a plain View with no cast, since the activity only toggles its
    // visibility.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvDotContent = Utils.findRequiredViewAsType(source, R.id.tv_dot_content, "field 'tvDotContent'", TextView.class);
    target.clView1 = Utils.findRequiredViewAsType(source, R.id.cl_view1, "field 'clView1'", ConstraintLayout.class);
    target.tvDot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot1, "field 'tvDot1'", TextView.class);
    target.tvDot1Content = Utils.findRequiredViewAsType(source, R.id.tv_dot1_content, "field 'tvDot1Content'", TextView.class);
    target.clView2 = Utils.findRequiredViewAsType(source, R.id.cl_view2, "field 'clView2'", ConstraintLayout.class);
    target.tvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field 'tvDot2'", TextView.class);
    target.tvDot2Content = Utils.findRequiredViewAsType(source, R.id.tv_dot2_content, "field 'tvDot2Content'", TextView.class);
    target.clView3 = Utils.findRequiredViewAsType(source, R.id.cl_view3, "field 'clView3'", ConstraintLayout.class);
    target.tvDot3 = Utils.findRequiredViewAsType(source, R.id.tv_dot3, "field 'tvDot3'", TextView.class);
    target.tvDot3Content = Utils.findRequiredViewAsType(source, R.id.tv_dot3_content, "field 'tvDot3Content'", TextView.class);
    target.clView4 = Utils.findRequiredViewAsType(source, R.id.cl_view4, "field 'clView4'", ConstraintLayout.class);
    target.clview = Utils.findRequiredViewAsType(source, R.id.clview, "field 'clview'", LinearLayout.class);
    // tvGiveUp is bound as a field and also wired to onViewClicked, which broadcasts the finish
    // event.
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onViewClicked'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tvDot5 = Utils.findRequiredViewAsType(source, R.id.tv_dot5, "field 'tvDot5'", TextView.class);
    target.tvDot5Content = Utils.findRequiredViewAsType(source, R.id.tv_dot5_content, "field 'tvDot5Content'", TextView.class);
    target.clView5 = Utils.findRequiredViewAsType(source, R.id.cl_view5, "field 'clView5'", ConstraintLayout.class);
    // tv_next has no field in the activity; it is bound only for its click, so the message names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    // Debouncing suppresses quick repeat taps, which keeps next from opening two confirmation
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutThreeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tvDotContent = null;
    target.clView1 = null;
    target.tvDot1 = null;
    target.tvDot1Content = null;
    target.clView2 = null;
    target.tvDot2 = null;
    target.tvDot2Content = null;
    target.clView3 = null;
    target.tvDot3 = null;
    target.tvDot3Content = null;
    target.clView4 = null;
    target.clview = null;
    target.tvGiveUp = null;
    target.tv_content = null;
    target.tvDot5 = null;
    target.tvDot5Content = null;
    target.clView5 = null;

    // Removing listeners after nulling the fields releases the anonymous listeners' hold on the
    // activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

/*
 * Wires InviteActivity's annotated fields and its click method to views in the layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it into
 * the target activity. The five clickable views also get a debouncing listener that forwards the
 * clicked view to onViewClicked(View). Their references are kept so that unbind can detach them.
 * unbind clears the target, every bound field and each listener, and it may run only once.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null value to detect a second call.
   */
  private InviteActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the typed fields on the target are nulled
   * separately.
   */
  private View titleToolButtonView;
  private View titleBackIconView;
  private View layerWxView;
  private View layerFriendView;
  private View tvInviteView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding,
    // as onCreate does with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // Clickable ids are first found untyped and then cast, so the same View reference can also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps; the view itself is passed on, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // tvHandle is the view the socket push writes its message into.
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layer_wx, "field 'layerWx' and method 'onViewClicked'");
    target.layerWx = Utils.castView(view, R.id.layer_wx, "field 'layerWx'", LinearLayout.class);
    layerWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_friend, "field 'layerFriend' and method 'onViewClicked'");
    target.layerFriend = Utils.castView(view, R.id.layer_friend, "field 'layerFriend'", LinearLayout.class);
    layerFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.rlTop = null;
    target.tvHandle = null;
    target.tvText = null;
    target.tvMoneyNum = null;
    target.layerWx = null;
    target.layerFriend = null;
    target.tvInvite = null;
    target.llBottom = null;
    target.tv_success = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // target activity.
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    layerWxView.setOnClickListener(null);
    layerWxView = null;
    layerFriendView.setOnClickListener(null);
    layerFriendView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}

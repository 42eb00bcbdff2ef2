/*
 * Connects InviteFriendsOralActivity's fields and clicks in the form ButterKnife.bind expects. The
 * constructor looks up each required view by id, casts it into the matching activity field, and
 * routes clicks on four views to onViewClicked through debouncing listeners. unbind reverses this
 * by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class InviteFriendsOralActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null there to mark the bindings
   * as cleared.
   */
  private InviteFriendsOralActivity target;

  /**
   * These four views carry click listeners and are kept only so unbind can detach those listeners.
   */
  private View titleBackIconView;
  private View tvInputCodeView;
  private View tvInviteFriendView;
  private View tvCopyInviteView;

  public InviteFriendsOralActivity_ViewBinding(InviteFriendsOralActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsOralActivity_ViewBinding(final InviteFriendsOralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Debouncing drops a repeated click that arrives while an earlier one is still being handled,
    // so one tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    // This field is bound but receives no click listener.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_code, "field 'tv_input_code' and method 'onViewClicked'");
    target.tv_input_code = Utils.castView(view, R.id.tv_input_code, "field 'tv_input_code'", TextView.class);
    tvInputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'onViewClicked'");
    target.tv_invite_friend = Utils.castView(view, R.id.tv_invite_friend, "field 'tv_invite_friend'", TextView.class);
    tvInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_str2 = Utils.findRequiredViewAsType(source, R.id.tv_str2, "field 'tv_str2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_copy_invite has no field in the activity; the view is kept solely so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_invite, "method 'onViewClicked'");
    tvCopyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsOralActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is no longer
    // bound.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvInviteNum = null;
    target.tv_invite = null;
    target.tv_use_time = null;
    target.tv_all_time = null;
    target.tvInviteCode = null;
    target.tv_input_code = null;
    target.tv_invite_friend = null;
    target.tv_str2 = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that reference the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvInputCodeView.setOnClickListener(null);
    tvInputCodeView = null;
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    tvCopyInviteView.setOnClickListener(null);
    tvCopyInviteView = null;
  }
}

/*
 * Binds PLVLCCloudClassRoomActivity's back icon, title, two status texts and PolyvVideoView from a
 * view tree into its fields, and sends back-icon clicks to onViewClicked(View). Only the back icon
 * gets a listener, so it is the only view kept here for unbind to detach.
 */
package com.cn.rendavan.activitys.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class PLVLCCloudClassRoomActivity_ViewBinding implements Unbinder {
  private PLVLCCloudClassRoomActivity target;

  private View viewTitleBackIcon;

  public PLVLCCloudClassRoomActivity_ViewBinding(PLVLCCloudClassRoomActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PLVLCCloudClassRoomActivity_ViewBinding(final PLVLCCloudClassRoomActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this id.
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
    target.tvRoomStatus = Utils.findRequiredViewAsType(source, R.id.tv_room_status, "field 'tvRoomStatus'", TextView.class);
    target.tvRoomViewer = Utils.findRequiredViewAsType(source, R.id.tv_room_viewer, "field 'tvRoomViewer'", TextView.class);
    // The cast fails if the view with id plv_room_video is not a PolyvVideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.plv_room_video, "field 'videoView'", PolyvVideoView.class);
  }

  @Override
  public void unbind() {
    PLVLCCloudClassRoomActivity target = this.target;
    // Guards against unbinding twice by throwing on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvRoomStatus = null;
    target.tvRoomViewer = null;
    target.videoView = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds
    // through the captured target.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}

/*
 * Finds the three views ImageListActivity displays and assigns them to its fields, then clears
 * those fields again on unbind. Each lookup throws at once if the layout lacks the id or the view
 * has a different type.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ImageListActivity_ViewBinding implements Unbinder {
  private ImageListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ImageListActivity_ViewBinding(ImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageListActivity_ViewBinding(ImageListActivity target, View source) {
    this.target = target;

    target.vpImageList = Utils.findRequiredViewAsType(source, R.id.vp_image_list, "field 'vpImageList'", ViewPager.class);
    target.tvImageIndex = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tvImageIndex'", TextView.class);
    target.tvImageMsg = Utils.findRequiredViewAsType(source, R.id.tv_image_msg, "field 'tvImageMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImageList = null;
    target.tvImageIndex = null;
    target.tvImageMsg = null;
  }
}

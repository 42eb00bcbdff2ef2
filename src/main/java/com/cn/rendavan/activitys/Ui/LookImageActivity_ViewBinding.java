/*
 * Binds LookImageActivity's only view: it stores the view in ivLookImage and forwards its
 * debounced clicks to onViewClicked. unbind clears the field, detaches the listener and throws if
 * called a second time.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class LookImageActivity_ViewBinding implements Unbinder {
  private LookImageActivity target;

  private View viewIvLookImage;

  /**
   * Uses the decor view as root, so setContentView must already have run.
   */
  public LookImageActivity_ViewBinding(LookImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookImageActivity_ViewBinding(final LookImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if iv_look_image is missing from the layout; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_look_image, "field 'ivLookImage' and method 'onViewClicked'");
    target.ivLookImage = Utils.castView(view, R.id.iv_look_image, "field 'ivLookImage'", ImageView.class);
    viewIvLookImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLookImage = null;

    // Detaching the listener drops its hold on the activity after target is cleared.
    viewIvLookImage.setOnClickListener(null);
    viewIvLookImage = null;
  }
}

/*
 * Wires ShequBiaoqianLanguageActivity's ivDiss and recyclerView fields to the layout and forwards
 * taps on ivDiss to the activity's no-argument onViewClicked(). unbind() clears both fields and
 * the listener, and it may be called only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequBiaoqianLanguageActivity_ViewBinding implements Unbinder {
  private ShequBiaoqianLanguageActivity target;

  private View ivDissView;

  /**
   * Looks up views under the window's decor view.
   */
  public ShequBiaoqianLanguageActivity_ViewBinding(ShequBiaoqianLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequBiaoqianLanguageActivity_ViewBinding(final ShequBiaoqianLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivDiss, "field 'ivDiss' and method 'onViewClicked'");
    target.ivDiss = Utils.castView(view, R.id.ivDiss, "field 'ivDiss'", ImageView.class);
    ivDissView = view;
    // The tapped view is not passed on, since the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShequBiaoqianLanguageActivity target = this.target;
    // Clearing target first makes any later unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiss = null;
    target.recyclerView = null;

    ivDissView.setOnClickListener(null);
    ivDissView = null;
  }
}

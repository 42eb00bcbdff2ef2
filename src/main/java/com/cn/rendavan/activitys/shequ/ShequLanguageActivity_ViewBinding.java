/*
 * Binds ShequLanguageActivity's ivDiss button and grid list by id from the given root and attaches
 * a debounced click to ivDiss. unbind undoes both and may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequLanguageActivity_ViewBinding implements Unbinder {
  private ShequLanguageActivity target;

  private View view7f0902d0;

  public ShequLanguageActivity_ViewBinding(ShequLanguageActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShequLanguageActivity_ViewBinding(final ShequLanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivDiss, "field 'ivDiss' and method 'onViewClicked'");
    target.ivDiss = Utils.castView(view, R.id.ivDiss, "field 'ivDiss'", ImageView.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, because the activity's handler takes no view.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShequLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiss = null;
    target.recyclerView = null;

    // Detaching the listener stops the button from holding a reference to the activity.
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}

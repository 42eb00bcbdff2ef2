/*
 * Looks up ShequHuatiLanguageActivity's ivDiss and recyclerView under a root view and sends ivDiss
 * clicks to onViewClicked, which closes the screen with result 2000. The one-argument constructor
 * uses the window's decor view, so it must run after setContentView. unbind clears both fields and
 * the listener, and only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequHuatiLanguageActivity_ViewBinding implements Unbinder {
  private ShequHuatiLanguageActivity target;

  /**
   * Kept so unbind can detach the listener from the close icon.
   */
  private View view2131362920;

  public ShequHuatiLanguageActivity_ViewBinding(ShequHuatiLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequHuatiLanguageActivity_ViewBinding(final ShequHuatiLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivDiss, "field 'ivDiss' and method 'onViewClicked'");
    target.ivDiss = Utils.castView(view, R.id.ivDiss, "field 'ivDiss'", ImageView.class);
    view2131362920 = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice.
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
    ShequHuatiLanguageActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiss = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    view2131362920.setOnClickListener(null);
    view2131362920 = null;
  }
}

/*
 * Binds a PopBarFragment to its inflated layout. The constructor finds each view by id in source,
 * casts it to the field's type and stores it on the target. For rlImage, rlView and ivList it also
 * installs a click listener that forwards to target.onViewClicked. Those three views are also kept
 * here so unbind can detach their listeners. unbind clears every reference and works only once.
 */
package com.cn.rendavan.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.MarqueTextView;
import com.cn.rendavan.widget.RoundRectLayout;

public class PopBarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-unbound marker.
   */
  private PopBarFragment target;

  private View rlImageView;

  private View rlViewView;

  private View ivListView;

  @UiThread
  public PopBarFragment_ViewBinding(final PopBarFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from source; the description string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.rlImage, "field 'rlImage' and method 'onViewClicked'");
    target.rlImage = Utils.castView(view, R.id.rlImage, "field 'rlImage'", RoundRectLayout.class);
    rlImageView = view;
    // ButterKnife's debouncing listener drops repeat clicks in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlView, "field 'rlView' and method 'onViewClicked'");
    target.rlView = Utils.castView(view, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    rlViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this object.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.ivHui, "field 'ivHui'", ImageView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tvAudio, "field 'tvAudio'", MarqueTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivList, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.ivList, "field 'ivList'", ImageView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is nulled.
    PopBarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlImage = null;
    target.rlView = null;
    target.ivLogo = null;
    target.ivHui = null;
    target.tvAudio = null;
    target.tvName = null;
    target.ivList = null;

    // Removing the listeners stops these views from holding listeners that reference the fragment.
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    rlViewView.setOnClickListener(null);
    rlViewView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
  }
}

/*
 * Connects VideoReplyFragment's annotated fields to views in the inflated layout and routes taps
 * on the send button to onViewClicked. The constructor finds each required view by id and assigns
 * it to the fragment. unbind later clears those fields and the click listener, and it may run only
 * once.
 */
package com.cn.rendavan.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class VideoReplyFragment_ViewBinding implements Unbinder {
  private VideoReplyFragment target;

  /**
   * Keeps the send button so that unbind can detach its listener after the target fields are
   * cleared.
   */
  private View view7f0a0fc7;

  @UiThread
  public VideoReplyFragment_ViewBinding(final VideoReplyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.etContext, "field 'etContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    view7f0a0fc7 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before the current
    // click has been dispatched, which limits duplicate sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReplyFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.etContext = null;
    target.tvSend = null;
    target.tv_empty = null;
    target.rl_empty = null;

    view7f0a0fc7.setOnClickListener(null);
    view7f0a0fc7 = null;
  }
}

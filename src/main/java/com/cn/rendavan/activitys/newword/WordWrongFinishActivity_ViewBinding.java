/*
 * Binds WordWrongFinishActivity's layout into its fields and forwards taps on the rest and
 * exchange buttons to its onViewClicked, each through a debouncing click listener. The constructor
 * searches the decor view, so it must run after the content view is set. unbind clears the fields
 * and detaches both listeners, and it may run only once.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WordWrongFinishActivity_ViewBinding implements Unbinder {
  private WordWrongFinishActivity target;

  private View tvRestView;

  private View tvExchangeView;

  public WordWrongFinishActivity_ViewBinding(WordWrongFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordWrongFinishActivity_ViewBinding(final WordWrongFinishActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is held both in the activity field and here, so unbind can still detach its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wrong_remove = Utils.findRequiredViewAsType(source, R.id.tv_wrong_remove, "field 'tv_wrong_remove'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordWrongFinishActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRest = null;
    target.tvExchange = null;
    target.tv_wrong_remove = null;
    target.rlView = null;

    // Only these two views received listeners; the other bound views need only their fields
    // cleared.
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}

/*
 * Binds WrodAnalysisActivity's list, know button and title views into its fields, and sends taps
 * on the know button to onViewClicked through a debouncing listener. unbind reverses this once: it
 * clears the fields and detaches the listener, and a second call throws.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WrodAnalysisActivity_ViewBinding implements Unbinder {
  private WrodAnalysisActivity target;

  private View tvKnowView;

  public WrodAnalysisActivity_ViewBinding(WrodAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrodAnalysisActivity_ViewBinding(final WrodAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A missing id fails at bind time with an error quoting this description, which names both the
    // field and the method it serves.
    view = Utils.findRequiredView(source, R.id.tvKnow, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WrodAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvKnow = null;
    target.titleTitleText = null;
    target.titleToolButton = null;

    // Only tvKnow received a listener, so it alone is kept for detaching here.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}

/*
 * Binds ShequActivity's fields to views under the supplied root and routes clicks on three views
 * to its onViewClicked, then releases them in unbind. Each required lookup throws if its id is
 * absent, so the layout must contain every listed id. The two clickable rows are stored both in
 * target fields and in private fields. The back icon is kept only privately, because the activity
 * has no field for it. unbind nulls the thirteen target fields and detaches all three listeners.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class ShequActivity_ViewBinding implements Unbinder {
  private ShequActivity target;

  /**
   * Kept so unbind can detach the click listener from this row after the target's field for it is
   * cleared.
   */
  private View view7f0a080a;

  private View view7f0a0805;

  private View view7f0a0e8b;

  /**
   * Looks views up under the window's decor view, so the activity must have set its content view
   * before this constructor runs.
   */
  public ShequActivity_ViewBinding(ShequActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequActivity_ViewBinding(final ShequActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the stated class, failing with the quoted
    // field name if the view is missing or of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerViewLanguage, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.llHuati = Utils.findRequiredViewAsType(source, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    target.recyclerViewhauti = Utils.findRequiredViewAsType(source, R.id.recyclerViewhauti, "field 'recyclerViewhauti'", RecyclerView.class);
    target.title_titleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'title_titleText'", TextView.class);
    target.tvzx = Utils.findRequiredViewAsType(source, R.id.tvzx, "field 'tvzx'", TextView.class);
    // This view is stored as a plain View, so no cast is needed.
    target.viewzx = Utils.findRequiredView(source, R.id.viewzx, "field 'viewzx'");
    view = Utils.findRequiredView(source, R.id.llzx, "field 'llzx' and method 'onViewClicked'");
    target.llzx = Utils.castView(view, R.id.llzx, "field 'llzx'", LinearLayout.class);
    view7f0a080a = view;
    // The debouncing listener ignores a quick repeat click until the main thread has handled the
    // first one, and then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvrm = Utils.findRequiredViewAsType(source, R.id.tvrm, "field 'tvrm'", TextView.class);
    target.viewrm = Utils.findRequiredView(source, R.id.viewrm, "field 'viewrm'");
    view = Utils.findRequiredView(source, R.id.llrm, "field 'llrm' and method 'onViewClicked'");
    target.llrm = Utils.castView(view, R.id.llrm, "field 'llrm'", LinearLayout.class);
    view7f0a0805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lltuijian = Utils.findRequiredViewAsType(source, R.id.lltuijian, "field 'lltuijian'", LinearLayout.class);
    // The back icon is bound only for its click method, so there is no cast and no target field,
    // only the private reference used in unbind.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "method 'onViewClicked'");
    view7f0a0e8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequActivity target = this.target;
    // A null target means unbind already ran, and a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.recyclerViewLanguage = null;
    target.llHuati = null;
    target.recyclerViewhauti = null;
    target.title_titleText = null;
    target.tvzx = null;
    target.viewzx = null;
    target.llzx = null;
    target.tvrm = null;
    target.viewrm = null;
    target.llrm = null;
    target.lltuijian = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    view7f0a080a.setOnClickListener(null);
    view7f0a080a = null;
    view7f0a0805.setOnClickListener(null);
    view7f0a0805 = null;
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
  }
}

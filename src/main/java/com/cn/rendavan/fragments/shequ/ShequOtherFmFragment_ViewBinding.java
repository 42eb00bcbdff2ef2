/*
 * Binds the views of a ShequOtherFmFragment from a layout root, and later releases them. The
 * constructor looks up each required view by id and stores it in a fragment field. It also routes
 * clicks on the two "more" rows to the fragment's shared onViewClicked method. unbind may run
 * once: it nulls those fields and detaches both listeners.
 */
package com.cn.rendavan.fragments.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequOtherFmFragment_ViewBinding implements Unbinder {
  private ShequOtherFmFragment target;

  /**
   * Kept here so unbind can still reach this view to remove its listener after the fragment's own
   * field is nulled.
   */
  private View morezhuanji2View;

  private View moreshengyinView;

  public ShequOtherFmFragment_ViewBinding(final ShequOtherFmFragment target, View source) {
    this.target = target;

    target.zhuanjinum = Utils.findRequiredViewAsType(source, R.id.zhuanjinum, "field 'zhuanjinum'", TextView.class);
    View view;
    // The description string is used in the error raised when this id is not found under source.
    view = Utils.findRequiredView(source, R.id.morezhuanji2, "field 'morezhuanji2' and method 'onViewClicked'");
    target.morezhuanji2 = Utils.castView(view, R.id.morezhuanji2, "field 'morezhuanji2'", LinearLayout.class);
    morezhuanji2View = view;
    // Rapid repeat clicks are dropped until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewZj = Utils.findRequiredViewAsType(source, R.id.recyclerviewZj, "field 'recyclerviewZj'", RecyclerView.class);
    target.shengyincount = Utils.findRequiredViewAsType(source, R.id.shengyincount, "field 'shengyincount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moreshengyin, "field 'moreshengyin' and method 'onViewClicked'");
    target.moreshengyin = Utils.castView(view, R.id.moreshengyin, "field 'moreshengyin'", LinearLayout.class);
    moreshengyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewSy = Utils.findRequiredViewAsType(source, R.id.recyclerviewSy, "field 'recyclerviewSy'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShequOtherFmFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuanjinum = null;
    target.morezhuanji2 = null;
    target.recyclerviewZj = null;
    target.shengyincount = null;
    target.moreshengyin = null;
    target.recyclerviewSy = null;
    target.scrollView = null;
    target.ivEmpty = null;

    // Uses the saved view references, because the fragment's fields were already set to null
    // above.
    morezhuanji2View.setOnClickListener(null);
    morezhuanji2View = null;
    moreshengyinView.setOnClickListener(null);
    moreshengyinView = null;
  }
}

/*
 * Connects the views of a ButterKnife-bound screen to fields and click handling on the given
 * FmZhuanjiHomeMoreActivity, then releases them again. The constructor looks up each view by id
 * under a root view, casts it where needed, stores it on the target and attaches click listeners.
 * Three views forward their clicks to the target's single onViewClicked method. unbind clears
 * every stored reference and listener and may be called only once.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class FmZhuanjiHomeMoreActivity_ViewBinding implements Unbinder {
  private FmZhuanjiHomeMoreActivity target;

  /**
   * Each raw clicked view is kept here so unbind can detach its listener, even for deletedata,
   * which has no field on the target.
   */
  private View viewTitleBackIcon;

  private View viewSeach;

  private View viewDeletedata;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public FmZhuanjiHomeMoreActivity_ViewBinding(FmZhuanjiHomeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmZhuanjiHomeMoreActivity_ViewBinding(final FmZhuanjiHomeMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // Debouncing drops extra clicks that arrive before the first one has been handled, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputdata = Utils.findRequiredViewAsType(source, R.id.inputdata, "field 'inputdata'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = Utils.castView(view, R.id.seach, "field 'seach'", TextView.class);
    viewSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewTag = Utils.findRequiredViewAsType(source, R.id.recyclerviewTag, "field 'recyclerviewTag'", RecyclerView.class);
    target.hrView = Utils.findRequiredViewAsType(source, R.id.hr_view, "field 'hrView'", HorizontalScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // Kept as a plain View, with no cast, so any view type in the layout is accepted.
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    view = Utils.findRequiredView(source, R.id.deletedata, "method 'onViewClicked'");
    viewDeletedata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FmZhuanjiHomeMoreActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than touch nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.inputdata = null;
    target.seach = null;
    target.recyclerviewTag = null;
    target.hrView = null;
    target.recyclerview = null;
    target.xRefreshView = null;
    target.ivEmpty = null;
    target.nodata = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewSeach.setOnClickListener(null);
    viewSeach = null;
    viewDeletedata.setOnClickListener(null);
    viewDeletedata = null;
  }
}

/*
 * Connects FmZhuanjiMoreActivity's fields to the views in its layout and sends clicks on the back
 * icon, the search text and the delete control to the activity's onViewClicked. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor looks up each id
 * under source and fails if a required view is missing or has the wrong type. It also keeps the
 * three clickable views so that unbind can detach their listeners. unbind clears every bound field
 * and listener, and a second call throws IllegalStateException.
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

public class FmZhuanjiMoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FmZhuanjiMoreActivity target;

  private View titleBackIconClickView;

  private View seachClickView;

  private View deletedataClickView;

  public FmZhuanjiMoreActivity_ViewBinding(FmZhuanjiMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmZhuanjiMoreActivity_ViewBinding(final FmZhuanjiMoreActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconClickView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so one quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputdata = Utils.findRequiredViewAsType(source, R.id.inputdata, "field 'inputdata'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = Utils.castView(view, R.id.seach, "field 'seach'", TextView.class);
    seachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewTag = Utils.findRequiredViewAsType(source, R.id.recyclerviewTag, "field 'recyclerviewTag'", RecyclerView.class);
    target.hrView = Utils.findRequiredViewAsType(source, R.id.hr_view, "field 'hrView'", HorizontalScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    // deletedata has no field on the activity; it is looked up only so the click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.deletedata, "method 'onViewClicked'");
    deletedataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmZhuanjiMoreActivity target = this.target;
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

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // click handlers once it is unbound.
    titleBackIconClickView.setOnClickListener(null);
    titleBackIconClickView = null;
    seachClickView.setOnClickListener(null);
    seachClickView = null;
    deletedataClickView.setOnClickListener(null);
    deletedataClickView = null;
  }
}

/*
 * Finds the recommendation screen's views by id and stores them in the activity's fields: three
 * lists, the refresh view, text views, plain views, containers and the title bar. Each lookup
 * throws if the id is missing or the view has a different type. Clicks on the back icon pass
 * through a debouncing listener to onViewClicked. unbind nulls all sixteen fields, then removes
 * the click listener, and may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class ShequTuijianActivity_ViewBinding implements Unbinder {
  private ShequTuijianActivity target;

  private View titleBackIconView;

  public ShequTuijianActivity_ViewBinding(ShequTuijianActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShequTuijianActivity_ViewBinding(final ShequTuijianActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerViewLanguage, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.llHuati = Utils.findRequiredViewAsType(source, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    target.recyclerViewhauti = Utils.findRequiredViewAsType(source, R.id.recyclerViewhauti, "field 'recyclerViewhauti'", RecyclerView.class);
    target.title_titleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'title_titleText'", TextView.class);
    target.tvzx = Utils.findRequiredViewAsType(source, R.id.tvzx, "field 'tvzx'", TextView.class);
    // viewzx and viewrm are bound as plain View, so no type cast is checked for them.
    target.viewzx = Utils.findRequiredView(source, R.id.viewzx, "field 'viewzx'");
    target.llzx = Utils.findRequiredViewAsType(source, R.id.llzx, "field 'llzx'", LinearLayout.class);
    target.tvrm = Utils.findRequiredViewAsType(source, R.id.tvrm, "field 'tvrm'", TextView.class);
    target.viewrm = Utils.findRequiredView(source, R.id.viewrm, "field 'viewrm'");
    target.llrm = Utils.findRequiredViewAsType(source, R.id.llrm, "field 'llrm'", LinearLayout.class);
    target.lltuijian = Utils.findRequiredViewAsType(source, R.id.lltuijian, "field 'lltuijian'", LinearLayout.class);
    // The back icon is also kept in titleBackIconView so unbind can detach its listener after the
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing wrapper suppresses quick repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShequTuijianActivity target = this.target;
    // A null target means unbind already ran; clearing target before the fields makes a second
    // call fail at once.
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
    target.titleBackIcon = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;

    // The listener is removed through the kept reference, because target.titleBackIcon is already
    // null at this point.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}

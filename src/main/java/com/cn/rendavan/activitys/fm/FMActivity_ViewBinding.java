/*
 * Connects FMActivity's layout views to its fields and sends back-icon clicks to the activity's
 * no-argument onViewClicked. The constructor looks each view up by id in the source view and
 * stores it on the target. It also keeps its own reference to the clickable view, so that unbind
 * can detach the listener after it has nulled every field it set.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class FMActivity_ViewBinding implements Unbinder {
  private FMActivity target;

  /**
   * Kept so that unbind can remove the click listener from the exact view it was set on.
   */
  private View titleBackIconView;

  public FMActivity_ViewBinding(FMActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public FMActivity_ViewBinding(final FMActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.titleTitleText = null;
    target.titleBackIcon = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}

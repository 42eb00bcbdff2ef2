/*
 * Binds the views of ShequAllUserActivity's layout to its fields by resource id and sends clicks
 * on the back icon to the activity's no-argument onViewClicked(). unbind() reverses both steps.
 * The one-argument constructor searches the window's decor view, so it must run after the content
 * view is set; the two-argument one searches any root it is given. Every lookup is required:
 * ButterKnife's Utils throws if an id is absent or its view has the wrong type.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class ShequAllUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also checks it to detect a second call.
   */
  private ShequAllUserActivity target;

  /**
   * Holds the back icon separately so unbind() can still remove its listener after the activity's
   * field has been cleared.
   */
  private View viewTitleBackIcon;

  public ShequAllUserActivity_ViewBinding(ShequAllUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequAllUserActivity_ViewBinding(final ShequAllUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // ButterKnife's debouncing listener ignores further clicks until a post on the main thread
    // re-enables them, so a fast double tap runs onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    ShequAllUserActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.recyclerview = null;
    target.xRefreshView = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}

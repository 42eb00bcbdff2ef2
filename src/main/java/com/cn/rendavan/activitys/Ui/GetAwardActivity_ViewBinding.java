/*
 * Connects GetAwardActivity's seven annotated fields to views found under a root view, and routes
 * clicks on the back icon and the copy area to onViewClicked. The constructor does every lookup
 * once, and unbind releases them. A second unbind call throws IllegalStateException.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class GetAwardActivity_ViewBinding implements Unbinder {
  private GetAwardActivity target;

  /**
   * Kept so that unbind can clear the click listener set on the back icon.
   */
  private View view2131365515;

  /**
   * Holds the copy area view for the same reason.
   */
  private View view2131364985;

  public GetAwardActivity_ViewBinding(GetAwardActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GetAwardActivity_ViewBinding(final GetAwardActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife raises when the id is missing
    // from the layout or has the wrong view type.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view2131365515 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; it captures
    // target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCopy, "field 'rlCopy' and method 'onViewClicked'");
    target.rlCopy = Utils.castView(view, R.id.rlCopy, "field 'rlCopy'", RelativeLayout.class);
    view2131364985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
  }

  @Override
  public void unbind() {
    GetAwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above.
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.ivQr = null;
    target.rlCopy = null;
    target.tvId = null;

    view2131365515.setOnClickListener(null);
    view2131365515 = null;
    view2131364985.setOnClickListener(null);
    view2131364985 = null;
  }
}

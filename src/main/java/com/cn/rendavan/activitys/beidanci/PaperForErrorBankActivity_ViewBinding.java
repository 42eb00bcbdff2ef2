/*
 * Binds PaperForErrorBankActivity's title icon, title text, list and empty-state layout from a
 * root view, and sends back-icon clicks through a debouncing listener to onViewClicked. unbind
 * nulls those fields and the one stored listener, and throws if called twice.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class PaperForErrorBankActivity_ViewBinding implements Unbinder {
  private PaperForErrorBankActivity target;

  /**
   * Only the back icon has a click handler, so it is the only view kept for detaching in unbind.
   */
  private View viewTitleBackIcon;

  public PaperForErrorBankActivity_ViewBinding(PaperForErrorBankActivity target) {
    // Searches from the decor view, which requires the content layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PaperForErrorBankActivity_ViewBinding(final PaperForErrorBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // These views are found and cast in one step because no click binding needs them as plain
    // Views.
    target.lvErrorType = Utils.findRequiredViewAsType(source, R.id.lv_error_type, "field 'lvErrorType'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaperForErrorBankActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.lvErrorType = null;
    target.llNoData = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
  }
}

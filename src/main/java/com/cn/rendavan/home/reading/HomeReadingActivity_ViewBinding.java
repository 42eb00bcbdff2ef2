/*
 * Connects HomeReadingActivity to its layout. The one-argument constructor searches the window's
 * decor view, while the two-argument constructor searches any view tree it is given; both store
 * each required view in a field of the activity. No click listeners are set here, so any handlers
 * must be wired by the activity itself. unbind clears every field; calling it a second time throws
 * IllegalStateException.
 */
package com.cn.rendavan.home.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;

public class HomeReadingActivity_ViewBinding implements Unbinder {
  private HomeReadingActivity target;

  /**
   * Depends on the content view having been set already, because the decor view is the root of the
   * search.
   */
  public HomeReadingActivity_ViewBinding(HomeReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeReadingActivity_ViewBinding(HomeReadingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has an unexpected type,
    // so every one of these ten views must exist in the activity's layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.web_contentWeb = Utils.findRequiredViewAsType(source, R.id.web_contentWeb, "field 'web_contentWeb'", VestrewWebView.class);
    target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
    target.tv_open_reading = Utils.findRequiredViewAsType(source, R.id.tv_open_reading, "field 'tv_open_reading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind reach the check above.
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.web_contentWeb = null;
    target.ll_webview = null;
    target.tv_open_reading = null;
  }
}

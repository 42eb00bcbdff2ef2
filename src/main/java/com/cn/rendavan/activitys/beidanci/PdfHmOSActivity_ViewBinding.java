/*
 * Assigns eight views of PdfHmOSActivity by looking them up under a root view and casting them to
 * their field types. No listeners are set; the back button's click is wired by the activity
 * itself. unbind nulls every field and can run only once.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class PdfHmOSActivity_ViewBinding implements Unbinder {

  private PdfHmOSActivity target;

  public PdfHmOSActivity_ViewBinding(PdfHmOSActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id in the layout fails here, with the quoted field name
   * in the error.
   */
  public PdfHmOSActivity_ViewBinding(PdfHmOSActivity target, View source) {
    this.target = target;

    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.include_view = Utils.findRequiredView(source, R.id.include_view, "field 'include_view'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.pdfwebview, "field 'mWebView'", WebView.class);
    target.plauout = Utils.findRequiredViewAsType(source, R.id.plauout, "field 'plauout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PdfHmOSActivity target = this.target;
    // A null target marks bindings already released, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.include_view = null;
    // Nulling mWebView here has no effect on the WebView itself; it only drops the activity's
    // reference.
    target.mWebView = null;
    target.plauout = null;
  }
}

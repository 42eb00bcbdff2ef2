/*
 * Connects ReadingFragment to views under a root view it is given, assigning six required views:
 * the refreshable list, a top view, a web view and its container, and the open-reading text.
 * unbind clears them and can run only once.
 */
package com.cn.rendavan.home.reading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;

public class ReadingFragment_ViewBinding implements Unbinder {
  private ReadingFragment target;

  public ReadingFragment_ViewBinding(ReadingFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // viewTop is bound as a plain View, so any view type with that id passes the lookup.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.web_contentWeb = Utils.findRequiredViewAsType(source, R.id.web_contentWeb, "field 'web_contentWeb'", VestrewWebView.class);
    target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
    target.tv_open_reading = Utils.findRequiredViewAsType(source, R.id.tv_open_reading, "field 'tv_open_reading'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the null check instead of going on.
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.viewTop = null;
    target.web_contentWeb = null;
    target.ll_webview = null;
    target.tv_open_reading = null;
  }
}

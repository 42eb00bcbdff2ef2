/*
 * Connects HomeReadingFragment to views found under a given root view, storing each one in a field
 * of the fragment. unbind clears those fields and can run only once. The only constructor takes
 * the source view, so the caller must pass in the fragment's inflated view. Calling unbind when
 * that view goes away drops the fragment's references to it.
 */
package com.cn.rendavan.home.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.cn.rendavan.views.StatusBarView;
import com.cn.rendavan.views.VestrewWebView;

public class HomeReadingFragment_ViewBinding implements Unbinder {
  private HomeReadingFragment target;

  public HomeReadingFragment_ViewBinding(HomeReadingFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.web_contentWeb = Utils.findRequiredViewAsType(source, R.id.web_contentWeb, "field 'web_contentWeb'", VestrewWebView.class);
    target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
    target.tv_open_reading = Utils.findRequiredViewAsType(source, R.id.tv_open_reading, "field 'tv_open_reading'", TextView.class);
    // statusBarView, myshoucang and rlView are bound only in this fragment's binding. Like every
    // lookup here, each one throws at bind time, naming the field, if its id is missing or its
    // type is wrong.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.myshoucang = Utils.findRequiredViewAsType(source, R.id.myshoucang, "field 'myshoucang'", LinearLayout.class);
    // The titleTitleText field is filled from reading_titleText, not from title_titleText as in
    // the activity binding. Renaming either id must keep this mapping.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.reading_titleText, "field 'titleTitleText'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeReadingFragment target = this.target;
    // A second unbind call throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.web_contentWeb = null;
    target.ll_webview = null;
    target.tv_open_reading = null;
    target.statusBarView = null;
    target.titleBackIcon = null;
    target.myshoucang = null;
    target.titleTitleText = null;
    target.rlView = null;
  }
}

/*
 * Assigns WordHomeActivity's six @BindView fields by looking up each id in a view tree and
 * checking its type, then clears them again in unbind. The single-argument constructor searches
 * the activity window's decor view. unbind works only once, because it nulls target.
 */
package com.cn.rendavan.activitys.newword;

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

public class WordHomeActivity_ViewBinding implements Unbinder {
  private WordHomeActivity target;

  public WordHomeActivity_ViewBinding(WordHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or has another type, naming the field in
   * the message; the header views set by setinitUI are not bound here.
   */
  public WordHomeActivity_ViewBinding(WordHomeActivity target, View source) {
    this.target = target;

    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.myshoucang = Utils.findRequiredViewAsType(source, R.id.myshoucang, "field 'myshoucang'", LinearLayout.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    WordHomeActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.myshoucang = null;
    target.titleTitleText = null;
    target.rlView = null;
    target.recyclerView = null;
    target.xRefreshView = null;
  }
}

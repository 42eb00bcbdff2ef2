/*
 * Binds ShareAiVipActivity's nine view fields to views found under a root view. Clicks on the back
 * icon and on tv_add_kefu are forwarded to onViewClicked through debouncing listeners. Those two
 * views are kept in private fields so unbind can detach their listeners after clearing the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShareAiVipActivity_ViewBinding implements Unbinder {
  private ShareAiVipActivity target;

  private View viewTitleBackIcon;

  private View viewTvAddKefu;

  public ShareAiVipActivity_ViewBinding(ShareAiVipActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAiVipActivity_ViewBinding(ShareAiVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is declared as a plain View, so findRequiredView is used and no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tvBottomHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_kefu, "field 'tvAddKefu' and method 'onViewClicked'");
    target.tvAddKefu = Utils.castView(view, R.id.tv_add_kefu, "field 'tvAddKefu'", TextView.class);
    viewTvAddKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAiVipActivity target = this.target;
    // A null target marks an unbind that has already finished. Clearing the field before anything
    // else makes a repeated call fail here rather than on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tvTitleHint = null;
    target.recyclerView = null;
    target.tvBottomHint = null;
    target.tvAddKefu = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvAddKefu.setOnClickListener(null);
    viewTvAddKefu = null;
  }
}

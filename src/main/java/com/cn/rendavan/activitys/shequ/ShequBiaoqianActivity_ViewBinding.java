/*
 * Connects ShequBiaoqianActivity's fields to the views in its layout and sends taps on the back
 * icon, the llLanguage row and tvIssue to the activity's onViewClicked(View). The constructor
 * looks up each id under a source view, casts the view to the field's type and stores it. unbind()
 * later nulls those fields and detaches the three click listeners. Binding needs the content view
 * to be set already, and unbind() may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShequBiaoqianActivity_ViewBinding implements Unbinder {
  private ShequBiaoqianActivity target;

  /**
   * These three clickable views are kept only so unbind() can remove their listeners after the
   * target's fields are cleared.
   */
  private View titleBackIconView;
  private View llLanguageView;
  private View tvIssueView;

  /**
   * Binds against the window's decor view, so any id in the activity's content view can be found.
   */
  public ShequBiaoqianActivity_ViewBinding(ShequBiaoqianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequBiaoqianActivity_ViewBinding(final ShequBiaoqianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is not
    // in the layout, so a layout without title_backIcon fails here at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after the first, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass in the tapped view, so onViewClicked has to tell them apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLanguage, "field 'llLanguage' and method 'onViewClicked'");
    target.llLanguage = Utils.castView(view, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    llLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIssue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tvIssue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tagFlowLayoutSex = Utils.findRequiredViewAsType(source, R.id.tagFlowLayoutSex, "field 'tagFlowLayoutSex'", TagFlowLayout.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'", TextView.class);
    target.tagFlowLayoutLv = Utils.findRequiredViewAsType(source, R.id.tagFlowLayoutLv, "field 'tagFlowLayoutLv'", TagFlowLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ShequBiaoqianActivity target = this.target;
    // A second unbind() fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.llSex = null;
    target.tvLanguage = null;
    target.llLanguage = null;
    target.tvIssue = null;
    target.tvSex = null;
    target.tagFlowLayoutSex = null;
    target.tvLv = null;
    target.tagFlowLayoutLv = null;
    target.tvName = null;
    target.tagFlowLayout = null;

    // Listeners are removed so the views stop holding references back to the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    llLanguageView.setOnClickListener(null);
    llLanguageView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
  }
}

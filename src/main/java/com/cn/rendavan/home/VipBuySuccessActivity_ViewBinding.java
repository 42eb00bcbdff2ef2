/*
 * Connects VipBuySuccessActivity's @BindView fields to views found by id under a root view, and
 * sets them back to null on unbind. Each lookup passes a field description, which is used in the
 * error raised when a required view is missing or has the wrong type.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class VipBuySuccessActivity_ViewBinding implements Unbinder {
  private VipBuySuccessActivity target;

  /**
   * Uses the activity window's decor view as the root, so each id is searched across the whole
   * screen.
   */
  public VipBuySuccessActivity_ViewBinding(VipBuySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipBuySuccessActivity_ViewBinding(VipBuySuccessActivity target, View source) {
    this.target = target;

    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is looked up as a plain View, so no type check applies to it.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvLanguageNum = Utils.findRequiredViewAsType(source, R.id.tv_language_num, "field 'tvLanguageNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    VipBuySuccessActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tvVipName = null;
    target.tvLanguageNum = null;
    target.recyclerView = null;
    target.tvConfirm = null;
  }
}

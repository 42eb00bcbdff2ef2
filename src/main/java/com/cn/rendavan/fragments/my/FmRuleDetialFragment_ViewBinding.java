/*
 * Binds FmRuleDetialFragment's VestrewWebView to the view with id vestrewWebView and sets it back
 * to null on unbind.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;

/**
 * Describe:    详细规则页 Fragment_ViewBinding
 * Project:     rendaVan
 */

public class FmRuleDetialFragment_ViewBinding implements Unbinder {
  private FmRuleDetialFragment target;

  public FmRuleDetialFragment_ViewBinding(FmRuleDetialFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view there is not a VestrewWebView.
    target.vestrewWebView = Utils.findRequiredViewAsType(source, R.id.vestrewWebView, "field 'vestrewWebView'", VestrewWebView.class);
  }

  @Override
  public void unbind() {
    FmRuleDetialFragment target = this.target;
    // A repeated unbind throws, because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vestrewWebView = null;
  }
}

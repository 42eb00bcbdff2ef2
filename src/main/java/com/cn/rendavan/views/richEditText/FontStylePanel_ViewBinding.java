/*
 * Binds the panel's image button, its click handler and the font style, size and color selector
 * views from a source view, and releases them again in unbind. The constructor looks up each view
 * by id, and the lookup throws if a view is absent or has the wrong type. The button's view is
 * also kept here, so that unbind can detach its listener after the target's fields are cleared.
 * unbind works once; a second call throws.
 */
package com.cn.rendavan.views.richEditText;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FontStylePanel_ViewBinding implements Unbinder {
  private FontStylePanel target;

  private View viewBtnImg;

  public FontStylePanel_ViewBinding(FontStylePanel target) {
    // The target itself is the view tree that is searched.
    this(target, target);
  }

  public FontStylePanel_ViewBinding(final FontStylePanel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'btn_img_onClick'");
    target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", Button.class);
    // Kept so unbind can still reach the button after target.btn_img has been set to null.
    viewBtnImg = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap runs btn_img_onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_img_onClick();
      }
    });
    // These three selector views get no listener here, so unbind only nulls their fields.
    target.cusView_fontStyle = Utils.findRequiredViewAsType(source, R.id.fontStyleSelectView, "field 'cusView_fontStyle'", FontStyleSelectView.class);
    target.cusView_fontSize = Utils.findRequiredViewAsType(source, R.id.fontSizeSelectView, "field 'cusView_fontSize'", FontSizeSelectView.class);
    target.cusView_fontColor = Utils.findRequiredViewAsType(source, R.id.fontColorSelectView, "field 'cusView_fontColor'", FontsColorSelectView.class);
  }

  @Override
  public void unbind() {
    FontStylePanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above rather than nulling
    // fields twice.
    this.target = null;

    target.btn_img = null;
    target.cusView_fontStyle = null;
    target.cusView_fontSize = null;
    target.cusView_fontColor = null;

    viewBtnImg.setOnClickListener(null);
    viewBtnImg = null;
  }
}

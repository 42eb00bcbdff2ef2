/*
 * Finds ten color swatch ImageViews by id in a source view and stores them in the selector view's
 * fields, and sets them back to null in unbind. No click listener is attached here, so the binding
 * keeps no view references of its own, only the target. Each lookup is a required, typed lookup.
 * If one id is missing from the layout, or the view is not an ImageView, construction stops with
 * an exception. That exception names the field, for example "field 'ivw_purple'", and the fields
 * after it stay unset. unbind nulls this.target before the fields, which makes a second call throw
 * instead of running again.
 */
package com.cn.rendavan.views.richEditText;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FontsColorSelectView_ViewBinding implements Unbinder {
  private FontsColorSelectView target;

  public FontsColorSelectView_ViewBinding(FontsColorSelectView target) {
    // The one-argument form searches the target's own children.
    this(target, target);
  }

  public FontsColorSelectView_ViewBinding(FontsColorSelectView target, View source) {
    this.target = target;

    // Fields are filled in this order, so a failure at ivw_red leaves only ivw_black set.
    target.ivw_black = Utils.findRequiredViewAsType(source, R.id.ivw_black, "field 'ivw_black'", ImageView.class);
    target.ivw_red = Utils.findRequiredViewAsType(source, R.id.ivw_red, "field 'ivw_red'", ImageView.class);
    target.ivw_darkggrey = Utils.findRequiredViewAsType(source, R.id.ivw_darkggrey, "field 'ivw_darkggrey'", ImageView.class);
    target.ivw_darkgblue = Utils.findRequiredViewAsType(source, R.id.ivw_darkgblue, "field 'ivw_darkgblue'", ImageView.class);
    target.ivw_grey = Utils.findRequiredViewAsType(source, R.id.ivw_grey, "field 'ivw_grey'", ImageView.class);
    target.ivw_blue = Utils.findRequiredViewAsType(source, R.id.ivw_blue, "field 'ivw_blue'", ImageView.class);
    target.ivw_brown = Utils.findRequiredViewAsType(source, R.id.ivw_brown, "field 'ivw_brown'", ImageView.class);
    target.ivw_green = Utils.findRequiredViewAsType(source, R.id.ivw_green, "field 'ivw_green'", ImageView.class);
    target.ivw_white = Utils.findRequiredViewAsType(source, R.id.ivw_white, "field 'ivw_white'", ImageView.class);
    target.ivw_purple = Utils.findRequiredViewAsType(source, R.id.ivw_purple, "field 'ivw_purple'", ImageView.class);
  }

  @Override
  public void unbind() {
    FontsColorSelectView target = this.target;
    // Guards against a second unbind; the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the swatch views be freed while the selector object lives on.
    target.ivw_black = null;
    target.ivw_red = null;
    target.ivw_darkggrey = null;
    target.ivw_darkgblue = null;
    target.ivw_grey = null;
    target.ivw_blue = null;
    target.ivw_brown = null;
    target.ivw_green = null;
    target.ivw_white = null;
    target.ivw_purple = null;
  }
}

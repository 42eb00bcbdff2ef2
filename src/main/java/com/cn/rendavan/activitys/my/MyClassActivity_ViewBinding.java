/*
 * Looks up each view of MyClassActivity by id and stores it in the matching activity field, then
 * clears those fields again when unbind is called. Construction does all the lookups at once, so
 * the layout must already be set.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // Using the window's decor view as the source means each lookup searches the whole content of
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted field name only serves that error message.
    target.rl_lubo = Utils.findRequiredViewAsType(source, R.id.rl_lubo, "field 'rl_lubo'", RelativeLayout.class);
    target.lubo = Utils.findRequiredViewAsType(source, R.id.lubo, "field 'lubo'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", TextView.class);
    target.rl_qianggou = Utils.findRequiredViewAsType(source, R.id.rl_qianggou, "field 'rl_qianggou'", RelativeLayout.class);
    target.qianggou = Utils.findRequiredViewAsType(source, R.id.qianggou, "field 'qianggou'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", TextView.class);
    target.rl_pindan = Utils.findRequiredViewAsType(source, R.id.rl_pindan, "field 'rl_pindan'", RelativeLayout.class);
    target.pindan = Utils.findRequiredViewAsType(source, R.id.pindan, "field 'pindan'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", TextView.class);
    target.rl_tequan = Utils.findRequiredViewAsType(source, R.id.rl_tequan, "field 'rl_tequan'", RelativeLayout.class);
    target.tequan = Utils.findRequiredViewAsType(source, R.id.tequan, "field 'tequan'", TextView.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", TextView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyClassActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity once
    // unbind returns.
    this.target = null;

    target.rl_lubo = null;
    target.lubo = null;
    target.lin1 = null;
    target.rl_qianggou = null;
    target.qianggou = null;
    target.lin2 = null;
    target.rl_pindan = null;
    target.pindan = null;
    target.lin3 = null;
    target.rl_tequan = null;
    target.tequan = null;
    target.lin4 = null;
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.viewPager = null;
  }
}

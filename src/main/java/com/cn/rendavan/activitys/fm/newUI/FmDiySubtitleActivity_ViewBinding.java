/*
 * Fills FmDiySubtitleActivity's logo, detail layout, text views, background image and back icon
 * fields from its layout. No click listeners are set, so the binder keeps no view references of
 * its own and unbind() only nulls the fields.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmDiySubtitleActivity_ViewBinding implements Unbinder {
  private FmDiySubtitleActivity target;

  public FmDiySubtitleActivity_ViewBinding(FmDiySubtitleActivity target) {
    // Binding against the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FmDiySubtitleActivity_ViewBinding(FmDiySubtitleActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.llDetial = Utils.findRequiredViewAsType(source, R.id.llDetial, "field 'llDetial'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBeg = Utils.findRequiredViewAsType(source, R.id.tvBeg, "field 'tvBeg'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tvTranslate, "field 'tvTranslate'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // The back icon is bound as a field only and gets no listener here.
    target.title_backIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'title_backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FmDiySubtitleActivity target = this.target;
    // A repeated unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references.
    target.ivLogo = null;
    target.llDetial = null;
    target.tvTitle = null;
    target.tvBeg = null;
    target.tvTranslate = null;
    target.ivBg = null;
    target.title_backIcon = null;
  }
}

/*
 * Binds the views of a FmPreviewTranslateActivity to its fields by resource id and later releases
 * them, following the Butter Knife Unbinder pattern. A constructor looks up each of the thirteen
 * views inside a source view, checks its type, and stores it in the matching package-visible field
 * of the target. unbind sets all of those fields back to null. Binding must happen after the
 * layout is inflated, and unbind may run only once per binding.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.SeekBarExt;

public class FmPreviewTranslateActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FmPreviewTranslateActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public FmPreviewTranslateActivity_ViewBinding(FmPreviewTranslateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmPreviewTranslateActivity_ViewBinding(FmPreviewTranslateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view is not of the given class, so a layout mismatch surfaces at bind time.
    target.title_backIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'title_backIcon'", ImageView.class);
    target.title_titleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'title_titleText'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.ivHui, "field 'ivHui'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBarExt.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    target.tvPushTip = Utils.findRequiredViewAsType(source, R.id.tvPushTip, "field 'tvPushTip'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FmPreviewTranslateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.title_backIcon = null;
    target.title_titleText = null;
    target.ivLogo = null;
    target.ivHui = null;
    target.tvName = null;
    target.tvSpeed = null;
    target.mSeekBar = null;
    target.tvPlayTime = null;
    target.tvAllTime = null;
    target.tvReturn = null;
    target.tvPushTip = null;
    target.tvSave = null;
    target.recyclerview = null;
  }
}

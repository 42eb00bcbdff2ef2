/*
 * Connects RoleSettingActivity's view fields and click handler to views in its layout, in the
 * usual ButterKnife binding pattern. The one-argument constructor uses the activity's window decor
 * view as the search root. The two-argument one looks up each required id, stores the cast view in
 * the activity, and routes taps on the back icon, next and copy-record views through a debouncing
 * listener to onViewClicked. Those three views are kept here so unbind can detach their listeners.
 * unbind also nulls every bound field, and it may only run once.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class RoleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null then marks the bindings as already cleared.
   */
  private RoleSettingActivity target;

  /**
   * Kept separately because unbind must remove their listeners, and the copy-record view has no
   * field in the activity to reach it through.
   */
  private View titleBackIconView;
  private View tvNextView;
  private View copeRecordNumberView;

  public RoleSettingActivity_ViewBinding(RoleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoleSettingActivity_ViewBinding(final RoleSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener ignores a tap that arrives right after one it has just handled, so a
    // quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
    target.recyclerViewSpeed = Utils.findRequiredViewAsType(source, R.id.recyclerView_speed, "field 'recyclerViewSpeed'", RecyclerView.class);
    target.recyclerViewDifficulty = Utils.findRequiredViewAsType(source, R.id.recyclerView_difficulty, "field 'recyclerViewDifficulty'", RecyclerView.class);
    target.recyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recyclerView_size, "field 'recyclerViewSize'", RecyclerView.class);
    target.llTagView = Utils.findRequiredViewAsType(source, R.id.ll_tag_view, "field 'llTagView'", LinearLayout.class);
    target.swLinlisten = Utils.findRequiredViewAsType(source, R.id.sw_linlisten, "field 'swLinlisten'", Switch.class);
    target.swCorrection = Utils.findRequiredViewAsType(source, R.id.sw_correction, "field 'swCorrection'", Switch.class);
    // next is both a field and a click target, so it is found once and then used for both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_cope_record_number, "method 'onViewClicked'");
    copeRecordNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvLanguageName = null;
    target.recyclerViewSpeed = null;
    target.recyclerViewDifficulty = null;
    target.recyclerViewSize = null;
    target.llTagView = null;
    target.swLinlisten = null;
    target.swCorrection = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    copeRecordNumberView.setOnClickListener(null);
    copeRecordNumberView = null;
  }
}

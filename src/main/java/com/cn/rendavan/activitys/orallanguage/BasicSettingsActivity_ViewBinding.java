/*
 * Connects BasicSettingsActivity's view fields and click handling to its layout. The constructor
 * finds each view by id under the source view, casts it to the field's type and assigns it. It
 * also gives the back icon and the next button listeners that forward to onViewClicked, and keeps
 * those two views so that unbind can detach their listeners. unbind nulls every field and both
 * listeners, and a second call throws.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class BasicSettingsActivity_ViewBinding implements Unbinder {
  private BasicSettingsActivity target;

  private View titleBackIconView;

  private View tvNextView;

  public BasicSettingsActivity_ViewBinding(BasicSettingsActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BasicSettingsActivity_ViewBinding(final BasicSettingsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, naming the field and method
    // given in the description string.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back or next
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerView_language, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.recyclerViewSpeed = Utils.findRequiredViewAsType(source, R.id.recyclerView_speed, "field 'recyclerViewSpeed'", RecyclerView.class);
    target.recyclerViewStage = Utils.findRequiredViewAsType(source, R.id.recyclerView_stage, "field 'recyclerViewStage'", RecyclerView.class);
    target.recyclerViewTarget = Utils.findRequiredViewAsType(source, R.id.recyclerView_target, "field 'recyclerViewTarget'", RecyclerView.class);
    target.ll_tag_view = Utils.findRequiredViewAsType(source, R.id.ll_tag_view, "field 'll_tag_view'", LinearLayout.class);
    target.ll_grade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BasicSettingsActivity target = this.target;
    // target is cleared first to mark the binding as used, so a second unbind fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.recyclerViewLanguage = null;
    target.recyclerViewSpeed = null;
    target.recyclerViewStage = null;
    target.recyclerViewTarget = null;
    target.ll_tag_view = null;
    target.ll_grade = null;
    target.tvNext = null;

    // Removes the listeners so the kept views no longer reach the activity through the captured
    // target.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

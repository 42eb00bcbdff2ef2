/*
 * Binds every view field of MyCollectActivity by id and attaches debounced click listeners to the
 * back icon and the three collection rows, each forwarding the clicked view to onViewClicked. The
 * four clickable views are also kept in fields of this class. unbind then nulls the activity
 * fields and uses those kept references to remove the listeners.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * These references outlive the activity fields during unbind, so listeners can still be detached
   * after target's fields are set to null.
   */
  private View titleBackIconView;
  private View tikuCollectView;
  private View luboCollectView;
  private View readingCollectView;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same View object can receive the click
    // listener; the message names both the field and the method for the error thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rbOnline, "field 'rbOnline'", RadioButton.class);
    target.rgCycle = Utils.findRequiredViewAsType(source, R.id.rgCycle, "field 'rgCycle'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is a plain View, so findRequiredView needs no type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivTikuCollect = Utils.findRequiredViewAsType(source, R.id.iv_tiku_collect, "field 'ivTikuCollect'", ImageView.class);
    // Same pattern as the back icon: look up, cast to ConstraintLayout, keep the reference, then
    // attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.cl_tiku_collect, "field 'clTikuCollect' and method 'onViewClicked'");
    target.clTikuCollect = Utils.castView(view, R.id.cl_tiku_collect, "field 'clTikuCollect'", ConstraintLayout.class);
    tikuCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLuboCollect = Utils.findRequiredViewAsType(source, R.id.iv_lubo_collect, "field 'ivLuboCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_lubo_collect, "field 'clLuboCollect' and method 'onViewClicked'");
    target.clLuboCollect = Utils.castView(view, R.id.cl_lubo_collect, "field 'clLuboCollect'", ConstraintLayout.class);
    luboCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivReadingCollect = Utils.findRequiredViewAsType(source, R.id.iv_reading_collect, "field 'ivReadingCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_reading_collect, "field 'clReadingCollect' and method 'onViewClicked'");
    target.clReadingCollect = Utils.castView(view, R.id.cl_reading_collect, "field 'clReadingCollect'", ConstraintLayout.class);
    readingCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.rbAll = null;
    target.rbOnline = null;
    target.rgCycle = null;
    target.viewPager = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.ivTikuCollect = null;
    target.clTikuCollect = null;
    target.ivLuboCollect = null;
    target.clLuboCollect = null;
    target.ivReadingCollect = null;
    target.clReadingCollect = null;

    // Listeners are removed through the kept references, after the activity fields are already
    // null, so the views no longer hold anonymous listeners that point to the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tikuCollectView.setOnClickListener(null);
    tikuCollectView = null;
    luboCollectView.setOnClickListener(null);
    luboCollectView = null;
    readingCollectView.setOnClickListener(null);
    readingCollectView = null;
  }
}

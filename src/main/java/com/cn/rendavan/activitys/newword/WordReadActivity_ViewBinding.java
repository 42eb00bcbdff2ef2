/*
 * Binds WordReadActivity's annotated view fields to views found by id in its layout. It routes
 * clicks on the back icon and the tool button to onViewClicked through debouncing listeners.
 * unbind later clears the fields and the listeners.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class WordReadActivity_ViewBinding implements Unbinder {
  private WordReadActivity target;

  /**
   * The two clickable views are kept so unbind can detach their click listeners.
   */
  private View titleBackIconView;
  private View titleToolButtonView;

  public WordReadActivity_ViewBinding(WordReadActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WordReadActivity_ViewBinding(final WordReadActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks reach the same onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WordReadActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.xTablayout = null;
    target.viewpage = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
  }
}

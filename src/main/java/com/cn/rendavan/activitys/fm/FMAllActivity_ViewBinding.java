/*
 * Looks up FMAllActivity's tab layout, ViewPager, title text and back icon by id and assigns them
 * to the activity's fields; unbind nulls them again and throws if called a second time. No click
 * listener is attached here, since the activity sets its own back-icon listener in setUI.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

  public class FMAllActivity_ViewBinding implements Unbinder {
    private FMAllActivity target;

    public FMAllActivity_ViewBinding(FMAllActivity target) {
      // Searches the whole decor view, so views anywhere in the window's content can be bound.
      this(target, target.getWindow().getDecorView());
    }

    public FMAllActivity_ViewBinding(FMAllActivity target, View source) {
      this.target = target;

      target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
      target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      FMAllActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.xTablayout = null;
      target.viewpager = null;
      target.titleTitleText = null;
      target.titleBackIcon = null;
    }
  }

/*
 * Looks up ShequHuatiDetialActivity's views under a root view and sends clicks on six views to the
 * activity's onViewClicked(View). The clicked view is passed along so one handler can branch on
 * it. Views that are only displayed are looked up and type-checked, while clickable ones are also
 * kept in private fields. Those fields let unbind detach each listener after it nulls every
 * activity field. The one-argument constructor uses the window's decor view as the root, so it has
 * to run after setContentView.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ShequHuatiDetialActivity_ViewBinding implements Unbinder {
  private ShequHuatiDetialActivity target;

  /**
   * Each private View field below holds one view that got a click listener, so unbind can set that
   * listener back to null.
   */
  private View view2131365525;

  private View view2131365515;

  private View view2131362924;

  private View view2131365670;

  private View view2131365742;

  private View view2131365732;

  public ShequHuatiDetialActivity_ViewBinding(ShequHuatiDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequHuatiDetialActivity_ViewBinding(final ShequHuatiDetialActivity target, View source) {
    this.target = target;

    View view;
    // viewLine and viewLine2 are bound as plain View with no type check, unlike the fields cast to
    // a widget class.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tvGg, "field 'tvGg'", TextView.class);
    target.llGg = Utils.findRequiredViewAsType(source, R.id.llGg, "field 'llGg'", LinearLayout.class);
    // The tool icon is both a field and a click source, so it is looked up once with
    // findRequiredView and then type-checked with castView, which fails if the layout's view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    view2131365525 = view;
    // Passing p0 on lets the shared onViewClicked tell the tool icon apart from the other
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // The back icon shares the same onViewClicked(View) handler, unlike ShequHuatiActivity, whose
    // back handler takes no arguments.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view2131365515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivEdit is also routed to onViewClicked, where the clicked view decides the action.
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    view2131362924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // tvFace is bound as a TextView field and a click source in one lookup.
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    view2131365670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMore follows the same field-plus-click pattern.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view2131365742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to recyclerviewTag are display-only; each is type-checked against the
    // class it is assigned to.
    target.recyclerviewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerviewVideo, "field 'recyclerviewVideo'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.ivNodata, "field 'ivNodata'", ImageView.class);
    target.recyclerviewTag = Utils.findRequiredViewAsType(source, R.id.recyclerviewTag, "field 'recyclerviewTag'", RecyclerView.class);
    // tvLook has a click binding but no field, so this private reference is the only place its
    // view is kept.
    view = Utils.findRequiredView(source, R.id.tvLook, "method 'onViewClicked'");
    view2131365732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequHuatiDetialActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, including the click views, so the
    // activity holds no views after unbind.
    target.viewLine = null;
    target.viewLine2 = null;
    target.tvGg = null;
    target.llGg = null;
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.layouttop = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.ivLogo = null;
    target.tvFace = null;
    target.tvMore = null;
    target.recyclerviewVideo = null;
    target.webView = null;
    target.tabs = null;
    target.appbarStores = null;
    target.viewpagerdata = null;
    target.cl = null;
    target.llVideo = null;
    target.ivNodata = null;
    target.recyclerviewTag = null;

    // Each of the six listeners is cleared, so none of the anonymous listeners still references
    // the activity.
    view2131365525.setOnClickListener(null);
    view2131365525 = null;
    view2131365515.setOnClickListener(null);
    view2131365515 = null;
    view2131362924.setOnClickListener(null);
    view2131362924 = null;
    view2131365670.setOnClickListener(null);
    view2131365670 = null;
    view2131365742.setOnClickListener(null);
    view2131365742 = null;
    view2131365732.setOnClickListener(null);
    view2131365732 = null;
  }
}

/*
 * Binds the views of HomeSchoolAllActivity's layout to the activity's fields and sends clicks on
 * six of them to the activity. The constructor finds each required view under the source root,
 * casts it and assigns it to the target. The six clickable views also get a debouncing listener
 * that forwards to target.onViewClicked, and each is kept in a private field. unbind later uses
 * those fields to detach the listeners, and it clears every bound field on the target. unbind
 * works only once: the first call nulls target and a second call throws.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class HomeSchoolAllActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind; null means the bindings were already cleared.
   */
  private HomeSchoolAllActivity target;

  /**
   * These six fields each keep one clickable view so that unbind can remove the listener set on
   * it.
   */
  private View view7f0a0e8b;

  private View view7f0a07c7;

  private View view7f0a01f2;

  private View view7f0a01c7;

  private View view7f0a01ce;

  private View view7f0a01ea;

  public HomeSchoolAllActivity_ViewBinding(HomeSchoolAllActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSchoolAllActivity_ViewBinding(final HomeSchoolAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and this description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. All six listeners
    // call the same target.onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f0a07c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivDownUpState = Utils.findRequiredViewAsType(source, R.id.iv_down_up_state, "field 'ivDownUpState'", ImageView.class);
    // The state, academy, auth and ranking rows each bind a text, an arrow icon and a clickable
    // container, and only the container gets a listener.
    view = Utils.findRequiredView(source, R.id.cl_state, "field 'clState' and method 'onViewClicked'");
    target.clState = Utils.castView(view, R.id.cl_state, "field 'clState'", ConstraintLayout.class);
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAcademy = Utils.findRequiredViewAsType(source, R.id.tv_academy, "field 'tvAcademy'", TextView.class);
    target.ivDownUpAcademy = Utils.findRequiredViewAsType(source, R.id.iv_down_up_academy, "field 'ivDownUpAcademy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_academy, "field 'clAcademy' and method 'onViewClicked'");
    target.clAcademy = Utils.castView(view, R.id.cl_academy, "field 'clAcademy'", ConstraintLayout.class);
    view7f0a01c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.ivDownUpAuth = Utils.findRequiredViewAsType(source, R.id.iv_down_up_auth, "field 'ivDownUpAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_auth, "field 'clAuth' and method 'onViewClicked'");
    target.clAuth = Utils.castView(view, R.id.cl_auth, "field 'clAuth'", ConstraintLayout.class);
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivDownUpRanking = Utils.findRequiredViewAsType(source, R.id.iv_down_up_ranking, "field 'ivDownUpRanking'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_ranking, "field 'clRanking' and method 'onViewClicked'");
    target.clRanking = Utils.castView(view, R.id.cl_ranking, "field 'clRanking'", ConstraintLayout.class);
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    HomeSchoolAllActivity target = this.target;
    // Makes unbind single-use: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the field clearing below, which goes through
    // the local copy.
    this.target = null;

    // Nulling the activity's view fields means it no longer keeps the views after unbinding.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.llSearch = null;
    target.tvState = null;
    target.ivDownUpState = null;
    target.clState = null;
    target.tvAcademy = null;
    target.ivDownUpAcademy = null;
    target.clAcademy = null;
    target.tvAuth = null;
    target.ivDownUpAuth = null;
    target.clAuth = null;
    target.tvRanking = null;
    target.ivDownUpRanking = null;
    target.clRanking = null;
    target.recyclerview = null;
    target.xRefreshView = null;

    // Each listener is removed before its field is nulled, so the views stop holding anonymous
    // listeners that reference the activity.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a07c7.setOnClickListener(null);
    view7f0a07c7 = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a01c7.setOnClickListener(null);
    view7f0a01c7 = null;
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
  }
}

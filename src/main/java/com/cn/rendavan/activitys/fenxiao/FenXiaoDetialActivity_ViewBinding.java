/*
 * Connects the activity's view fields to layout views by id and gives five of them click listeners
 * that forward to onViewClicked; unbind undoes both. Each required lookup fails at bind time if
 * the id is missing or the view has a different type, so the layout and the field types must
 * agree. The fields and the five clickable views stay held until unbind, which may run only once.
 */
package com.cn.rendavan.activitys.fenxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FenXiaoDetialActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; unbind nulls it, which marks the binding as released.
   */
  private FenXiaoDetialActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View titleRuleView;

  private View titleBackIconView;

  private View tvTixianView;

  private View tvFxsyView;

  private View tvHdjjView;

  public FenXiaoDetialActivity_ViewBinding(FenXiaoDetialActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FenXiaoDetialActivity_ViewBinding(final FenXiaoDetialActivity target, View source) {
    this.target = target;

    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    View view;
    // Views that have both a field and a click handler are found once as View and then cast and
    // stored, so the listener goes on the same instance.
    view = Utils.findRequiredView(source, R.id.title_rule, "field 'titleRule' and method 'onViewClicked'");
    target.titleRule = Utils.castView(view, R.id.title_rule, "field 'titleRule'", TextView.class);
    titleRuleView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked
    // with the clicked view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLjsy = Utils.findRequiredViewAsType(source, R.id.tv_ljsy, "field 'tvLjsy'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    target.tvMei = Utils.findRequiredViewAsType(source, R.id.tv_mei, "field 'tvMei'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxsy, "field 'tvFxsy' and method 'onViewClicked'");
    target.tvFxsy = Utils.castView(view, R.id.tv_fxsy, "field 'tvFxsy'", TextView.class);
    tvFxsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hdjj, "field 'tvHdjj' and method 'onViewClicked'");
    target.tvHdjj = Utils.castView(view, R.id.tv_hdjj, "field 'tvHdjj'", TextView.class);
    tvHdjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Set before ButterKnife.bind returns to onCreate, so initUI can give the pager its adapter.
    target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.view_pager_collect, "field 'viewpagerdata'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FenXiaoDetialActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including tvMei, so the activity no longer refers to its views.
    target.titleTitleText = null;
    target.titleRule = null;
    target.titleBackIcon = null;
    target.tvLjsy = null;
    target.tvJb = null;
    target.tvMei = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvJoin = null;
    target.tvTixian = null;
    target.tvFxsy = null;
    target.tv_dw = null;
    target.tvHdjj = null;
    target.viewpagerdata = null;

    // Removing the listeners drops the anonymous classes that capture target, so views that
    // outlive the binding do not keep the activity reachable.
    titleRuleView.setOnClickListener(null);
    titleRuleView = null;
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvFxsyView.setOnClickListener(null);
    tvFxsyView = null;
    tvHdjjView.setOnClickListener(null);
    tvHdjjView = null;
  }
}

/*
 * Wires the views of a RoleCallActivity into its fields and routes clicks on five of them to the
 * activity's onViewClicked handler. Each id is looked up under a root view and cast to the field's
 * type. The clickable views are also kept in this binding so their listeners can be detached
 * later. unbind clears every field it set on the activity, removes the five listeners and may be
 * called only once.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

/**
 * target is both the bound activity and the unbound flag: unbind nulls it first, and a null target
 * makes a repeat call throw.
 */
public class RoleCallActivity_ViewBinding implements Unbinder {
  private RoleCallActivity target;

  /**
   * One field per clickable view, five in all, used only to remove the listener during unbind.
   */
  private View view7f0a0e95;

  private View view7f0a107b;

  private View view7f0a0514;

  private View view7f0a0513;

  private View view7f0a1079;

  /**
   * Searches from the window's decor view, so the binding must be created after the activity's
   * content view is set, or the required lookups throw.
   */
  public RoleCallActivity_ViewBinding(RoleCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoleCallActivity_ViewBinding(final RoleCallActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the VIP page's binding, this back icon is bound without a click listener.
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.ivTitleimg = Utils.findRequiredViewAsType(source, R.id.iv_titleimg, "field 'ivTitleimg'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // Each clickable view is fetched uncast, cast into the activity field, stored here and then
    // given a debouncing listener. That listener ignores repeat clicks until it re-enables itself
    // on the main thread.
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    view7f0a0e95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to this one handler, which must tell the five
        // sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.ivAiAvar = Utils.findRequiredViewAsType(source, R.id.iv_ai_avar, "field 'ivAiAvar'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCallGif = Utils.findRequiredViewAsType(source, R.id.iv_call_gif, "field 'ivCallGif'", ImageView.class);
    target.tvCallText = Utils.findRequiredViewAsType(source, R.id.tv_call_text, "field 'tvCallText'", TextView.class);
    target.tv_call_reflection = Utils.findRequiredViewAsType(source, R.id.tv_call_reflection, "field 'tv_call_reflection'", TextView.class);
    target.tv_call_connect = Utils.findRequiredViewAsType(source, R.id.tv_call_connect, "field 'tv_call_connect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_stop, "field 'tv_call_stop' and method 'onViewClicked'");
    target.tv_call_stop = Utils.castView(view, R.id.tv_call_stop, "field 'tv_call_stop'", TextView.class);
    view7f0a107b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_call_stop and tv_call_stop are two distinct ids, and each has its own stored view and
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_call_stop, "field 'ivCallStop' and method 'onViewClicked'");
    target.ivCallStop = Utils.castView(view, R.id.iv_call_stop, "field 'ivCallStop'", ImageView.class);
    view7f0a0514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_over, "field 'ivCallOver' and method 'onViewClicked'");
    target.ivCallOver = Utils.castView(view, R.id.iv_call_over, "field 'ivCallOver'", ImageView.class);
    view7f0a0513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_backgroud is fetched as a plain View with no cast, so any widget type at that id is
    // accepted.
    target.view_backgroud = Utils.findRequiredView(source, R.id.view_backgroud, "field 'view_backgroud'");
    view = Utils.findRequiredView(source, R.id.tv_call_recovery, "field 'tv_call_recovery' and method 'onViewClicked'");
    target.tv_call_recovery = Utils.castView(view, R.id.tv_call_recovery, "field 'tv_call_recovery'", TextView.class);
    view7f0a1079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleCallActivity target = this.target;
    // Reading target into a local and nulling the field before clearing means a second unbind
    // fails at once instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.ivTitleimg = null;
    target.titleTitleText = null;
    target.ivCall = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.ivAiAvar = null;
    target.recyclerView = null;
    target.ivCallGif = null;
    target.tvCallText = null;
    target.tv_call_reflection = null;
    target.tv_call_connect = null;
    target.tv_call_stop = null;
    target.ivCallStop = null;
    target.ivCallOver = null;
    target.view_backgroud = null;
    target.tv_call_recovery = null;

    // Removing each listener cuts the path from view to anonymous listener to activity, so a view
    // that outlives the activity no longer refers to it through the listener.
    view7f0a0e95.setOnClickListener(null);
    view7f0a0e95 = null;
    view7f0a107b.setOnClickListener(null);
    view7f0a107b = null;
    view7f0a0514.setOnClickListener(null);
    view7f0a0514 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
    view7f0a1079.setOnClickListener(null);
    view7f0a1079 = null;
  }
}

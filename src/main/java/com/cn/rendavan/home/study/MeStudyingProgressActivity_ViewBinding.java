/*
 * Binds the views of MeStudyingProgressActivity's layout into the activity's fields and routes
 * clicks on the back icon and the detail text to the activity's onViewClicked. The constructor
 * looks up each id under a root view, casts it to the field's type and stores it on the target.
 * The two clickable views are also kept in this object so their listeners can be removed later.
 * unbind reverses all of this and may run only once per binding.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MeStudyingProgressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private MeStudyingProgressActivity target;

  /**
   * The clickable views are held here, not only on the activity, because unbind clears the
   * activity's fields before it detaches these listeners.
   */
  private View titleBackIconView;
  private View tvContentDetailView;

  /**
   * With no explicit root, the window's decor view is searched, so the activity's content must be
   * set before this runs.
   */
  public MeStudyingProgressActivity_ViewBinding(MeStudyingProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeStudyingProgressActivity_ViewBinding(final MeStudyingProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string goes
    // into that error message, so a layout missing any of these ids fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // A debouncing listener ignores a rapid repeat click. Both clickable views call the same
    // onViewClicked with the clicked view, so the activity must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is kept as a plain View, so any view type with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentSub = Utils.findRequiredViewAsType(source, R.id.tv_content_sub, "field 'tvContentSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_detail, "field 'tvContentDetail' and method 'onViewClicked'");
    target.tvContentDetail = Utils.castView(view, R.id.tv_content_detail, "field 'tvContentDetail'", TextView.class);
    tvContentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clTopView = Utils.findRequiredViewAsType(source, R.id.cl_top_view, "field 'clTopView'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeStudyingProgressActivity target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tvContent = null;
    target.tvContentSub = null;
    target.tvContentDetail = null;
    target.clTopView = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listener objects, which capture the target
    // activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvContentDetailView.setOnClickListener(null);
    tvContentDetailView = null;
  }
}

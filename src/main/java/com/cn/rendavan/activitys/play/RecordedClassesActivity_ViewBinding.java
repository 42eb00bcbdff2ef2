/*
 * Connects RecordedClassesActivity's annotated fields to the views in its layout and routes clicks
 * on four of those views to onViewClicked. The constructor finds each id under the source view,
 * casts it to the field's type and assigns it. The four clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind clears the activity's fields and the
 * listeners and can succeed only once, since a second call finds target null and throws.
 */
package com.cn.rendavan.activitys.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class RecordedClassesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private RecordedClassesActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View titleBackIconView;
  private View tvCopyWxView;
  private View tvCopyClassUserView;
  private View tvStartStudyView;

  public RecordedClassesActivity_ViewBinding(RecordedClassesActivity target) {
    // Uses the window's decor view as the search root, so the binding must be created after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecordedClassesActivity_ViewBinding(final RecordedClassesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views breaks binding immediately rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener suppresses clicks that repeat in quick succession before
    // forwarding one to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no handler are found and cast in a single call.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // viewLine is bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_wx, "field 'tvCopyWx' and method 'onViewClicked'");
    target.tvCopyWx = Utils.castView(view, R.id.tv_copy_wx, "field 'tvCopyWx'", TextView.class);
    tvCopyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvClassUserId = Utils.findRequiredViewAsType(source, R.id.tv_class_user_id, "field 'tvClassUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_class_user, "field 'tvCopyClassUser' and method 'onViewClicked'");
    target.tvCopyClassUser = Utils.castView(view, R.id.tv_copy_class_user, "field 'tvCopyClassUser'", TextView.class);
    tvCopyClassUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTwo = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.clThree = Utils.findRequiredViewAsType(source, R.id.cl_three, "field 'clThree'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_study, "field 'tvStartStudy' and method 'onViewClicked'");
    target.tvStartStudy = Utils.castView(view, R.id.tv_start_study, "field 'tvStartStudy'", TextView.class);
    tvStartStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordedClassesActivity target = this.target;
    // Guards against a second unbind: target is cleared on the next line, so a repeat call trips
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.ivOne = null;
    target.tvOne = null;
    target.ivTwo = null;
    target.tvContentOne = null;
    target.tvTwo = null;
    target.tvContentThree = null;
    target.tvAdd = null;
    target.tvWx = null;
    target.tvCopyWx = null;
    target.clOne = null;
    target.tvCopy = null;
    target.tvClassUserId = null;
    target.tvCopyClassUser = null;
    target.clTwo = null;
    target.ivThree = null;
    target.tvContent = null;
    target.clThree = null;
    target.tvStartStudy = null;

    // Removing the listeners also releases the anonymous classes' captured reference to the
    // activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvCopyWxView.setOnClickListener(null);
    tvCopyWxView = null;
    tvCopyClassUserView.setOnClickListener(null);
    tvCopyClassUserView = null;
    tvStartStudyView.setOnClickListener(null);
    tvStartStudyView = null;
  }
}

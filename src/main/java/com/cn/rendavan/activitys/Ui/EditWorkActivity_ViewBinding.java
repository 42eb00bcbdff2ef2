/*
 * Binds EditWorkActivity's annotated fields to the views in its layout and sends clicks on six of
 * those views to its onViewClicked. The constructor finds each view by id under the given root,
 * casts it to the field's type and assigns it. Clickable views are also kept in this class's own
 * View fields so unbind can detach their listeners. unbind nulls the activity's view fields and
 * those listeners, and may run only once.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class EditWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private EditWorkActivity target;

  /**
   * These six View fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131365515;

  private View view2131365522;

  private View view2131363544;

  private View view2131363586;

  private View view2131365850;

  private View view2131365666;

  public EditWorkActivity_ViewBinding(EditWorkActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkActivity_ViewBinding(final EditWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field and method in that error. castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view2131365515 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession
    // after one just handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only a single typed lookup and are not kept here.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view2131365522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCompanyName, "field 'llCompanyName' and method 'onViewClicked'");
    target.llCompanyName = Utils.castView(view, R.id.llCompanyName, "field 'llCompanyName'", LinearLayout.class);
    view2131363544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llJob, "field 'llJob' and method 'onViewClicked'");
    target.llJob = Utils.castView(view, R.id.llJob, "field 'llJob'", LinearLayout.class);
    view2131363586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view2131365850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view2131365666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edJinli = Utils.findRequiredViewAsType(source, R.id.edJinli, "field 'edJinli'", EditText.class);
  }

  @Override
  public void unbind() {
    EditWorkActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.tvCompanyName = null;
    target.llCompanyName = null;
    target.tvJob = null;
    target.llJob = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edJinli = null;

    // Removing each listener drops the anonymous listener's reference to the activity before this
    // class lets go of the view.
    view2131365515.setOnClickListener(null);
    view2131365515 = null;
    view2131365522.setOnClickListener(null);
    view2131365522 = null;
    view2131363544.setOnClickListener(null);
    view2131363544 = null;
    view2131363586.setOnClickListener(null);
    view2131363586 = null;
    view2131365850.setOnClickListener(null);
    view2131365850 = null;
    view2131365666.setOnClickListener(null);
    view2131365666 = null;
  }
}

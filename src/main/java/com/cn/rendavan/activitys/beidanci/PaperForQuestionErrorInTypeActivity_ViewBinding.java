/*
 * Wires PaperForQuestionErrorInTypeActivity's back icon, tvAll and tvOnline texts,
 * ControlViewPaper and llError view. Clicks on four of these go to a single onViewClicked. Views
 * are found from a root and cast to their field types, and each view with a listener is also kept
 * so the listener can be removed later. unbind undoes both and works only once.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.ControlViewPaper;

public class PaperForQuestionErrorInTypeActivity_ViewBinding implements Unbinder {
  private PaperForQuestionErrorInTypeActivity target;

  private View viewTitleBackIcon;

  /**
   * Each stored view below gets a click listener in the constructor and loses it in unbind.
   */
  private View viewTvAll;

  private View viewTvOnline;

  private View viewLlError;

  public PaperForQuestionErrorInTypeActivity_ViewBinding(PaperForQuestionErrorInTypeActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaperForQuestionErrorInTypeActivity_ViewBinding(final PaperForQuestionErrorInTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four listeners call the same onViewClicked with the clicked view, so that method must
    // tell tvAll, tvOnline, the back icon and llError apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOnline, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    viewTvOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager is cast to ControlViewPaper, so the view at that id must be of that type or
    // binding throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlViewPaper.class);
    // llError has a click handler but no field, so it is kept only here and never assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.llError, "method 'onViewClicked'");
    viewLlError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperForQuestionErrorInTypeActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.tvAll = null;
    target.tvOnline = null;
    // Only four fields are cleared because llError has no field on the activity.
    target.viewPager = null;

    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
    viewLlError.setOnClickListener(null);
    viewLlError = null;
  }
}

/*
 * Binds StudyingProgressDetailActivity's views by id and wires the back icon's click to
 * onViewClicked. unbind clears these fields, removes that click listener and forbids a second
 * unbind.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;

public class StudyingProgressDetailActivity_ViewBinding implements Unbinder {
  private StudyingProgressDetailActivity target;

  /**
   * Holds the back icon view so unbind can remove the listener it set.
   */
  private View view7f0806e5;

  public StudyingProgressDetailActivity_ViewBinding(StudyingProgressDetailActivity target) {
    // Used with the activity alone, this constructor searches the window's decor view for the
    // bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public StudyingProgressDetailActivity_ViewBinding(StudyingProgressDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // This icon is found once and used both as a field and as a click source, so its error text
    // names both.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0806e5 = view;
    // The debouncing listener drops clicks that arrive right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.tvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'tvOtherContent'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'contentView'", VestrewWebView.class);
  }

  @Override
  public void unbind() {
    StudyingProgressDetailActivity target = this.target;
    // Calling unbind again after bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvFile = null;
    target.recyclerView = null;
    target.llFile = null;
    target.tvOtherContent = null;
    target.contentView = null;

    // Removing the listener drops its reference to the activity; the stored view is then cleared.
    view7f0806e5.setOnClickListener(null);
    view7f0806e5 = null;
  }
}

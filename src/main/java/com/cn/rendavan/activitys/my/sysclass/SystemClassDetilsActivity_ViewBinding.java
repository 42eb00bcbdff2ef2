/*
 * Binds SystemClassDetilsActivity's title bar, cover image, course name, product RecyclerView and
 * contact text from the layout. The back icon and the contact text get debounced listeners that
 * both call the activity's onViewClicked(View), which tells them apart by id. unbind() clears all
 * six fields and both listeners, and may run once.
 */
package com.cn.rendavan.activitys.my.sysclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class SystemClassDetilsActivity_ViewBinding implements Unbinder {
  private SystemClassDetilsActivity target;

  /**
   * Own references to the two clickable views, so unbind() can still reach them after the
   * activity's fields are nulled.
   */
  private View viewTitleBackIcon;

  private View viewTvClassKefu;

  public SystemClassDetilsActivity_ViewBinding(SystemClassDetilsActivity target) {
    // Searches the whole window from the decor view, so the content view has to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public SystemClassDetilsActivity_ViewBinding(final SystemClassDetilsActivity target, View source) {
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
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.ivClassImage = Utils.findRequiredViewAsType(source, R.id.iv_class_image, "field 'ivClassImage'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A layout without tv_class_kefu, or one where that view is not a TextView, fails here with an
    // IllegalStateException naming tvClassKefu.
    view = Utils.findRequiredView(source, R.id.tv_class_kefu, "field 'tvClassKefu' and method 'onViewClicked'");
    target.tvClassKefu = Utils.castView(view, R.id.tv_class_kefu, "field 'tvClassKefu'", TextView.class);
    viewTvClassKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemClassDetilsActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.ivClassImage = null;
    target.tvClassName = null;
    target.recyclerview = null;
    target.tvClassKefu = null;

    // Both listeners captured target, so detaching them stops the views from keeping the finished
    // activity reachable.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvClassKefu.setOnClickListener(null);
    viewTvClassKefu = null;
  }
}

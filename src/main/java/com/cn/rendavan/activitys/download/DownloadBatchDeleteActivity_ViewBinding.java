/*
 * Attaches a DownloadBatchDeleteActivity to its layout's views. ButterKnife.bind in the activity's
 * onCreate creates this binding. The constructor fills ten activity fields and routes clicks on
 * four of those views to target.onViewClicked. unbind nulls the fields and detaches the listeners,
 * and it may run only once.
 */
package com.cn.rendavan.activitys.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DownloadBatchDeleteActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind then finds null and throws IllegalStateException.
   */
  private DownloadBatchDeleteActivity target;

  /**
   * The click views are held here, not only in the activity, so unbind can still reach them after
   * clearing the activity's fields.
   */
  private View titleBackIconView;

  private View chooseallView;

  private View chooseOverView;

  private View tvDeleteView;

  @UiThread
  public DownloadBatchDeleteActivity_ViewBinding(DownloadBatchDeleteActivity target) {
    // Searches the window's decor view, so the activity must have called setContentView first. The
    // activity does this just before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadBatchDeleteActivity_ViewBinding(final DownloadBatchDeleteActivity target,
      View source) {
    this.target = target;

    // Required lookup: a missing id or a view of a different type throws, and the quoted field
    // name appears in the message.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    View view;
    // Found once as a plain View, then cast for the field. The same instance receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click's
    // posted reset runs. Quick double taps therefore trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view, and the activity's switch on view.getId()
        // decides the action.
        target.onViewClicked(p0);
      }
    });
    target.tvIsovernum = Utils.findRequiredViewAsType(source, R.id.tv_isovernum, "field 'tvIsovernum'", TextView.class);
    target.chooseallimage = Utils.findRequiredViewAsType(source, R.id.chooseallimage, "field 'chooseallimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chooseall, "field 'chooseall' and method 'onViewClicked'");
    target.chooseall = Utils.castView(view, R.id.chooseall, "field 'chooseall'", LinearLayout.class);
    chooseallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseaover = Utils.findRequiredViewAsType(source, R.id.chooseaover, "field 'chooseaover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_over, "field 'chooseOver' and method 'onViewClicked'");
    target.chooseOver = Utils.castView(view, R.id.choose_over, "field 'chooseOver'", LinearLayout.class);
    chooseOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout23 = Utils.findRequiredViewAsType(source, R.id.linearLayout23, "field 'linearLayout23'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadBatchDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.tvIsovernum = null;
    target.chooseallimage = null;
    target.chooseall = null;
    target.chooseaover = null;
    target.chooseOver = null;
    target.linearLayout23 = null;
    target.recyclerview = null;
    target.tvDelete = null;

    // Detaching the listeners drops the references from the views back to the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    chooseallView.setOnClickListener(null);
    chooseallView = null;
    chooseOverView.setOnClickListener(null);
    chooseOverView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}

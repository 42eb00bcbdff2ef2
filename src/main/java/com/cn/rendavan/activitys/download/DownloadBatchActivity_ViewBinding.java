/*
 * Attaches a DownloadBatchActivity to the views of its inflated layout. The constructor looks up
 * each id under one root view and writes the result into the matching activity field. For five of
 * those views it also installs a click listener that forwards to target.onViewClicked. unbind
 * reverses both steps and may run only once per binding.
 */
package com.cn.rendavan.activitys.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DownloadBatchActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the "still bound" flag: unbind sets it to null, and a later unbind call sees the
   * null and throws.
   */
  private DownloadBatchActivity target;

  /**
   * Kept separately from the activity's field so unbind can still detach the listener after it has
   * nulled that field. The same holds for the other four *View fields.
   */
  private View titleToolButtonView;

  private View titleBackIconView;

  private View chooseitenmView;

  private View chooseallView;

  private View dowloddatanowView;

  @UiThread
  public DownloadBatchActivity_ViewBinding(DownloadBatchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadBatchActivity_ViewBinding(final DownloadBatchActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type. The
    // quoted text names the field in that exception's message.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    View view;
    // A view with both a field and a click handler is found once and then cast. The uncast View is
    // kept, so the listener is set on exactly the instance stored in the field.
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by an earlier
    // debounced click has run. A burst of taps therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the tapped view, so the activity must tell
        // them apart by the view's id.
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
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.linone = Utils.findRequiredView(source, R.id.linone, "field 'linone'");
    target.datasize = Utils.findRequiredViewAsType(source, R.id.datasize, "field 'datasize'", TextView.class);
    target.datalayout = Utils.findRequiredViewAsType(source, R.id.datalayout, "field 'datalayout'", LinearLayout.class);
    target.sumnum = Utils.findRequiredViewAsType(source, R.id.sumnum, "field 'sumnum'", TextView.class);
    target.xuanjienum = Utils.findRequiredViewAsType(source, R.id.xuanjienum, "field 'xuanjienum'", TextView.class);
    target.indexnew = Utils.findRequiredViewAsType(source, R.id.indexnew, "field 'indexnew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chooseitenm, "field 'chooseitenm' and method 'onViewClicked'");
    target.chooseitenm = Utils.castView(view, R.id.chooseitenm, "field 'chooseitenm'", LinearLayout.class);
    chooseitenmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooselayout = Utils.findRequiredViewAsType(source, R.id.chooselayout, "field 'chooselayout'", LinearLayout.class);
    target.lintow = Utils.findRequiredView(source, R.id.lintow, "field 'lintow'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.dowloddatanow, "field 'dowloddatanow' and method 'onViewClicked'");
    target.dowloddatanow = Utils.castView(view, R.id.dowloddatanow, "field 'dowloddatanow'", TextView.class);
    dowloddatanowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.linearLayout23 = Utils.findRequiredViewAsType(source, R.id.linearLayout23, "field 'linearLayout23'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding already
    // counts as unbound.
    this.target = null;

    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.titlelayout = null;
    target.linone = null;
    target.datasize = null;
    target.datalayout = null;
    target.sumnum = null;
    target.xuanjienum = null;
    target.indexnew = null;
    target.chooseitenm = null;
    target.chooselayout = null;
    target.lintow = null;
    target.recyclerview = null;
    target.chooseallimage = null;
    target.chooseall = null;
    target.dowloddatanow = null;
    target.tv_num = null;
    target.linearLayout23 = null;

    // Each listener is detached so the views no longer hold a reference back to the activity
    // through the anonymous listener.
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    chooseitenmView.setOnClickListener(null);
    chooseitenmView = null;
    chooseallView.setOnClickListener(null);
    chooseallView = null;
    dowloddatanowView.setOnClickListener(null);
    dowloddatanowView = null;
  }
}

/*
 * Binds the paper screen's view fields to views found by id under a root view, and sends clicks on
 * nine of those views to the activity's single onViewClicked handler. The constructor does every
 * lookup and listener setup in one pass. Each clickable view is also kept in a private field so
 * that unbind can later detach its listener. unbind works once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.cn.rendavan.activitys.beidanci;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class PaperSpecialActivity_ViewBinding implements Unbinder {

  private PaperSpecialActivity target;

  /**
   * Keep the clickable views, including llError and tvMore, which have no field on the activity,
   * so unbind can remove their listeners.
   */
  private View viewTitleBackIcon;
  private View viewTvAll;
  private View viewTvOnline;
  private View viewLlCollect;
  private View viewLlComment;
  private View viewTvSize;
  private View viewLlDialog;
  private View viewLlError;
  private View viewTvMore;

  public PaperSpecialActivity_ViewBinding(PaperSpecialActivity target) {
    // Searches from the window's decor view, so this only finds views after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent under source, Utils fails, and the quoted
   * description names the field or method in that error.
   */
  public PaperSpecialActivity_ViewBinding(PaperSpecialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing wrapper drops rapid repeat clicks instead of calling the handler again for
    // each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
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
    // These views get no listener, so the lookup and the type cast happen in one call.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.llNodata, "field 'llNodata'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize' and method 'onViewClicked'");
    target.tvSize = Utils.castView(view, R.id.tvSize, "field 'tvSize'", TextView.class);
    viewTvSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paperIndexIcon = Utils.findRequiredViewAsType(source, R.id.paper_indexIcon, "field 'paperIndexIcon'", ImageView.class);
    target.paperIndexText2 = Utils.findRequiredViewAsType(source, R.id.paper_indexText2, "field 'paperIndexText2'", TextView.class);
    target.paperIndexText = Utils.findRequiredViewAsType(source, R.id.paper_indexText, "field 'paperIndexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDialog, "field 'llDialog' and method 'onViewClicked'");
    target.llDialog = Utils.castView(view, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    viewLlDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paperIndexLayout = Utils.findRequiredViewAsType(source, R.id.paper_indexLayout, "field 'paperIndexLayout'", LinearLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    // llError is bound only for its click; its view is kept solely so the listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.llError, "method 'onViewClicked'");
    viewLlError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like llError, tvMore is used only as a click source and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperSpecialActivity target = this.target;
    // A null target means unbind already ran; this check is what makes a repeat call fail instead
    // of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the activity's fields are nulled means the guard above holds even if
    // a later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once the bindings
    // are released.
    target.titleBackIcon = null;
    target.tvAll = null;
    target.tvOnline = null;
    target.viewPager = null;
    target.view = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.llNodata = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.tvSize = null;
    target.paperIndexIcon = null;
    target.paperIndexText2 = null;
    target.paperIndexText = null;
    target.llDialog = null;
    target.paperIndexLayout = null;
    target.rlView = null;

    // Removing each listener matters because the anonymous listeners capture target; without this,
    // the views would keep the activity reachable.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewTvSize.setOnClickListener(null);
    viewTvSize = null;
    viewLlDialog.setOnClickListener(null);
    viewLlDialog = null;
    viewLlError.setOnClickListener(null);
    viewLlError = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}

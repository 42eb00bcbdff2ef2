/*
 * Wires the comment-detail activity's views into its fields and sends clicks from five of them to
 * the activity's single onViewClicked handler. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and assigns it. It also keeps its own reference
 * to every clickable view. unbind reverses this once: it nulls the activity's view fields,
 * detaches the click listeners and drops its own references, so the activity no longer holds the
 * view tree. A missing id or a view of the wrong type makes construction throw rather than leave a
 * field null.
 */
package com.cn.rendavan.activitys.shuati;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.MyRecyclerView;

public class CommentDetailsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private CommentDetailsListActivity target;

  /**
   * Clickable views are kept here as well as on the activity. This lets unbind remove their
   * listeners after it has already cleared the activity's fields.
   */
  private View titleBackIconView;

  private View tvCollectView;

  private View tvCommentView;

  private View tvDetialView;

  private View tvCommentTikuView;

  /**
   * Used from the activity itself. It binds against the window's decor view, so the content view
   * must already be set, or the required lookups find nothing and throw.
   */
  public CommentDetailsListActivity_ViewBinding(CommentDetailsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailsListActivity_ViewBinding(final CommentDetailsListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception ButterKnife throws when the id is
    // absent under source. castView then throws in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method. The clicked view passed in is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    // A plain View lookup does no cast, so a view of any type with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetial, "field 'tvDetial' and method 'onViewClicked'");
    target.tvDetial = Utils.castView(view, R.id.tvDetial, "field 'tvDetial'", TextView.class);
    tvDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.recyclerdianzan = Utils.findRequiredViewAsType(source, R.id.recyclerdianzan, "field 'recyclerdianzan'", RecyclerView.class);
    target.tvDzNum = Utils.findRequiredViewAsType(source, R.id.tvDzNum, "field 'tvDzNum'", TextView.class);
    target.llImagedz = Utils.findRequiredViewAsType(source, R.id.llImagedz, "field 'llImagedz'", LinearLayout.class);
    target.viewLinedz = Utils.findRequiredView(source, R.id.viewLinedz, "field 'viewLinedz'");
    // The field's type is the app's own MyRecyclerView, so a plain RecyclerView with this id would
    // fail the cast here and throw.
    target.recyclerpinlun = Utils.findRequiredViewAsType(source, R.id.recyclerpinlun, "field 'recyclerpinlun'", MyRecyclerView.class);
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.llCommon, "field 'llCommon'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_tiku, "field 'tvCommentTiku' and method 'onViewClicked'");
    target.tvCommentTiku = Utils.castView(view, R.id.tv_comment_tiku, "field 'tvCommentTiku'", TextView.class);
    tvCommentTikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailsListActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the activity even if a later step throws.
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCollect = null;
    target.tvComment = null;
    target.tvDetial = null;
    target.tvContent = null;
    target.recyclerdianzan = null;
    target.tvDzNum = null;
    target.llImagedz = null;
    target.viewLinedz = null;
    target.recyclerpinlun = null;
    target.llCommon = null;
    target.recyclerview = null;
    target.tvCommentTiku = null;
    target.llBottom = null;

    // Listeners are removed through the binding's own references, because the activity's matching
    // fields were nulled just above.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvDetialView.setOnClickListener(null);
    tvDetialView = null;
    tvCommentTikuView.setOnClickListener(null);
    tvCommentTikuView = null;
  }
}

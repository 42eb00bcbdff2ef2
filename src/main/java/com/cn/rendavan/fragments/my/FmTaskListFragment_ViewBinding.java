/*
 * Wires the fifteen fields of FmTaskListFragment to views of its layout and releases them again.
 * For each of the five rows (subtitle, translate, issue, comment, like), the constructor looks up
 * the RelativeLayout container, the TextView count and the ImageView status. unbind then nulls the
 * same fields in the same order.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmTaskListFragment_ViewBinding implements Unbinder {
  private FmTaskListFragment target;

  /**
   * findRequiredViewAsType fails if an id is absent from source or the view has another class, so
   * the layout must contain all fifteen ids with these view types. The quoted text names the field
   * in that error.
   */
  public FmTaskListFragment_ViewBinding(FmTaskListFragment target, View source) {
    this.target = target;

    target.rlSubtitle = Utils.findRequiredViewAsType(source, R.id.rlSubtitle, "field 'rlSubtitle'", RelativeLayout.class);
    target.ivSubtitleNum = Utils.findRequiredViewAsType(source, R.id.ivSubtitleNum, "field 'ivSubtitleNum'", TextView.class);
    target.ivSubtitleStatus = Utils.findRequiredViewAsType(source, R.id.ivSubtitleStatus, "field 'ivSubtitleStatus'", ImageView.class);
    target.rlTranslate = Utils.findRequiredViewAsType(source, R.id.rlTranslate, "field 'rlTranslate'", RelativeLayout.class);
    target.ivTranslateNum = Utils.findRequiredViewAsType(source, R.id.ivTranslateNum, "field 'ivTranslateNum'", TextView.class);
    target.ivTranslateStatus = Utils.findRequiredViewAsType(source, R.id.ivTranslateStatus, "field 'ivTranslateStatus'", ImageView.class);
    target.rlIssue = Utils.findRequiredViewAsType(source, R.id.rlIssue, "field 'rlIssue'", RelativeLayout.class);
    target.ivIssueNum = Utils.findRequiredViewAsType(source, R.id.ivIssueNum, "field 'ivIssueNum'", TextView.class);
    target.ivIssueStatus = Utils.findRequiredViewAsType(source, R.id.ivIssueStatus, "field 'ivIssueStatus'", ImageView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.ivCommentNum = Utils.findRequiredViewAsType(source, R.id.ivCommentNum, "field 'ivCommentNum'", TextView.class);
    target.ivCommentStatus = Utils.findRequiredViewAsType(source, R.id.ivCommentStatus, "field 'ivCommentStatus'", ImageView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rlLike, "field 'rlLike'", RelativeLayout.class);
    target.ivLikeNum = Utils.findRequiredViewAsType(source, R.id.ivLikeNum, "field 'ivLikeNum'", TextView.class);
    target.ivLikeStatus = Utils.findRequiredViewAsType(source, R.id.ivLikeStatus, "field 'ivLikeStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    FmTaskListFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment no longer refers to the released views. Any later
    // use of them in the fragment sees null, so code there must not touch them after unbind.
    target.rlSubtitle = null;
    target.ivSubtitleNum = null;
    target.ivSubtitleStatus = null;
    target.rlTranslate = null;
    target.ivTranslateNum = null;
    target.ivTranslateStatus = null;
    target.rlIssue = null;
    target.ivIssueNum = null;
    target.ivIssueStatus = null;
    target.rlComment = null;
    target.ivCommentNum = null;
    target.ivCommentStatus = null;
    target.rlLike = null;
    target.ivLikeNum = null;
    target.ivLikeStatus = null;
  }
}

/*
 * Connects ReadingTagsActivity's view fields to views found in its layout and routes clicks on the
 * back icon and tvIssue to onViewClicked. The constructor must run after the content view is set,
 * since each lookup needs the view to exist; unbind reverses everything once.
 */
package com.cn.rendavan.home.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReadingTagsActivity_ViewBinding implements Unbinder {
  private ReadingTagsActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View titleBackIconView;

  private View tvIssueView;

  /**
   * Uses the activity window's decor view as the root for every view lookup.
   */
  public ReadingTagsActivity_ViewBinding(ReadingTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadingTagsActivity_ViewBinding(final ReadingTagsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a missing layout view fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvlug = Utils.findRequiredViewAsType(source, R.id.tvlug, "field 'tvlug'", TextView.class);
    target.tagFlowLayoutlug = Utils.findRequiredViewAsType(source, R.id.tagFlowLayoutlug, "field 'tagFlowLayoutlug'", TagFlowLayout.class);
    target.lllug = Utils.findRequiredViewAsType(source, R.id.lllug, "field 'lllug'", LinearLayout.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLv, "field 'tvLv'", TextView.class);
    target.tagFlowLayoutLv = Utils.findRequiredViewAsType(source, R.id.tagFlowLayoutLv, "field 'tagFlowLayoutLv'", TagFlowLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvIssue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tvIssue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    // tvIssue clicks go to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTag1 = Utils.findRequiredViewAsType(source, R.id.ll_tag_1, "field 'llTag1'", LinearLayout.class);
    target.llTag2 = Utils.findRequiredViewAsType(source, R.id.ll_tag_2, "field 'llTag2'", LinearLayout.class);
  }

  /**
   * Clears every bound field and removes both click listeners; a second call finds target null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ReadingTagsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.viewLine = null;
    target.tvlug = null;
    target.tagFlowLayoutlug = null;
    target.lllug = null;
    target.tvLv = null;
    target.tagFlowLayoutLv = null;
    target.tvName = null;
    target.tagFlowLayout = null;
    target.llTag = null;
    target.scrollView = null;
    target.tvIssue = null;
    target.llTag1 = null;
    target.llTag2 = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
  }
}

/*
 * Binds ShequMyFriendActivity's seventeen annotated fields to views found by id in a source view.
 * It also attaches debounced click listeners to four of them, the back icon and the three header
 * rows, and each listener forwards the clicked view to onViewClicked(View). The one-argument
 * constructor looks in the window's decor view, so it must run after setContentView, as
 * ButterKnife.bind does in onCreate. unbind() nulls every field, detaches the four listeners, and
 * throws if it is called again.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequMyFriendActivity_ViewBinding implements Unbinder {
  private ShequMyFriendActivity target;

  /**
   * These four references are kept only so unbind() can remove the listeners; the fields on target
   * are cleared separately.
   */
  private View titleBackIconView;

  private View llFocusView;

  private View llFaceView;

  private View llVisitorView;

  public ShequMyFriendActivity_ViewBinding(ShequMyFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first missing id or wrong view type throws with the quoted
   * description, leaving the later fields unbound.
   */
  public ShequMyFriendActivity_ViewBinding(final ShequMyFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the single onViewClicked switch on its id; all four
        // listeners follow this pattern.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tvFocusNum, "field 'tvFocusNum'", TextView.class);
    // The underline fields are typed View, so the view is assigned without a cast.
    target.viewFocus = Utils.findRequiredView(source, R.id.viewFocus, "field 'viewFocus'");
    view = Utils.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.llFocus, "field 'llFocus'", LinearLayout.class);
    llFocusView = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances, so after one click
    // any bound view ignores taps until the next main-thread pass, and rapid taps restyle the
    // header once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tvFace, "field 'tvFace'", TextView.class);
    target.tvFaceNum = Utils.findRequiredViewAsType(source, R.id.tvFaceNum, "field 'tvFaceNum'", TextView.class);
    target.viewFace = Utils.findRequiredView(source, R.id.viewFace, "field 'viewFace'");
    view = Utils.findRequiredView(source, R.id.llFace, "field 'llFace' and method 'onViewClicked'");
    target.llFace = Utils.castView(view, R.id.llFace, "field 'llFace'", LinearLayout.class);
    llFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tvVisitor, "field 'tvVisitor'", TextView.class);
    target.tvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tvVisitorNum, "field 'tvVisitorNum'", TextView.class);
    target.viewVisitor = Utils.findRequiredView(source, R.id.viewVisitor, "field 'viewVisitor'");
    view = Utils.findRequiredView(source, R.id.llVisitor, "field 'llVisitor' and method 'onViewClicked'");
    target.llVisitor = Utils.castView(view, R.id.llVisitor, "field 'llVisitor'", LinearLayout.class);
    llVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShequMyFriendActivity target = this.target;
    // Reads target into a local once, so a repeat call fails at once instead of nulling fields
    // through a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvFocus = null;
    target.tvFocusNum = null;
    target.viewFocus = null;
    target.llFocus = null;
    target.tvFace = null;
    target.tvFaceNum = null;
    target.viewFace = null;
    target.llFace = null;
    target.tvVisitor = null;
    target.tvVisitorNum = null;
    target.viewVisitor = null;
    target.llVisitor = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to them, and each listener holds the
    // activity through its captured target.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llFaceView.setOnClickListener(null);
    llFaceView = null;
    llVisitorView.setOnClickListener(null);
    llVisitorView = null;
  }
}

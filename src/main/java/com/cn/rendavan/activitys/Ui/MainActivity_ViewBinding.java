/*
 * Wires MainActivity's fields to the views of its inflated layout, and routes clicks on six views
 * to the activity's single onViewClicked handler. The constructor looks up each view by id, casts
 * it to the field's type and assigns it. It also keeps its own references to the clickable views.
 * unbind later nulls every field the constructor set and detaches those six listeners. The two
 * calls form a one-time pair: after unbind, this binding cannot be used again.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.ControlViewPaper;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each click target is held here as well as, in most cases, in an activity field, so unbind can
   * detach its listener after the activity fields are already cleared. For rlreword this field is
   * the only reference, because no activity field receives that view.
   */
  private View viewRlHome;

  private View viewRlFm;

  private View viewRlShequ;

  private View viewRlTiku;

  private View viewRlMy;

  private View viewRlreword;

  /**
   * Binds against the window's decor view, so it finds the views only after the activity's content
   * view has been set; calling it earlier makes the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ControlViewPaper.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    // Clickable views are fetched once as plain View, so the same object can both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.rlHome, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rlHome, "field 'rlHome'", RelativeLayout.class);
    viewRlHome = view;
    // The debouncing listener filters rapid repeat clicks. All five tab rows and rlreword call the
    // same target method, passing the clicked view so that the one handler can tell the rows
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.ivFm, "field 'ivFm'", ImageView.class);
    target.tvFm = Utils.findRequiredViewAsType(source, R.id.tvFm, "field 'tvFm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlFm, "field 'rlFm' and method 'onViewClicked'");
    target.rlFm = Utils.castView(view, R.id.rlFm, "field 'rlFm'", RelativeLayout.class);
    viewRlFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShequ = Utils.findRequiredViewAsType(source, R.id.ivShequ, "field 'ivShequ'", ImageView.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tvShequ, "field 'tvShequ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlShequ, "field 'rlShequ' and method 'onViewClicked'");
    target.rlShequ = Utils.castView(view, R.id.rlShequ, "field 'rlShequ'", RelativeLayout.class);
    viewRlShequ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTiku = Utils.findRequiredViewAsType(source, R.id.ivTiku, "field 'ivTiku'", ImageView.class);
    target.tvTiku = Utils.findRequiredViewAsType(source, R.id.tvTiku, "field 'tvTiku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTiku, "field 'rlTiku' and method 'onViewClicked'");
    target.rlTiku = Utils.castView(view, R.id.rlTiku, "field 'rlTiku'", RelativeLayout.class);
    viewRlTiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.ivMy, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tvMy, "field 'tvMy'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMy, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = Utils.castView(view, R.id.rlMy, "field 'rlMy'", RelativeLayout.class);
    viewRlMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.fragmentpop = Utils.findRequiredViewAsType(source, R.id.fragmentpop, "field 'fragmentpop'", FrameLayout.class);
    target.imagegif = Utils.findRequiredViewAsType(source, R.id.iv_home_gif, "field 'imagegif'", ImageView.class);
    target.ll_home_gif = Utils.findRequiredViewAsType(source, R.id.ll_home_gif, "field 'll_home_gif'", LinearLayout.class);
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.ivreword = Utils.findRequiredViewAsType(source, R.id.ivreword, "field 'ivreword'", ImageView.class);
    target.tvreword = Utils.findRequiredViewAsType(source, R.id.tvreword, "field 'tvreword'", TextView.class);
    // Looked up only for its click listener: no activity field is assigned, so its message names
    // just the method.
    view = Utils.findRequiredView(source, R.id.rlreword, "method 'onViewClicked'");
    viewRlreword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second unbind fail with the
    // exception instead of nulling the fields twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivHome = null;
    target.tvHome = null;
    target.rlHome = null;
    target.ivFm = null;
    target.tvFm = null;
    target.rlFm = null;
    target.ivShequ = null;
    target.tvShequ = null;
    target.rlShequ = null;
    target.ivTiku = null;
    target.tvTiku = null;
    target.rlTiku = null;
    target.ivMy = null;
    target.tvMy = null;
    target.tvNum = null;
    target.rlMy = null;
    target.llView = null;
    target.fragmentpop = null;
    target.imagegif = null;
    target.ll_home_gif = null;
    target.ll_home = null;
    target.ivreword = null;
    target.tvreword = null;

    // Listeners are removed after the activity fields are nulled; this works because the clickable
    // views are still held by this object's own fields.
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
    viewRlFm.setOnClickListener(null);
    viewRlFm = null;
    viewRlShequ.setOnClickListener(null);
    viewRlShequ = null;
    viewRlTiku.setOnClickListener(null);
    viewRlTiku = null;
    viewRlMy.setOnClickListener(null);
    viewRlMy = null;
    viewRlreword.setOnClickListener(null);
    viewRlreword = null;
  }
}

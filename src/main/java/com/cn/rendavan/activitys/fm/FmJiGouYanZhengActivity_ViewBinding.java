/*
 * Wires FmJiGouYanZhengActivity's form to its fields. The back icon, licence image and nine info
 * rows are stored in the activity and each also gets a click listener. The title text is stored
 * only, and the next button only gets a listener. All twelve listeners call the activity's single
 * onViewClicked(View), which tells them apart by id. The twelve clicked views are kept in this
 * object, so that unbind() can null the activity's fields and detach every listener; unbind() may
 * run only once.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmJiGouYanZhengActivity_ViewBinding implements Unbinder {
  private FmJiGouYanZhengActivity target;

  /**
   * Each view* field keeps one clicked view for unbind(), whether or not the activity has a field
   * for it.
   */
  private View viewTitleBackIcon;

  private View viewIvLicense;

  private View viewTvCreditCode;

  private View viewTvJigouName;

  private View viewTvJigouType;

  private View viewTvDomicile;

  private View viewTvLegal;

  private View viewTvRegistered;

  private View viewTvDate;

  private View viewTvBusniss;

  private View viewTvScope;

  /**
   * Kept only here: the activity has no field for the next button, so this is the only handle
   * unbind() has for detaching its listener.
   */
  private View viewNext;

  /**
   * Binds against the decor view, so setContentView must have run first or the required lookups
   * throw.
   */
  public FmJiGouYanZhengActivity_ViewBinding(FmJiGouYanZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in declaration order, and the first missing id or wrong view class throws,
   * which leaves the later fields unset.
   */
  public FmJiGouYanZhengActivity_ViewBinding(final FmJiGouYanZhengActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable id: it is looked up, cast into the activity
    // field, saved here and then given its listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing listener ignores a click that comes before the re-enable step it posts to the
    // main thread has run, so a quick second tap, for example on next, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is looked up with a type check but gets no listener.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // A tap on the licence image reaches the same onViewClicked, which opens the gallery for it.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    viewIvLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine info rows from here down to tv_scope follow one pattern and differ only in id,
    // activity field and stored view.
    view = Utils.findRequiredView(source, R.id.tv_credit_code, "field 'tvCreditCode' and method 'onViewClicked'");
    target.tvCreditCode = Utils.castView(view, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
    viewTvCreditCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jigou_name, "field 'tvJigouName' and method 'onViewClicked'");
    target.tvJigouName = Utils.castView(view, R.id.tv_jigou_name, "field 'tvJigouName'", TextView.class);
    viewTvJigouName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jigou_type, "field 'tvJigouType' and method 'onViewClicked'");
    target.tvJigouType = Utils.castView(view, R.id.tv_jigou_type, "field 'tvJigouType'", TextView.class);
    viewTvJigouType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_domicile, "field 'tvDomicile' and method 'onViewClicked'");
    target.tvDomicile = Utils.castView(view, R.id.tv_domicile, "field 'tvDomicile'", TextView.class);
    viewTvDomicile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legal, "field 'tvLegal' and method 'onViewClicked'");
    target.tvLegal = Utils.castView(view, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    viewTvLegal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    viewTvRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busniss, "field 'tvBusniss' and method 'onViewClicked'");
    target.tvBusniss = Utils.castView(view, R.id.tv_busniss, "field 'tvBusniss'", TextView.class);
    viewTvBusniss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scope, "field 'tvScope' and method 'onViewClicked'");
    target.tvScope = Utils.castView(view, R.id.tv_scope, "field 'tvScope'", TextView.class);
    viewTvScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because there is no field to fill, and no cast is
    // needed because only View methods are called on it.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmJiGouYanZhengActivity target = this.target;
    // target is cleared before the fields, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve view fields the constructor filled in the activity; the next button has no
    // field here.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.ivLicense = null;
    target.tvCreditCode = null;
    target.tvJigouName = null;
    target.tvJigouType = null;
    target.tvDomicile = null;
    target.tvLegal = null;
    target.tvRegistered = null;
    target.tvDate = null;
    target.tvBusniss = null;
    target.tvScope = null;

    // Each stored view loses its listener and then its reference here, in the order the views were
    // bound.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewIvLicense.setOnClickListener(null);
    viewIvLicense = null;
    viewTvCreditCode.setOnClickListener(null);
    viewTvCreditCode = null;
    viewTvJigouName.setOnClickListener(null);
    viewTvJigouName = null;
    viewTvJigouType.setOnClickListener(null);
    viewTvJigouType = null;
    viewTvDomicile.setOnClickListener(null);
    viewTvDomicile = null;
    viewTvLegal.setOnClickListener(null);
    viewTvLegal = null;
    viewTvRegistered.setOnClickListener(null);
    viewTvRegistered = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvBusniss.setOnClickListener(null);
    viewTvBusniss = null;
    viewTvScope.setOnClickListener(null);
    viewTvScope = null;
    // viewNext had no activity field to clear above, so this is the only cleanup it gets.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}

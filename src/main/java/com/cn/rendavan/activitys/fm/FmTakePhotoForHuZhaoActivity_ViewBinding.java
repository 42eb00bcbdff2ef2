/*
 * Wires the views of FmTakePhotoForHuZhaoActivity's layout into the activity's fields and sends
 * clicks from seven views to its single onViewClicked(View) handler, which receives the clicked
 * view and so must tell them apart by id. The constructor looks up every id under one root view
 * and fails with an IllegalStateException when an id is missing or has the wrong type. The binder
 * keeps its own reference to each clickable view, including five that have no field on the
 * activity, so that unbind() can detach their listeners. unbind() may run only once per binder.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmTakePhotoForHuZhaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is how a second unbind() is
   * detected.
   */
  private FmTakePhotoForHuZhaoActivity target;

  /**
   * Each of these view fields exists only so unbind() can remove the click listener set on that
   * view.
   */
  private View viewTitleBackIcon;

  private View viewIvHuzhao;

  private View viewTvChangeNationality;

  private View viewTvChangeName;

  private View viewTvChangePassportnum;

  private View viewTvChangePassportaddress;

  private View viewNext;

  public FmTakePhotoForHuZhaoActivity_ViewBinding(FmTakePhotoForHuZhaoActivity target) {
    // Uses the window's decor view as the search root, so this only works after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FmTakePhotoForHuZhaoActivity_ViewBinding(final FmTakePhotoForHuZhaoActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message if the id cannot be found or
    // cast.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debouncing listener ignores a click that lands before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_huzhao, "field 'ivHuzhao' and method 'onViewClicked'");
    target.ivHuzhao = Utils.castView(view, R.id.iv_huzhao, "field 'ivHuzhao'", ImageView.class);
    viewIvHuzhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShowmesssag = Utils.findRequiredViewAsType(source, R.id.ll_showmesssag, "field 'llShowmesssag'", LinearLayout.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPassportnum = Utils.findRequiredViewAsType(source, R.id.tv_passportnum, "field 'tvPassportnum'", TextView.class);
    target.tvPassportaddress = Utils.findRequiredViewAsType(source, R.id.tv_passportaddress, "field 'tvPassportaddress'", TextView.class);
    // This view and the next four are bound for the click handler only; no field on the activity
    // receives them.
    view = Utils.findRequiredView(source, R.id.tv_change_nationality, "method 'onViewClicked'");
    viewTvChangeNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_name, "method 'onViewClicked'");
    viewTvChangeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_passportnum, "method 'onViewClicked'");
    viewTvChangePassportnum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_passportaddress, "method 'onViewClicked'");
    viewTvChangePassportaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    FmTakePhotoForHuZhaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the bindings end.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.ivHuzhao = null;
    target.llShowmesssag = null;
    target.tvNationality = null;
    target.tvName = null;
    target.tvPassportnum = null;
    target.tvPassportaddress = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewIvHuzhao.setOnClickListener(null);
    viewIvHuzhao = null;
    viewTvChangeNationality.setOnClickListener(null);
    viewTvChangeNationality = null;
    viewTvChangeName.setOnClickListener(null);
    viewTvChangeName = null;
    viewTvChangePassportnum.setOnClickListener(null);
    viewTvChangePassportnum = null;
    viewTvChangePassportaddress.setOnClickListener(null);
    viewTvChangePassportaddress = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}

/*
 * Connects the activity's fields to views found by id under a root view. Clicks on the back icon,
 * tool button and add icon go to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind reverses the binding by clearing
 * the fields and detaching the listeners.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private QualificationActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View titleBackIconView;
  private View titleToolButtonView;
  private View ivaddView;

  public QualificationActivity_ViewBinding(QualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type raises an error; the quoted text names the field in
    // that message.
    target.tvNewBook = Utils.findRequiredViewAsType(source, R.id.tvNewBook, "field 'tvNewBook'", TextView.class);
    target.tvOverBook = Utils.findRequiredViewAsType(source, R.id.tvOverBook, "field 'tvOverBook'", TextView.class);
    // One lookup serves both the field and the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener drops repeat clicks until it resets, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivadd, "field 'ivadd' and method 'onViewClicked'");
    target.ivadd = Utils.castView(view, R.id.ivadd, "field 'ivadd'", ImageView.class);
    ivaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTagOver = Utils.findRequiredViewAsType(source, R.id.rvTagOver, "field 'rvTagOver'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.etSrzs = Utils.findRequiredViewAsType(source, R.id.etSrzs, "field 'etSrzs'", EditText.class);
  }

  @Override
  public void unbind() {
    QualificationActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewBook = null;
    target.tvOverBook = null;
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.ivadd = null;
    target.rvTagOver = null;
    target.rvTag = null;
    target.etSrzs = null;

    // Detaching the listeners releases their references to the activity after unbinding.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
    ivaddView.setOnClickListener(null);
    ivaddView = null;
  }
}

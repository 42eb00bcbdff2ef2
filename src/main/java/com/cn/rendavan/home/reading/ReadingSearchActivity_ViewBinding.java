/*
 * Connects ReadingSearchActivity's annotated fields and click handler to views in its layout, and
 * later undoes that. The constructor looks up each required view by id inside a source view, which
 * by default is the window's decor view, and casts it into the matching activity field. For five
 * clickable ids it also attaches a debouncing listener that forwards to onViewClicked and keeps
 * the view in a private field. unbind clears the activity fields, detaches those listeners through
 * the kept references, and can run only once.
 */
package com.cn.rendavan.home.reading;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ReadingSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReadingSearchActivity target;

  /**
   * Keeps each clickable view so unbind can detach its listener; two of these, tv_saixuan and
   * iv_saixuan, have no field in the activity.
   */
  private View view7f0a0e8b;

  private View view7f0a0e95;

  private View view7f0a0537;

  private View view7f0a1232;

  private View view7f0a05a8;

  public ReadingSearchActivity_ViewBinding(ReadingSearchActivity target) {
    // Searches the whole window through the decor view, so it needs setContentView to have run
    // first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ReadingSearchActivity_ViewBinding(final ReadingSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method that need this id and appears in the failure
    // if the view is absent.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to the
    // activity's single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", TextView.class);
    view7f0a0e95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lishijili = Utils.findRequiredViewAsType(source, R.id.lishijili, "field 'lishijili'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detial, "field 'ivDetial' and method 'onViewClicked'");
    target.ivDetial = Utils.castView(view, R.id.iv_detial, "field 'ivDetial'", ImageView.class);
    view7f0a0537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.ll_search_view = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'll_search_view'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_saixuan, "method 'onViewClicked'");
    view7f0a1232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saixuan, "method 'onViewClicked'");
    view7f0a05a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadingSearchActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.delete = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.lishijili = null;
    target.ivDetial = null;
    target.rvHistory = null;
    target.llHistory = null;
    target.ll_search_view = null;
    target.recyclerview = null;

    // Detaching the listeners stops the views from holding the activity through the forwarding
    // callbacks.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a0e95.setOnClickListener(null);
    view7f0a0e95 = null;
    view7f0a0537.setOnClickListener(null);
    view7f0a0537 = null;
    view7f0a1232.setOnClickListener(null);
    view7f0a1232 = null;
    view7f0a05a8.setOnClickListener(null);
    view7f0a05a8 = null;
  }
}

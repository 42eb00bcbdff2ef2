/*
 * Connects FontSizeSelectView to its layout. For each of the seven ids it finds the view in the
 * source tree, stores it in the matching field and attaches a click listener that forwards to
 * onViewClicked. The click views are also kept here so that unbind can remove the listeners and
 * clear the target's fields. Binding happens once, in the constructor, and unbind may be called
 * only once.
 */
package com.cn.rendavan.views.richEditText;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FontSizeSelectView_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which also marks that the bindings are gone.
   */
  private FontSizeSelectView target;

  /**
   * Kept apart from the target's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View tvH1ClickView;
  private View tvH2ClickView;
  private View tvH3ClickView;
  private View tvBClickView;
  private View tvSClickView;
  private View tvUClickView;
  private View tvIClickView;

  public FontSizeSelectView_ViewBinding(FontSizeSelectView target) {
    // Uses the target itself as the root to search, which works because initView inflates the
    // layout into the target.
    this(target, target);
  }

  public FontSizeSelectView_ViewBinding(final FontSizeSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent, and
    // castView throws when the view is not a TextView. A mismatched layout therefore fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tvH1, "field 'tvH1' and method 'onViewClicked'");
    target.tvH1 = Utils.castView(view, R.id.tvH1, "field 'tvH1'", TextView.class);
    tvH1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap cannot toggle a style twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvH2, "field 'tvH2' and method 'onViewClicked'");
    target.tvH2 = Utils.castView(view, R.id.tvH2, "field 'tvH2'", TextView.class);
    tvH2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvH3, "field 'tvH3' and method 'onViewClicked'");
    target.tvH3 = Utils.castView(view, R.id.tvH3, "field 'tvH3'", TextView.class);
    tvH3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvB, "field 'tvB' and method 'onViewClicked'");
    target.tvB = Utils.castView(view, R.id.tvB, "field 'tvB'", TextView.class);
    tvBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvS, "field 'tvS' and method 'onViewClicked'");
    target.tvS = Utils.castView(view, R.id.tvS, "field 'tvS'", TextView.class);
    tvSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvU, "field 'tvU' and method 'onViewClicked'");
    target.tvU = Utils.castView(view, R.id.tvU, "field 'tvU'", TextView.class);
    tvUClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvI, "field 'tvI' and method 'onViewClicked'");
    target.tvI = Utils.castView(view, R.id.tvI, "field 'tvI'", TextView.class);
    tvIClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FontSizeSelectView target = this.target;
    // A second unbind throws, because the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvH1 = null;
    target.tvH2 = null;
    target.tvH3 = null;
    target.tvB = null;
    target.tvS = null;
    target.tvU = null;
    target.tvI = null;

    // Removing the listeners stops later clicks from reaching a target whose view fields are now
    // null.
    tvH1ClickView.setOnClickListener(null);
    tvH1ClickView = null;
    tvH2ClickView.setOnClickListener(null);
    tvH2ClickView = null;
    tvH3ClickView.setOnClickListener(null);
    tvH3ClickView = null;
    tvBClickView.setOnClickListener(null);
    tvBClickView = null;
    tvSClickView.setOnClickListener(null);
    tvSClickView = null;
    tvUClickView.setOnClickListener(null);
    tvUClickView = null;
    tvIClickView.setOnClickListener(null);
    tvIClickView = null;
  }
}

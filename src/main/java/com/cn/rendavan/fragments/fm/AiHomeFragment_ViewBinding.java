/*
 * Binds the views of an AiHomeFragment layout into the fragment's fields and sends clicks on three
 * of them to the fragment's onViewClicked. The constructor looks up each required view under the
 * source view and casts it to the field's type. It also keeps the three clickable views in its own
 * fields so that unbind can detach their listeners later. unbind releases everything once; a
 * second call throws IllegalStateException.
 */
package com.cn.rendavan.fragments.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class AiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private AiHomeFragment target;

  /**
   * Each of these three fields keeps a clickable view so that unbind can remove its listener, even
   * after the fragment's own fields have been nulled.
   */
  private View view7f0a109d;

  private View view7f0a109c;

  private View view7f0a03c7;

  public AiHomeFragment_ViewBinding(final AiHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvCheckAi = Utils.findRequiredViewAsType(source, R.id.tv_check_ai, "field 'tvCheckAi'", TextView.class);
    target.clAi = Utils.findRequiredViewAsType(source, R.id.cl_ai, "field 'clAi'", ConstraintLayout.class);
    // Looked up untyped first because the same view is cast into the field, cached above and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_check_fm, "field 'tvCheckFm' and method 'onViewClicked'");
    target.tvCheckFm = Utils.castView(view, R.id.tv_check_fm, "field 'tvCheckFm'", TextView.class);
    view7f0a109d = view;
    // Every listener captures the fragment and calls the same onViewClicked, so that method has to
    // tell the three views apart by the clicked view. The debouncing base class ignores rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_circle, "field 'tvCheckCircle' and method 'onViewClicked'");
    target.tvCheckCircle = Utils.castView(view, R.id.tv_check_circle, "field 'tvCheckCircle'", TextView.class);
    view7f0a109c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.seachdata = Utils.findRequiredViewAsType(source, R.id.seachdata, "field 'seachdata'", ImageView.class);
    target.inputname = Utils.findRequiredViewAsType(source, R.id.inputname, "field 'inputname'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.fmSeachData = Utils.findRequiredViewAsType(source, R.id.fm_seach_data, "field 'fmSeachData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.historydata, "field 'historydata' and method 'onViewClicked'");
    target.historydata = Utils.castView(view, R.id.historydata, "field 'historydata'", TextView.class);
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    AiHomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckAi = null;
    target.clAi = null;
    target.tvCheckFm = null;
    target.tvCheckCircle = null;
    target.seachdata = null;
    target.inputname = null;
    target.llSearch = null;
    target.fmSeachData = null;
    target.historydata = null;
    target.llTop = null;
    target.recyclerView = null;
    target.xRefreshView = null;

    // Removing the listeners ends the views' references to the fragment, which the anonymous
    // listeners hold through the captured target.
    view7f0a109d.setOnClickListener(null);
    view7f0a109d = null;
    view7f0a109c.setOnClickListener(null);
    view7f0a109c = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
  }
}

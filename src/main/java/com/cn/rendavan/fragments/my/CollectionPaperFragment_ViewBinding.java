/*
 * Binds CollectionPaperFragment's list and empty-state image to views found in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.cn.rendavan.fragments.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

/**
 * Describe:    真题页 Fragment_ViewBinding
 * Project:     rendaVan
 */

public class CollectionPaperFragment_ViewBinding implements Unbinder {
  private CollectionPaperFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent or has another view type, so both fields are
   * set once construction succeeds.
   */
  public CollectionPaperFragment_ViewBinding(CollectionPaperFragment target, View source) {
    this.target = target;

    target.dataGrid = Utils.findRequiredViewAsType(source, R.id.collectionPaper_dataGrid, "field 'dataGrid'", ListView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionPaperFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataGrid = null;
    target.iv_empty = null;
  }
}

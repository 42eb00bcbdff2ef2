package com.cn.rendavan.activitys.newword;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

/**
 * Binds the fragment's RecyclerView field to R.id.recyclerview, failing at bind time if the layout
 * lacks that id, and nulls it on unbind; a second unbind throws because target is cleared first.
 */
public class WordBookFragment_ViewBinding implements Unbinder {
  private WordBookFragment target;

  public WordBookFragment_ViewBinding(WordBookFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WordBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}

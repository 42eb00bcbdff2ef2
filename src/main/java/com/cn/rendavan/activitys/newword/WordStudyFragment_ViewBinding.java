/*
 * Assigns WordStudyFragment's six view fields from an inflated layout and clears them again. The
 * constructor looks up each id under source and casts it to the field's type. unbind nulls every
 * field and may succeed only once per binding.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WordStudyFragment_ViewBinding implements Unbinder {
  private WordStudyFragment target;

  public WordStudyFragment_ViewBinding(WordStudyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the
    // requested type; the quoted field name goes into that error.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.ivMusic, "field 'ivMusic'", ImageView.class);
  }

  @Override
  public void unbind() {
    WordStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views it no longer shows.
    target.ivTag = null;
    target.tvWord = null;
    target.tvExplain = null;
    target.tvAnswer = null;
    target.tvReturn = null;
    target.ivMusic = null;
  }
}

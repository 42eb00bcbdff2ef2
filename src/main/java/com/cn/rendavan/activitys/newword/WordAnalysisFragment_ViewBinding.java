package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

/**
 * Binds the eight view fields of WordAnalysisFragment from a root view and clears them on unbind.
 * Each lookup is required, so a layout missing any of these ids fails at bind time with an
 * exception naming the field.
 */
public class WordAnalysisFragment_ViewBinding implements Unbinder {
  private WordAnalysisFragment target;

  public WordAnalysisFragment_ViewBinding(WordAnalysisFragment target, View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tvOver, "field 'tvOver'", TextView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    target.tvNoKnow = Utils.findRequiredViewAsType(source, R.id.tvNoKnow, "field 'tvNoKnow'", TextView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.ivMusic, "field 'ivMusic'", ImageView.class);
  }

  @Override
  public void unbind() {
    WordAnalysisFragment target = this.target;
    // The target is cleared first, so a second unbind throws here instead of running again; the
    // fields are then nulled so the fragment keeps no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvWord = null;
    target.tvExplain = null;
    target.tvAnswer = null;
    target.tvOver = null;
    target.tvKnow = null;
    target.tvNoKnow = null;
    target.ivMusic = null;
  }
}

/*
 * Binds the views of WordChooseNumberActivity's layout to its fields and sends clicks on four of
 * them (back icon, add image, sut image, confirm text) to the single target.onViewClicked(View).
 * unbind() undoes all of it. The constructor must run after the activity's layout is set, because
 * each lookup searches the source view tree and throws at once if an id is absent or the view has
 * the wrong type. unbind() may be called only once, since it nulls the target and a second call
 * throws.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WordChooseNumberActivity_ViewBinding implements Unbinder {
  private WordChooseNumberActivity target;

  /**
   * Each *View field keeps the raw clickable view so unbind() can detach its listener after the
   * activity's own fields are cleared.
   */
  private View titleBackIconView;

  private View ivAddWordView;

  private View ivSutWordView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public WordChooseNumberActivity_ViewBinding(WordChooseNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordChooseNumberActivity_ViewBinding(final WordChooseNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the tree, and its
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Every listener hands the clicked view to the same onViewClicked, so that method has to tell
    // the buttons apart by view id. The debouncing listener drops rapid repeat clicks before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_word, "field 'ivAddWord' and method 'onViewClicked'");
    target.ivAddWord = Utils.castView(view, R.id.iv_add_word, "field 'ivAddWord'", ImageView.class);
    ivAddWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sut_word, "field 'ivSutWord' and method 'onViewClicked'");
    target.ivSutWord = Utils.castView(view, R.id.iv_sut_word, "field 'ivSutWord'", ImageView.class);
    ivSutWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views get fields only and no listener, so there is no saved view for
    // unbind() to release.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.tvWordText = Utils.findRequiredViewAsType(source, R.id.tv_word_text, "field 'tvWordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordChooseNumberActivity target = this.target;
    // A null target means unbind() already ran, and this guard makes a second call fail loudly
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.ivAddWord = null;
    target.ivSutWord = null;
    target.tvTitle = null;
    target.tvWordNum = null;
    target.tvWordText = null;
    target.tvConfirm = null;

    // Removing the listeners means the views no longer hold anonymous listeners that capture the
    // activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    ivAddWordView.setOnClickListener(null);
    ivAddWordView = null;
    ivSutWordView.setOnClickListener(null);
    ivSutWordView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

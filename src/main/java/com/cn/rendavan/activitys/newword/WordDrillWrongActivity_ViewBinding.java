/*
 * Connects WordDrillWrongActivity's view fields and click handling to the views in its window.
 * Views are looked up by resource id and typed references are stored in the activity. Seven of
 * them get a debouncing click listener that forwards to the activity's single onViewClicked
 * method, which must branch on the View passed in. Those clickable views are also kept here so
 * that unbind can detach their listeners, and unbind can succeed only once.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.StatusBarView;

public class WordDrillWrongActivity_ViewBinding implements Unbinder {
  private WordDrillWrongActivity target;

  private View titleBackIconView;

  private View titleToolButtonView;

  private View ivWordPlaysView;

  private View ivPlaySiyiView;

  private View tvClearAnswerView;

  private View tvLookAnswerView;

  private View tvHitView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or the required lookups fail.
   */
  public WordDrillWrongActivity_ViewBinding(WordDrillWrongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or bound to a view of a different class, makes construction throw
   * rather than leave a field null.
   */
  public WordDrillWrongActivity_ViewBinding(WordDrillWrongActivity target, View source) {
    this.target = target;

    // StatusBarView is a custom class; the layout must use that type at this id for the cast to
    // succeed.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleTitleText and titleToolIcon are bound without listeners, while the back icon and the
    // tool button around them forward their clicks.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_word_plays, "field 'ivWordPlays' and method 'onViewClicked'");
    target.ivWordPlays = Utils.castView(view, R.id.iv_word_plays, "field 'ivWordPlays'", ImageView.class);
    ivWordPlaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both recyclerViewTop and recyclerView get plain references; this binding sets no adapter on
    // either.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.tvWordsZh = Utils.findRequiredViewAsType(source, R.id.tv_words_zh, "field 'tvWordsZh'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordSiyi = Utils.findRequiredViewAsType(source, R.id.tv_word_siyi, "field 'tvWordSiyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_siyi, "field 'ivPlaySiyi' and method 'onViewClicked'");
    target.ivPlaySiyi = Utils.castView(view, R.id.iv_play_siyi, "field 'ivPlaySiyi'", ImageView.class);
    ivPlaySiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llViewsOne = Utils.findRequiredViewAsType(source, R.id.ll_views_one, "field 'llViewsOne'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llOneTwoThree = Utils.findRequiredViewAsType(source, R.id.ll_one_two_three, "field 'llOneTwoThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_answer, "field 'tvClearAnswer' and method 'onViewClicked'");
    target.tvClearAnswer = Utils.castView(view, R.id.tv_clear_answer, "field 'tvClearAnswer'", TextView.class);
    tvClearAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_answer, "field 'tvLookAnswer' and method 'onViewClicked'");
    target.tvLookAnswer = Utils.castView(view, R.id.tv_look_answer, "field 'tvLookAnswer'", TextView.class);
    tvLookAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_hit is clickable, but tv_hit_word below is only referenced.
    view = Utils.findRequiredView(source, R.id.tv_hit, "field 'tv_hit' and method 'onViewClicked'");
    target.tv_hit = Utils.castView(view, R.id.tv_hit, "field 'tv_hit'", TextView.class);
    tvHitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_hit_word = Utils.findRequiredViewAsType(source, R.id.tv_hit_word, "field 'tv_hit_word'", TextView.class);
  }

  @Override
  public void unbind() {
    WordDrillWrongActivity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the old view tree.
    target.statusBarView = null;
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.ivWordPlays = null;
    target.recyclerViewTop = null;
    target.tvWordsZh = null;
    target.tvWord = null;
    target.tvWordSiyi = null;
    target.ivPlaySiyi = null;
    target.llViewsOne = null;
    target.recyclerView = null;
    target.llOneTwoThree = null;
    target.tvClearAnswer = null;
    target.tvLookAnswer = null;
    target.tv_hit = null;
    target.tv_hit_word = null;

    // Detaching each listener breaks the link from the views back to the activity, which the
    // anonymous listeners hold through target.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
    ivWordPlaysView.setOnClickListener(null);
    ivWordPlaysView = null;
    ivPlaySiyiView.setOnClickListener(null);
    ivPlaySiyiView = null;
    tvClearAnswerView.setOnClickListener(null);
    tvClearAnswerView = null;
    tvLookAnswerView.setOnClickListener(null);
    tvLookAnswerView = null;
    tvHitView.setOnClickListener(null);
    tvHitView = null;
  }
}

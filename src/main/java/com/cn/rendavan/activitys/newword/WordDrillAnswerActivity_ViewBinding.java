/*
 * Binds WordDrillAnswerActivity's layout to the activity's fields: the status bar, title bar, word
 * display, two recycler views, layout containers and answer controls. Clicks on seven of these
 * views go to the single target.onViewClicked(View). Lookups run in a fixed order against the
 * source tree, and the first missing id or wrong-typed view throws IllegalStateException, which
 * leaves every later field unset. Clickable views are also kept in this class's own fields so
 * unbind() can remove their listeners. unbind() clears every bound field on the activity and can
 * be called only once.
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

public class WordDrillAnswerActivity_ViewBinding implements Unbinder {
  private WordDrillAnswerActivity target;

  /**
   * Holds the title back icon view only so unbind() can detach its listener. Each *View field
   * below follows the same pattern.
   */
  private View titleBackIconView;

  private View titleToolButtonView;

  private View ivWordPlaysView;

  private View ivPlaySiyiView;

  private View tvClearAnswerView;

  private View tvLookAnswerView;

  private View tvHitView;

  /**
   * Searches from the window's decor view, so the content view must already be set, or every
   * required lookup fails.
   */
  public WordDrillAnswerActivity_ViewBinding(WordDrillAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordDrillAnswerActivity_ViewBinding(final WordDrillAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, and it throws if the id is
    // absent or the view is not a StatusBarView.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Rapid repeat clicks are dropped before they reach onViewClicked. That method receives the
    // clicked view and must branch on its id, since all seven clickable views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text and the tool icon are bound without listeners, so taps on them reach no
    // handler here, although the tool button next to them is clickable.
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
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_word_plays, "field 'ivWordPlays' and method 'onViewClicked'");
    target.ivWordPlays = Utils.castView(view, R.id.iv_word_plays, "field 'ivWordPlays'", ImageView.class);
    ivWordPlaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the two RecyclerView references, recyclerViewTop and recyclerView, are assigned here.
    // No adapter or layout manager is set in this class.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.tvWordsZh = Utils.findRequiredViewAsType(source, R.id.tv_words_zh, "field 'tvWordsZh'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordSiyi = Utils.findRequiredViewAsType(source, R.id.tv_word_siyi, "field 'tvWordSiyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_siyi, "field 'ivPlaySiyi' and method 'onViewClicked'");
    target.ivPlaySiyi = Utils.castView(view, R.id.iv_play_siyi, "field 'ivPlaySiyi'", ImageView.class);
    ivPlaySiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_answer, "field 'tvLookAnswer' and method 'onViewClicked'");
    target.tvLookAnswer = Utils.castView(view, R.id.tv_look_answer, "field 'tvLookAnswer'", TextView.class);
    tvLookAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error message uses the field name tv_hit exactly as written, so a missing id reports
    // "field 'tv_hit'". Its saved view is kept in tvHitView.
    view = Utils.findRequiredView(source, R.id.tv_hit, "field 'tv_hit' and method 'onViewClicked'");
    target.tv_hit = Utils.castView(view, R.id.tv_hit, "field 'tv_hit'", TextView.class);
    tvHitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_hit_word is the last lookup and has no listener. If any earlier lookup threw, this field
    // stays unset.
    target.tv_hit_word = Utils.findRequiredViewAsType(source, R.id.tv_hit_word, "field 'tv_hit_word'", TextView.class);
  }

  @Override
  public void unbind() {
    WordDrillAnswerActivity target = this.target;
    // Guards against a double unbind: target is nulled on the next line, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer references these views after
    // unbind().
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

    // In each pair, the listener is removed before the saved view reference is dropped. Swapping
    // the two lines would call setOnClickListener on null.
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

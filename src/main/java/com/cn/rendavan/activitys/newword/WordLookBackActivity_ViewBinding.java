/*
 * Connects a WordLookBackActivity to its layout. Nineteen views are looked up from the source root
 * and stored in the activity's fields. Ten of them get debounced click listeners that all call the
 * activity's single onViewClicked(View) with the tapped view. The other nine (title text, llRight,
 * the word-count and tally text views, the RecyclerView, the XRefreshView and llView) are bound
 * without listeners. Each clickable view is also kept in a private field here, so unbind(), which
 * may run only once, can remove its listener after the activity's fields are cleared.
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

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class WordLookBackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() nulls it, and that null is the only guard against a second call.
   */
  private WordLookBackActivity target;

  /**
   * There is one private reference per clickable view, ten in all. Adding a clickable view needs a
   * field here, a listener in the constructor and a matching pair of lines in unbind().
   */
  private View viewTitleBackIcon;

  private View viewIvDownUp;

  private View viewTvBlock;

  private View viewLlAll;

  private View viewLlKnow;

  private View viewLlNoKnow;

  private View viewTvNewAll;

  private View viewTvNewStudy;

  private View viewTvNewReview;

  private View viewTvWrongWordTest;

  public WordLookBackActivity_ViewBinding(WordLookBackActivity target) {
    // Searches the whole window from its decor view, so the content view must be set first or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public WordLookBackActivity_ViewBinding(final WordLookBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent;
    // castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // The debounce blocks a second tap that comes before the listener re-enables on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // Every clickable view feeds the same handler with itself as the argument, so ivDownUp and
    // tvBlock differ from the back icon only by the view the handler receives.
    view = Utils.findRequiredView(source, R.id.iv_down_up, "field 'ivDownUp' and method 'onViewClicked'");
    target.ivDownUp = Utils.castView(view, R.id.iv_down_up, "field 'ivDownUp'", ImageView.class);
    viewIvDownUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_block, "field 'tvBlock' and method 'onViewClicked'");
    target.tvBlock = Utils.castView(view, R.id.tv_block, "field 'tvBlock'", TextView.class);
    viewTvBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup reads source on its own, so order is free. This block binds the count text
    // views, the list and the refresh wrapper, none of them with a listener.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.tv_word_listsize = Utils.findRequiredViewAsType(source, R.id.tv_word_listsize, "field 'tv_word_listsize'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvUnknowNum = Utils.findRequiredViewAsType(source, R.id.tv_unknow_num, "field 'tvUnknowNum'", TextView.class);
    target.tvKnowNum = Utils.findRequiredViewAsType(source, R.id.tv_know_num, "field 'tvKnowNum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // llAll, llKnow and llNoKnow each get their own listener object, though all three end in the
    // same handler call.
    view = Utils.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.llAll, "field 'llAll'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKnow, "field 'llKnow' and method 'onViewClicked'");
    target.llKnow = Utils.castView(view, R.id.llKnow, "field 'llKnow'", LinearLayout.class);
    viewLlKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoKnow, "field 'llNoKnow' and method 'onViewClicked'");
    target.llNoKnow = Utils.castView(view, R.id.llNoKnow, "field 'llNoKnow'", LinearLayout.class);
    viewLlNoKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNewAll, tvNewStudy and tvNewReview use camel-case ids, unlike tv_block or iv_down_up, so
    // each R.id name must be matched exactly.
    view = Utils.findRequiredView(source, R.id.tvNewAll, "field 'tvNewAll' and method 'onViewClicked'");
    target.tvNewAll = Utils.castView(view, R.id.tvNewAll, "field 'tvNewAll'", TextView.class);
    viewTvNewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewStudy, "field 'tvNewStudy' and method 'onViewClicked'");
    target.tvNewStudy = Utils.castView(view, R.id.tvNewStudy, "field 'tvNewStudy'", TextView.class);
    viewTvNewStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewReview, "field 'tvNewReview' and method 'onViewClicked'");
    target.tvNewReview = Utils.castView(view, R.id.tvNewReview, "field 'tvNewReview'", TextView.class);
    viewTvNewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llView gets no listener and is only stored in the activity.
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wrong_word_test, "field 'tvWrongWordTest' and method 'onViewClicked'");
    target.tvWrongWordTest = Utils.castView(view, R.id.tv_wrong_word_test, "field 'tvWrongWordTest'", TextView.class);
    viewTvWrongWordTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordLookBackActivity target = this.target;
    // Throws if unbind() has already run; the local copy keeps the activity reachable for the
    // nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen activity fields become null, so any activity code that runs after unbind() must
    // not use them.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.ivDownUp = null;
    target.tvBlock = null;
    target.llRight = null;
    target.tv_word_listsize = null;
    target.tvAllNum = null;
    target.tvUnknowNum = null;
    target.tvKnowNum = null;
    target.recyclerview = null;
    target.xRefreshView = null;
    target.llAll = null;
    target.llKnow = null;
    target.llNoKnow = null;
    target.tvNewAll = null;
    target.tvNewStudy = null;
    target.tvNewReview = null;
    target.llView = null;
    target.tvWrongWordTest = null;

    // Listeners are removed through the private copies, in binding order. Each one held target, so
    // removing them releases the activity from its views.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewIvDownUp.setOnClickListener(null);
    viewIvDownUp = null;
    viewTvBlock.setOnClickListener(null);
    viewTvBlock = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlKnow.setOnClickListener(null);
    viewLlKnow = null;
    viewLlNoKnow.setOnClickListener(null);
    viewLlNoKnow = null;
    viewTvNewAll.setOnClickListener(null);
    viewTvNewAll = null;
    viewTvNewStudy.setOnClickListener(null);
    viewTvNewStudy = null;
    viewTvNewReview.setOnClickListener(null);
    viewTvNewReview = null;
    viewTvWrongWordTest.setOnClickListener(null);
    viewTvWrongWordTest = null;
  }
}

/*
 * Connects WordVocabActivity's view fields to the views in its layout and sends clicks on the back
 * icon, the block label and the arrow to the activity's onViewClicked. The constructor finds each
 * id under the source view; a missing view makes findRequiredView throw. unbind clears the fields
 * and listeners and can run once only.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

//生词本
public class WordVocabActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private WordVocabActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View titleBackIconView;
  private View tvBlockView;
  private View ivDownUpView;

  public WordVocabActivity_ViewBinding(WordVocabActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WordVocabActivity_ViewBinding(final WordVocabActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Debouncing suppresses a rapid second click while the first one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_block, "field 'tvBlock' and method 'onViewClicked'");
    target.tvBlock = Utils.castView(view, R.id.tv_block, "field 'tvBlock'", TextView.class);
    tvBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_up, "field 'ivDownUp' and method 'onViewClicked'");
    target.ivDownUp = Utils.castView(view, R.id.iv_down_up, "field 'ivDownUp'", ImageView.class);
    ivDownUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    WordVocabActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvBlock = null;
    target.ivDownUp = null;
    target.recyclerview = null;
    target.xRefreshView = null;

    // Removing the listeners releases the view's reference to the listener, which holds the
    // activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvBlockView.setOnClickListener(null);
    tvBlockView = null;
    ivDownUpView.setOnClickListener(null);
    ivDownUpView = null;
  }
}

/*
 * Wires WordWrongActivity's layout to its fields. The constructor looks up each required view
 * under the given root, casts it and stores it in the activity. Taps on four views (back icon,
 * block text, down/up icon and the wrong-word test button) go to the activity's single
 * onViewClicked method through debouncing listeners. The clicked views are also kept here so
 * unbind can detach their listeners, and unbind may run only once after construction.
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

public class WordWrongActivity_ViewBinding implements Unbinder {
  private WordWrongActivity target;

  private View titleBackIconView;

  private View tvBlockView;

  private View ivDownUpView;

  private View tvWrongWordTestView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public WordWrongActivity_ViewBinding(WordWrongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordWrongActivity_ViewBinding(final WordWrongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description if the id is absent, so
    // every view bound below must exist in the layout.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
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
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // This view is bound only for clicks: the activity gets no field for it, but the view is still
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_wrong_word_test, "method 'onViewClicked'");
    tvWrongWordTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordWrongActivity target = this.target;
    // A second unbind fails here because the target reference was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvBlock = null;
    target.ivDownUp = null;
    target.recyclerview = null;
    target.xRefreshView = null;
    target.ll_bottom = null;

    // The listeners are detached as well as the fields cleared, so the views no longer hold
    // anonymous listeners that reference the activity.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvBlockView.setOnClickListener(null);
    tvBlockView = null;
    ivDownUpView.setOnClickListener(null);
    ivDownUpView = null;
    tvWrongWordTestView.setOnClickListener(null);
    tvWrongWordTestView = null;
  }
}

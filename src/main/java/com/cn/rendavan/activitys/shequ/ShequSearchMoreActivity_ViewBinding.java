/*
 * Binds the search-more screen. It looks up the title bar, history list, topic list and history
 * container under a root view and stores them in the activity's fields. The delete icon and tool
 * icon also get debounced listeners that call onViewClicked. The two listener views are kept here
 * so unbind can detach them after it nulls the activity's fields. Construction must come after the
 * layout is set, and unbind may run once only.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequSearchMoreActivity_ViewBinding implements Unbinder {
  private ShequSearchMoreActivity target;

  /**
   * These hold the only two views given listeners, so unbind can reach them without going through
   * the activity.
   */
  private View deleteView;
  private View titleToolIconView;

  public ShequSearchMoreActivity_ViewBinding(ShequSearchMoreActivity target) {
    // The decor view is the search root, so the search layout must already be inflated or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShequSearchMoreActivity_ViewBinding(final ShequSearchMoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // The view found for title_titleText must be an EditText. Otherwise findRequiredViewAsType
    // throws at bind time.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // Clicks go through the debouncing listener, so a rapid second tap is dropped until the main
    // thread has handled the first. The clicked view is passed on for the activity to switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", TextView.class);
    titleToolIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lishijili = Utils.findRequiredViewAsType(source, R.id.lishijili, "field 'lishijili'", TextView.class);
    // ivDetial is bound here without a click listener, so tapping it reaches no handler.
    target.ivDetial = Utils.findRequiredViewAsType(source, R.id.iv_detial, "field 'ivDetial'", ImageView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvHuati = Utils.findRequiredViewAsType(source, R.id.rv_huati, "field 'rvHuati'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShequSearchMoreActivity target = this.target;
    // Setting this.target to null before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.delete = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.lishijili = null;
    target.ivDetial = null;
    target.rvHistory = null;
    target.rvHuati = null;
    target.llHistory = null;

    // Removing the listeners drops the views' captured references to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    titleToolIconView.setOnClickListener(null);
    titleToolIconView = null;
  }
}

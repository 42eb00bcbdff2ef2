/*
 * Looks up ShequHuatiActivity's views under a root view and sends back-icon clicks to
 * onViewClicked. The one-argument constructor uses the activity window's decor view as that root,
 * so it has to run after setContentView. Any required view missing from the layout makes binding
 * fail. unbind clears every bound field and the click listener.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequHuatiActivity_ViewBinding implements Unbinder {
  private ShequHuatiActivity target;

  /**
   * Held so unbind can remove the back icon's click listener.
   */
  private View view2131365515;

  public ShequHuatiActivity_ViewBinding(ShequHuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequHuatiActivity_ViewBinding(final ShequHuatiActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerViewLanguage, "field 'recyclerViewLanguage'", RecyclerView.class);
    target.recyclerViewhauti = Utils.findRequiredViewAsType(source, R.id.recyclerViewhauti, "field 'recyclerViewhauti'", RecyclerView.class);
    // The back icon is looked up once and used both as the titleBackIcon field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view2131365515 = view;
    // The debouncing listener drops a repeat click that comes before the previous one is handled,
    // so onViewClicked is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShequHuatiActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLanguage = null;
    target.recyclerViewhauti = null;
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;

    // Removing the listener drops the anonymous class's hold on the activity it captured.
    view2131365515.setOnClickListener(null);
    view2131365515 = null;
  }
}

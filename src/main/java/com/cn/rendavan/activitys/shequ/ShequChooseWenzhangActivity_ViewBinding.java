/*
 * Wires ShequChooseWenzhangActivity's annotated view fields and its click handler in the
 * ButterKnife style. The constructor looks up each id under the given root and stores the view in
 * the activity field. For the four clickable ids it also installs a debouncing listener that
 * forwards to onViewClicked. Those four views are kept here so that unbind can detach their
 * listeners, and unbind then nulls every field and may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequChooseWenzhangActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ShequChooseWenzhangActivity target;

  private View backIconView;

  private View llLanguageView;

  private View tvIssueView;

  private View tvXieyiView;

  public ShequChooseWenzhangActivity_ViewBinding(ShequChooseWenzhangActivity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShequChooseWenzhangActivity_ViewBinding(final ShequChooseWenzhangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    backIconView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until a posted reset
    // re-enables them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are found and cast in a single call.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llLanguage, "field 'llLanguage' and method 'onViewClicked'");
    target.llLanguage = Utils.castView(view, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    llLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.recyclerViewhauti = Utils.findRequiredViewAsType(source, R.id.recyclerViewhauti, "field 'recyclerViewhauti'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvIssue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tvIssue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbXy = Utils.findRequiredViewAsType(source, R.id.cbXy, "field 'cbXy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvXieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tvXieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.llXieyi, "field 'llXieyi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShequChooseWenzhangActivity target = this.target;
    // A repeated unbind finds target already cleared and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.llLanguage = null;
    target.tvLanguage = null;
    target.recyclerViewhauti = null;
    target.tvIssue = null;
    target.cbXy = null;
    target.tvXieyi = null;
    target.llXieyi = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    llLanguageView.setOnClickListener(null);
    llLanguageView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}

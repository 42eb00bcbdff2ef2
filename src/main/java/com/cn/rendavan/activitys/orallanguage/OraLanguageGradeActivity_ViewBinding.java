/*
 * Looks up the grade screen's views by resource id, stores them in fields of
 * OraLanguageGradeActivity, and forwards clicks on the back icon and on tvNext to its
 * onViewClicked. The constructor fills the fields and attaches the listeners. unbind nulls the
 * same fields and detaches the listeners, and it can run only once per instance.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class OraLanguageGradeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OraLanguageGradeActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View titleBackIconView;

  private View tvNextView;

  public OraLanguageGradeActivity_ViewBinding(OraLanguageGradeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OraLanguageGradeActivity_ViewBinding(final OraLanguageGradeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in its message, when the id is absent
    // from source; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // Both listeners call the same onViewClicked, so that method must tell the back icon from
    // tvNext by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OraLanguageGradeActivity target = this.target;
    // The first unbind call nulls target, so any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.recyclerView = null;
    target.tvNext = null;

    // Each anonymous listener captures target, so detaching it stops a view that outlives the
    // screen from keeping the activity reachable.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

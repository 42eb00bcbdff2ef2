/*
 * Binds the back icon, pager and recycler view of ProfessionalDetailsActivity's layout to its
 * fields, and sends back-icon clicks to the no-argument onViewClicked. unbind clears the fields,
 * detaches the listener and may run only once.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ProfessionalDetailsActivity_ViewBinding implements Unbinder {
  private ProfessionalDetailsActivity target;

  private View titleBackIconView;

  public ProfessionalDetailsActivity_ViewBinding(ProfessionalDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // ButterKnife.bind(this) in onCreate runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionalDetailsActivity_ViewBinding(final ProfessionalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other bindings, the clicked view is not forwarded, because the handler takes
        // no argument.
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfessionalDetailsActivity target = this.target;
    // A second unbind throws instead of dereferencing the already-cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.viewPager = null;
    target.recyclerView = null;

    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
  }
}

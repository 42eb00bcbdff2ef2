/*
 * Binds HomeSchoolListActivity's layout views to the activity's fields through ButterKnife's
 * helpers and routes back-icon clicks to its no-argument onViewClicked. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. The
 * two-argument constructor accepts any root view. unbind nulls every bound field and detaches the
 * click listener, and it can run only once.
 */
package com.cn.rendavan.home.study;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.easybar.EasySideBar;
import com.cn.rendavan.activitys.Ui.easybar.MyGridView;

public class HomeSchoolListActivity_ViewBinding implements Unbinder {
  private HomeSchoolListActivity target;

  /**
   * Holds the back icon so unbind can remove the click listener that refers to the activity.
   */
  private View view7f0809f6;

  public HomeSchoolListActivity_ViewBinding(HomeSchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSchoolListActivity_ViewBinding(final HomeSchoolListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so every id below must exist in this layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0809f6 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title_titleText view is bound as an EditText here, so that id must be an EditText in
    // this layout.
    target.mEtCityName = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'mEtCityName'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", EasySideBar.class);
    target.gv_search_city = Utils.findRequiredViewAsType(source, R.id.gv_search_city, "field 'gv_search_city'", MyGridView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSchoolListActivity target = this.target;
    // Clearing target first makes any second call to unbind throw instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.titleBackIcon = null;
    target.mEtCityName = null;
    target.llSearch = null;
    target.sortListView = null;
    target.sideBar = null;
    target.gv_search_city = null;
    target.tv_search = null;

    // Removing the listener stops the back icon from keeping the activity reachable after unbind.
    view7f0809f6.setOnClickListener(null);
    view7f0809f6 = null;
  }
}

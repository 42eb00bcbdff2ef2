/*
 * Binds the search screen: it assigns title bar views, history and topic lists, result sections
 * and their lists into the activity's fields, and attaches debounced click listeners that all call
 * the activity's single onViewClicked. Eight views get listeners: the delete icon, tool icon,
 * tvRd, tvXgd, ivDetial, and three rows (rlUser, rlZhuanti, rlWenzhang) that have no activity
 * field at all. The binding keeps its own references to those eight views so unbind can detach
 * their listeners after nulling the activity's fields. Construction must follow setContentView,
 * and unbind may run only once.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequSearchActivity_ViewBinding implements Unbinder {
  private ShequSearchActivity target;

  /**
   * These hold exactly the views that received a listener. unbind uses them to clear each
   * listener, which it cannot do through the activity because three of them have no field there.
   */
  private View deleteView;
  private View titleToolIconView;
  private View tvRdView;
  private View tvXgdView;
  private View ivDetialView;
  private View rlUserView;
  private View rlZhuantiView;
  private View rlWenzhangView;

  public ShequSearchActivity_ViewBinding(ShequSearchActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShequSearchActivity_ViewBinding(final ShequSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // findRequiredViewAsType checks the view's class. If the title_titleText view in the layout is
    // not an EditText, binding throws here instead of failing later in the activity.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", EditText.class);
    // For views that need both a field and a listener, the view is fetched once, then cast into
    // the field, then given the listener. The "field ... and method ..." text only labels the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // Each listener forwards the clicked view, so onViewClicked must tell the cases apart by view
    // id. A second rapid click is ignored by the debouncing until the main thread has handled the
    // first.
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
    view = Utils.findRequiredView(source, R.id.tvRd, "field 'tvRd' and method 'onViewClicked'");
    target.tvRd = Utils.castView(view, R.id.tvRd, "field 'tvRd'", TextView.class);
    tvRdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXgd, "field 'tvXgd' and method 'onViewClicked'");
    target.tvXgd = Utils.castView(view, R.id.tvXgd, "field 'tvXgd'", TextView.class);
    tvXgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on with no listener are plain lookups. A missing id or wrong type among them
    // still aborts the whole bind, because every lookup is required.
    target.lishijili = Utils.findRequiredViewAsType(source, R.id.lishijili, "field 'lishijili'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detial, "field 'ivDetial' and method 'onViewClicked'");
    target.ivDetial = Utils.castView(view, R.id.iv_detial, "field 'ivDetial'", ImageView.class);
    ivDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The history and topic lists and the scroll container are only stored. Their adapters and
    // layout managers are left to the activity.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvHuati = Utils.findRequiredViewAsType(source, R.id.rv_huati, "field 'rvHuati'", RecyclerView.class);
    target.svRecycler = Utils.findRequiredViewAsType(source, R.id.svRecycler, "field 'svRecycler'", NestedScrollView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llZhuanti = Utils.findRequiredViewAsType(source, R.id.llZhuanti, "field 'llZhuanti'", LinearLayout.class);
    target.llWenzhang = Utils.findRequiredViewAsType(source, R.id.llWenzhang, "field 'llWenzhang'", LinearLayout.class);
    target.llDongtai = Utils.findRequiredViewAsType(source, R.id.llDongtai, "field 'llDongtai'", LinearLayout.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerViewUser, "field 'recyclerViewUser'", RecyclerView.class);
    target.recyclerViewZhuanti = Utils.findRequiredViewAsType(source, R.id.recyclerViewZhuanti, "field 'recyclerViewZhuanti'", RecyclerView.class);
    target.recyclerViewWenzhang = Utils.findRequiredViewAsType(source, R.id.recyclerViewWenzhang, "field 'recyclerViewWenzhang'", RecyclerView.class);
    target.recyclerViewDongtai = Utils.findRequiredViewAsType(source, R.id.recyclerViewDongtai, "field 'recyclerViewDongtai'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // This row is a click target only; nothing is written into the activity. Its reference lives
    // solely in rlUserView, and the same holds for the zhuanti and wenzhang rows below.
    view = Utils.findRequiredView(source, R.id.rlUser, "method 'onViewClicked'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZhuanti, "method 'onViewClicked'");
    rlZhuantiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWenzhang, "method 'onViewClicked'");
    rlWenzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequSearchActivity target = this.target;
    // Clearing this.target first turns any second unbind into an IllegalStateException instead of
    // a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 view fields assigned in the constructor are nulled so the activity no longer points
    // at views from a layout it may have dropped.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.delete = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvRd = null;
    target.tvXgd = null;
    target.lishijili = null;
    target.tvNull = null;
    target.ivDetial = null;
    target.rvHistory = null;
    target.rvHuati = null;
    target.svRecycler = null;
    target.rlSearch = null;
    target.llUser = null;
    target.llZhuanti = null;
    target.llWenzhang = null;
    target.llDongtai = null;
    target.recyclerViewUser = null;
    target.recyclerViewZhuanti = null;
    target.recyclerViewWenzhang = null;
    target.recyclerViewDongtai = null;
    target.llHistory = null;

    // Each listener captures the activity. Detaching all eight keeps the views from holding the
    // activity alive, and the local references are then dropped.
    deleteView.setOnClickListener(null);
    deleteView = null;
    titleToolIconView.setOnClickListener(null);
    titleToolIconView = null;
    tvRdView.setOnClickListener(null);
    tvRdView = null;
    tvXgdView.setOnClickListener(null);
    tvXgdView = null;
    ivDetialView.setOnClickListener(null);
    ivDetialView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlZhuantiView.setOnClickListener(null);
    rlZhuantiView = null;
    rlWenzhangView.setOnClickListener(null);
    rlWenzhangView = null;
  }
}

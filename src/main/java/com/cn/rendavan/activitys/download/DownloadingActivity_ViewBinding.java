/*
 * Connects DownloadingActivity's @BindView fields and its @OnClick handler to the views of its
 * layout, and undoes that in unbind. The constructor looks each view up by id under the source
 * view and assigns it to the matching field. The four clickable views also get a listener that
 * forwards to onViewClicked, and they are kept in fields here so unbind can detach them.
 * ButterKnife.bind(this) in onCreate reaches this class by its name, so setContentView must
 * already have run.
 */
package com.cn.rendavan.activitys.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that have already been released.
   */
  private DownloadingActivity target;

  /**
   * Kept only so unbind can remove their click listeners; views without a handler need no such
   * field.
   */
  private View titleToolButtonView;
  private View titleBackIconView;
  private View llAllPlayView;
  private View chooseitenmView;

  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    // Activity form: uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the layout or the view has another type, so a layout change fails at bind time rather
    // than later.
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // For clickable views, lookup and cast are separate steps because the plain View is also
    // needed to attach the listener and to keep for unbind; the description names both field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    titleToolButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open two dialogs or toggle everything twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", RelativeLayout.class);
    // linone and lintow are bound as plain View, so no cast or type check applies to them.
    target.linone = Utils.findRequiredView(source, R.id.linone, "field 'linone'");
    target.datasize = Utils.findRequiredViewAsType(source, R.id.datasize, "field 'datasize'", TextView.class);
    target.datalayout = Utils.findRequiredViewAsType(source, R.id.datalayout, "field 'datalayout'", LinearLayout.class);
    target.sumnum = Utils.findRequiredViewAsType(source, R.id.sumnum, "field 'sumnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_play, "field 'llAllPlay' and method 'onViewClicked'");
    target.llAllPlay = Utils.castView(view, R.id.ll_all_play, "field 'llAllPlay'", LinearLayout.class);
    llAllPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexnew = Utils.findRequiredViewAsType(source, R.id.indexnew, "field 'indexnew'", ImageView.class);
    target.xuanjienum = Utils.findRequiredViewAsType(source, R.id.xuanjienum, "field 'xuanjienum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseitenm, "field 'chooseitenm' and method 'onViewClicked'");
    target.chooseitenm = Utils.castView(view, R.id.chooseitenm, "field 'chooseitenm'", LinearLayout.class);
    chooseitenmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooselayout = Utils.findRequiredViewAsType(source, R.id.chooselayout, "field 'chooselayout'", LinearLayout.class);
    target.lintow = Utils.findRequiredView(source, R.id.lintow, "field 'lintow'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_paly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'iv_paly'", ImageView.class);
  }

  @Override
  public void unbind() {
    DownloadingActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.titlelayout = null;
    target.linone = null;
    target.datasize = null;
    target.datalayout = null;
    target.sumnum = null;
    target.llAllPlay = null;
    target.indexnew = null;
    target.xuanjienum = null;
    target.chooseitenm = null;
    target.chooselayout = null;
    target.lintow = null;
    target.recyclerview = null;
    target.iv_paly = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    titleToolButtonView.setOnClickListener(null);
    titleToolButtonView = null;
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    llAllPlayView.setOnClickListener(null);
    llAllPlayView = null;
    chooseitenmView.setOnClickListener(null);
    chooseitenmView = null;
  }
}

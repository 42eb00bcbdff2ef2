/*
 * Connects HomeVipTequanActivity's annotated fields to views in its layout. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given view.
 * Each lookup finds a view by id, casts it to the field's type and throws if the view is missing.
 * unbind clears the fields so the activity stops holding its views.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.kelin.banner.view.BannerView;

public class HomeVipTequanActivity_ViewBinding implements Unbinder {
  private HomeVipTequanActivity target;

  public HomeVipTequanActivity_ViewBinding(HomeVipTequanActivity target) {
    // The decor view holds the whole window, so the setContentView layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeVipTequanActivity_ViewBinding(HomeVipTequanActivity target, View source) {
    this.target = target;

    // ivVip has no lookup here because the banner holder assigns it.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.ivZixun = Utils.findRequiredViewAsType(source, R.id.ivZixun, "field 'ivZixun'", ImageView.class);
    target.tvLookLanguage = Utils.findRequiredViewAsType(source, R.id.tvLookLanguage, "field 'tvLookLanguage'", TextView.class);
    target.xRefreshViewNoVip = Utils.findRequiredViewAsType(source, R.id.xrefreshviewNoVip, "field 'xRefreshViewNoVip'", XRefreshView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.web_contentWeb, "field 'contentView'", WebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'bannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    HomeVipTequanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.llPay = null;
    target.tvPay = null;
    target.llUser = null;
    target.ivLogo = null;
    target.tvText = null;
    target.ivZixun = null;
    target.tvLookLanguage = null;
    target.xRefreshViewNoVip = null;
    target.contentView = null;
    target.bannerView = null;
  }
}

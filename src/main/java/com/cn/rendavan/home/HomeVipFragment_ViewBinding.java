/*
 * Connects a HomeVipFragment's view fields to the views inside an inflated layout, and later
 * disconnects them. The constructor looks up each id in the given source view and writes the typed
 * result straight into the fragment's field, so those fields can be used only after this object is
 * built. unbind then clears the stored target and sets back to null every field the constructor
 * filled, in the same order. A second unbind is refused, because the cleared target is how a
 * finished binding is recognised.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.cn.rendavan.views.CustomScrollView;
import com.cn.rendavan.views.ReboundScrollView;
import com.cn.rendavan.widget.RoundRectLayout;

public class HomeVipFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and a second unbind call checks it
     * to detect that the binding is already cleared.
     */
    private HomeVipFragment target;

    /**
     * Expects source to be the fragment's inflated root. Each lookup throws an exception naming
     * the field when the id is missing or the view is not of the stated class. A layout change
     * that drops or retypes one of these views therefore fails here, not later with a null or
     * wrongly typed field.
     */
    public HomeVipFragment_ViewBinding(HomeVipFragment target, View source) {
        this.target = target;

        // Two refresh containers are bound: this one from xrefreshview, and xRefreshViewNoVip from
        // xrefreshviewNoVip further down.
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        target.recyclerviewLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerviewLanguage, "field 'recyclerviewLanguage'", RecyclerView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
        target.recyclerview_vip_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_vip_type, "field 'recyclerview_vip_type'", RecyclerView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tvVipName, "field 'tvVipName'", TextView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tvVipTime, "field 'tvVipTime'", TextView.class);
        target.rlPayVip = Utils.findRequiredViewAsType(source, R.id.rlPayVip, "field 'rlPayVip'", ConstraintLayout.class);
        target.tvLookLanguage = Utils.findRequiredViewAsType(source, R.id.tvLookLanguage, "field 'tvLookLanguage'", TextView.class);
        target.xRefreshViewNoVip = Utils.findRequiredViewAsType(source, R.id.xrefreshviewNoVip, "field 'xRefreshViewNoVip'", XRefreshView.class);
        // The WebView field contentView takes its view from the id web_contentWeb, so the field
        // name and the id differ.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.web_contentWeb, "field 'contentView'", WebView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tvPay_bottom = Utils.findRequiredViewAsType(source, R.id.tvPay_bottom, "field 'tvPay_bottom'", TextView.class);
        target.tvQuanTime_bottom = Utils.findRequiredViewAsType(source, R.id.tvQuanTime_bottom, "field 'tvQuanTime_bottom'", TextView.class);
        target.ll_pay_bottom = Utils.findRequiredViewAsType(source, R.id.ll_pay_bottom, "field 'll_pay_bottom'", LinearLayout.class);
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.tv_coupon_money_two = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money_two, "field 'tv_coupon_money_two'", TextView.class);
        target.tv_standing_grab = Utils.findRequiredViewAsType(source, R.id.tv_standing_grab, "field 'tv_standing_grab'", TextView.class);
        target.tv_coupon_money_three = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money_three, "field 'tv_coupon_money_three'", TextView.class);
        target.tv_standing_grab_three = Utils.findRequiredViewAsType(source, R.id.tv_standing_grab_three, "field 'tv_standing_grab_three'", TextView.class);
        target.iv_coupon_logo = Utils.findRequiredViewAsType(source, R.id.iv_coupon_logo, "field 'iv_coupon_logo'", ImageView.class);
        target.cl_vip_coupon_one = Utils.findRequiredViewAsType(source, R.id.cl_vip_coupon_one, "field 'cl_vip_coupon_one'", ConstraintLayout.class);
        target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
        target.tv_standing_grab_one = Utils.findRequiredViewAsType(source, R.id.tv_standing_grab_one, "field 'tv_standing_grab_one'", TextView.class);
        // Names cross over here. The field nestedScrollView holds the ReboundScrollView with id
        // nestedScrollViews, while scrollView holds the CustomScrollView with id nestedScrollView,
        // so renaming either id or field needs care.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollViews, "field 'nestedScrollView'", ReboundScrollView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", CustomScrollView.class);
        target.tvQuanTime = Utils.findRequiredViewAsType(source, R.id.tvQuanTime, "field 'tvQuanTime'", TextView.class);
        target.tvQuanYMony = Utils.findRequiredViewAsType(source, R.id.tvQuanYMony, "field 'tvQuanYMony'", TextView.class);
        // rlImage is typed as the app's own RoundRectLayout, so the layout must declare that class
        // at this id or binding throws.
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rlImage, "field 'rlImage'", RoundRectLayout.class);
    }

    /**
     * Clears this binding before touching the fields, so a repeated call finds a null target and
     * throws instead of running twice.
     */
    @Override
    public void unbind() {
        HomeVipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the fragment stops holding references to the views. Any
        // fragment code that reads these fields after unbind gets null.
        target.xRefreshView = null;
        target.recyclerviewLanguage = null;
        target.recycleView = null;
        target.recyclerview_vip_type = null;
        target.ivImage = null;
        target.tvVipName = null;
        target.tvVipTime = null;
        target.rlPayVip = null;
        target.tvLookLanguage = null;
        target.xRefreshViewNoVip = null;
        target.contentView = null;
        target.llUser = null;
        target.ivLogo = null;
        target.tvText = null;
        target.tvPay = null;
        target.ll_pay = null;
        target.tvPay_bottom = null;
        target.tvQuanTime_bottom = null;
        target.ll_pay_bottom = null;
        target.ll_coupon = null;
        target.tv_coupon_money_two = null;
        target.tv_standing_grab = null;
        target.tv_coupon_money_three = null;
        target.tv_standing_grab_three = null;
        target.iv_coupon_logo = null;
        target.cl_vip_coupon_one = null;
        target.tv_coupon_money = null;
        target.tv_standing_grab_one = null;
        target.nestedScrollView = null;
        target.scrollView = null;
        target.tvQuanTime = null;
        target.tvQuanYMony = null;
        target.rlImage = null;
    }
}

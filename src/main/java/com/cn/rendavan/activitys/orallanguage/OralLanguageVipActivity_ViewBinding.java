/*
 * Wires the views of an OralLanguageVipActivity into its fields and routes clicks on six of them
 * to its single onViewClicked handler. The constructor looks up each id under a root view, casts
 * the result to the field's widget type and assigns it directly on the target. Every clickable
 * view is also kept in a field of this binding. unbind undoes both halves, clearing each target
 * field and detaching each stored listener, and it works once per binding. Every lookup is
 * required, so binding must happen after the activity's layout is in place, or it throws.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

/**
 * Holds the bound activity and the clickable views. target also serves as the bound/unbound flag,
 * since unbind checks it first and then sets it to null.
 */
public class OralLanguageVipActivity_ViewBinding implements Unbinder {
  private OralLanguageVipActivity target;

  /**
   * Kept only so unbind can remove the listener this view carries. There is one such field per
   * clickable view, six in all, and each is assigned once in the constructor.
   */
  private View view7f0a0694;

  private View view7f0a09d4;

  private View view7f0a09ef;

  private View view7f0a09f3;

  private View view7f0a0e8b;

  private View view7f0a067b;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's view tree,
   * including its content layout, can be found.
   */
  public OralLanguageVipActivity_ViewBinding(OralLanguageVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has the wrong
   * type, and the message quotes the description string so it names the field and handler. A
   * layout that lacks any of these ids therefore fails here rather than later with a null field.
   */
  public OralLanguageVipActivity_ViewBinding(final OralLanguageVipActivity target, View source) {
    this.target = target;

    // Scratch holder reused by each clickable view between the lookup and the cast, so the uncast
    // View can also be stored and given a listener.
    View view;
    // Clickable views are found and cast in two steps, unlike the plain fields that use
    // findRequiredViewAsType, because the same View object is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap reaches the handler once. The anonymous class holds the final
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method and pass the clicked view, so the handler has to
        // tell them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and cast in one call and are not retained by the binding;
    // only the target field points at them.
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvSvip = Utils.findRequiredViewAsType(source, R.id.tv_svip, "field 'tvSvip'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.tvCheckGrade = Utils.findRequiredViewAsType(source, R.id.tv_check_grade, "field 'tvCheckGrade'", TextView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.huahuavip = Utils.findRequiredViewAsType(source, R.id.huahuavip, "field 'huahuavip'", TextView.class);
    target.huahuavipstatus = Utils.findRequiredViewAsType(source, R.id.huahuavipstatus, "field 'huahuavipstatus'", TextView.class);
    target.vipshow = Utils.findRequiredViewAsType(source, R.id.vipshow, "field 'vipshow'", LinearLayout.class);
    target.jinbitaoc = Utils.findRequiredViewAsType(source, R.id.jinbitaoc, "field 'jinbitaoc'", TextView.class);
    target.jinbitaocstatus = Utils.findRequiredViewAsType(source, R.id.jinbitaocstatus, "field 'jinbitaocstatus'", TextView.class);
    target.jinbishow = Utils.findRequiredViewAsType(source, R.id.jinbishow, "field 'jinbishow'", LinearLayout.class);
    // Field and id names differ here, as they also do for mStatus, balanceRadio, mYueGouMai,
    // weixin, zhifubao and m_pay_money. The field name comes from the activity and the id from the
    // layout, and only the id decides which view is fetched.
    target.mYImageShow = Utils.findRequiredViewAsType(source, R.id.imageshow, "field 'mYImageShow'", ImageView.class);
    target.iv_viplog = Utils.findRequiredViewAsType(source, R.id.iv_viplog, "field 'iv_viplog'", ImageView.class);
    target.titleimage = Utils.findRequiredViewAsType(source, R.id.titleimage, "field 'titleimage'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.vipstatus, "field 'mStatus'", TextView.class);
    target.iv_tiku_vipword = Utils.findRequiredViewAsType(source, R.id.iv_tiku_vipword, "field 'iv_tiku_vipword'", TextView.class);
    target.tvVivHit = Utils.findRequiredViewAsType(source, R.id.tv_viv_hit, "field 'tvVivHit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.recyclerView_vip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerView_vip'", RecyclerView.class);
    target.tvUnitOne = Utils.findRequiredViewAsType(source, R.id.tv_unit_one, "field 'tvUnitOne'", TextView.class);
    target.tvYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tvYearMoney'", TextView.class);
    target.clYearMoney = Utils.findRequiredViewAsType(source, R.id.cl_year_money, "field 'clYearMoney'", ConstraintLayout.class);
    target.tvUnitTwo = Utils.findRequiredViewAsType(source, R.id.tv_unit_two, "field 'tvUnitTwo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.clMoney = Utils.findRequiredViewAsType(source, R.id.cl_money, "field 'clMoney'", ConstraintLayout.class);
    target.clMonthMoney = Utils.findRequiredViewAsType(source, R.id.cl_month_money, "field 'clMonthMoney'", ConstraintLayout.class);
    target.tvUnitThree = Utils.findRequiredViewAsType(source, R.id.tv_unit_three, "field 'tvUnitThree'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.clMonth = Utils.findRequiredViewAsType(source, R.id.cl_month, "field 'clMonth'", ConstraintLayout.class);
    target.taocanlistview = Utils.findRequiredViewAsType(source, R.id.taocanlistview, "field 'taocanlistview'", ListView.class);
    target.vipchongzhileibiao = Utils.findRequiredViewAsType(source, R.id.vipchongzhileibiao, "field 'vipchongzhileibiao'", ConstraintLayout.class);
    target.tvContinuityVip = Utils.findRequiredViewAsType(source, R.id.tv_continuity_vip, "field 'tvContinuityVip'", TextView.class);
    target.cbCoupon = Utils.findRequiredViewAsType(source, R.id.cb_coupon, "field 'cbCoupon'", CheckBox.class);
    target.playOrderCoupon = Utils.findRequiredViewAsType(source, R.id.playOrder_coupon, "field 'playOrderCoupon'", RelativeLayout.class);
    // This field is typed CheckBox, so the view at this id must be a CheckBox; a RadioButton here
    // would fail the cast and throw.
    target.balanceRadio = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_balanceRadio, "field 'balanceRadio'", CheckBox.class);
    target.mYueGouMai = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_balanceManey, "field 'mYueGouMai'", TextView.class);
    target.playOrderConfirmBalanceManey3 = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_balanceManey3, "field 'playOrderConfirmBalanceManey3'", TextView.class);
    // Second clickable view, bound with the same find, cast, store and listen sequence as the back
    // icon.
    view = Utils.findRequiredView(source, R.id.playOrder_confirm_balanceButton, "field 'playOrderConfirmBalanceButton' and method 'onViewClicked'");
    target.playOrderConfirmBalanceButton = Utils.castView(view, R.id.playOrder_confirm_balanceButton, "field 'playOrderConfirmBalanceButton'", RelativeLayout.class);
    view7f0a09d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playOrderConfirmWeixinIcon = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_weixinIcon, "field 'playOrderConfirmWeixinIcon'", ImageView.class);
    target.playOrderConfirmWeixinText = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_weixinText, "field 'playOrderConfirmWeixinText'", TextView.class);
    // This RadioButton gets no listener of its own; clicks are handled on
    // playOrderConfirmWeixinLayout just below, and zhifubao works the same way with its layout.
    target.weixin = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_weixinRadio, "field 'weixin'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.playOrder_confirm_weixinLayout, "field 'playOrderConfirmWeixinLayout' and method 'onViewClicked'");
    target.playOrderConfirmWeixinLayout = Utils.castView(view, R.id.playOrder_confirm_weixinLayout, "field 'playOrderConfirmWeixinLayout'", LinearLayout.class);
    view7f0a09ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_wx_balance = Utils.findRequiredViewAsType(source, R.id.ll_wx_balance, "field 'll_wx_balance'", LinearLayout.class);
    target.playOrderConfirmZhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_zhifubaoIcon, "field 'playOrderConfirmZhifubaoIcon'", ImageView.class);
    target.playOrderConfirmZhifubaoText = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_zhifubaoText, "field 'playOrderConfirmZhifubaoText'", TextView.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.playOrder_confirm_zhifubaoRadio, "field 'zhifubao'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.playOrder_confirm_zhifubaoLayout, "field 'playOrderConfirmZhifubaoLayout' and method 'onViewClicked'");
    target.playOrderConfirmZhifubaoLayout = Utils.castView(view, R.id.playOrder_confirm_zhifubaoLayout, "field 'playOrderConfirmZhifubaoLayout'", LinearLayout.class);
    view7f0a09f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m_pay_money = Utils.findRequiredViewAsType(source, R.id.jine, "field 'm_pay_money'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onViewClicked'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    view7f0a0694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.fukuan = Utils.findRequiredViewAsType(source, R.id.fukuan, "field 'fukuan'", TextView.class);
    // setOnClickListener also makes this TextView clickable, so the layout needs no clickable
    // attribute for it.
    view = Utils.findRequiredView(source, R.id.lianxufukuan, "field 'lianxufukuan' and method 'onViewClicked'");
    target.lianxufukuan = Utils.castView(view, R.id.lianxufukuan, "field 'lianxufukuan'", TextView.class);
    view7f0a067b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    // Last required lookup. Each call throws on failure, so reaching this line means every field
    // above holds a non-null, correctly typed view.
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
  }

  /**
   * A second call to unbind throws, because target is read and nulled before any field is cleared.
   */
  @Override
  public void unbind() {
    OralLanguageVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so activity code that runs after
    // unbind must not touch them.
    target.titleBackIcon = null;
    target.tvVip = null;
    target.tvSvip = null;
    target.titleToolButton = null;
    target.tvCheckGrade = null;
    target.viewpage = null;
    target.huahuavip = null;
    target.huahuavipstatus = null;
    target.vipshow = null;
    target.jinbitaoc = null;
    target.jinbitaocstatus = null;
    target.jinbishow = null;
    target.mYImageShow = null;
    target.iv_viplog = null;
    target.titleimage = null;
    target.mStatus = null;
    target.iv_tiku_vipword = null;
    target.tvVivHit = null;
    target.title = null;
    target.recyclerView_vip = null;
    target.tvUnitOne = null;
    target.tvYearMoney = null;
    target.clYearMoney = null;
    target.tvUnitTwo = null;
    target.tvMoney = null;
    target.clMoney = null;
    target.clMonthMoney = null;
    target.tvUnitThree = null;
    target.tvMonthMoney = null;
    target.clMonth = null;
    target.taocanlistview = null;
    target.vipchongzhileibiao = null;
    target.tvContinuityVip = null;
    target.cbCoupon = null;
    target.playOrderCoupon = null;
    target.balanceRadio = null;
    target.mYueGouMai = null;
    target.playOrderConfirmBalanceManey3 = null;
    target.playOrderConfirmBalanceButton = null;
    target.playOrderConfirmWeixinIcon = null;
    target.playOrderConfirmWeixinText = null;
    target.weixin = null;
    target.playOrderConfirmWeixinLayout = null;
    target.ll_wx_balance = null;
    target.playOrderConfirmZhifubaoIcon = null;
    target.playOrderConfirmZhifubaoText = null;
    target.zhifubao = null;
    target.playOrderConfirmZhifubaoLayout = null;
    target.m_pay_money = null;
    target.buy = null;
    target.linearLayout2 = null;
    target.checkBox = null;
    target.fukuan = null;
    target.lianxufukuan = null;
    target.tvRenew = null;
    target.llBottomView = null;
    target.web_content = null;

    // Detaching each listener drops the view's reference to the anonymous listener, and through it
    // to the activity. The fields are then nulled, so this binding keeps no views either.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a09d4.setOnClickListener(null);
    view7f0a09d4 = null;
    view7f0a09ef.setOnClickListener(null);
    view7f0a09ef = null;
    view7f0a09f3.setOnClickListener(null);
    view7f0a09f3 = null;
    view7f0a0694.setOnClickListener(null);
    view7f0a0694 = null;
    view7f0a067b.setOnClickListener(null);
    view7f0a067b = null;
  }
}

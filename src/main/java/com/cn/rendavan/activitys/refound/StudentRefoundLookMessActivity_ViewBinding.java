/*
 * Binds the views of StudentRefoundLookMessActivity's layout into the activity's fields and wires
 * up click handling, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by id under a source view and casts it to the field's type. For six clickable views it also
 * attaches a listener that passes the clicked view to the activity's onViewClicked(View). The
 * bound activity and those six views are kept in fields so that unbind can later clear the
 * activity's references and detach the listeners. unbind is meant to run once per binding, after
 * the constructor.
 */
package com.cn.rendavan.activitys.refound;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class StudentRefoundLookMessActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private StudentRefoundLookMessActivity target;
    /**
     * These six fields hold the views that get click listeners, kept only so unbind can remove
     * each listener again.
     */
    private View view2131365515;
    private View view2131365094;
    private View view2131363139;
    private View view2131366189;
    private View view2131365983;
    private View view2131366098;

    @UiThread
    public StudentRefoundLookMessActivity_ViewBinding(StudentRefoundLookMessActivity target) {
        // Searches the activity's whole window, so the activity's content view must already be set
        // before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentRefoundLookMessActivity_ViewBinding(final StudentRefoundLookMessActivity target, View source) {
        this.target = target;

        View view;
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        // For clickable views the raw view is found first and cast afterwards, so the same
        // instance both fills the field and is stored for unbind.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131365515 = view;
        // The debouncing listener ignores clicks that arrive in quick succession. Every clickable
        // view here calls the same onViewClicked with the clicked view, so the activity must tell
        // them apart, for example by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlelogo = Utils.findRequiredViewAsType(source, R.id.titlelogo, "field 'titlelogo'", ImageView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        // Stored so unbind can detach this view's listener.
        view2131366098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
        target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
        target.tvStudio = Utils.findRequiredViewAsType(source, R.id.tv_studio, "field 'tvStudio'", TextView.class);
        target.tvPayMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_money2, "field 'tvPayMoney2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_doen, "field 'rlDoen' and method 'onViewClicked'");
        target.rlDoen = Utils.castView(view, R.id.rl_doen, "field 'rlDoen'", RelativeLayout.class);
        view2131365094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDetial = Utils.findRequiredViewAsType(source, R.id.ll_detial, "field 'llDetial'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        view2131363139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDetial = Utils.findRequiredViewAsType(source, R.id.rl_detial, "field 'rlDetial'", RelativeLayout.class);
        target.tvTipRefound = Utils.findRequiredViewAsType(source, R.id.tv_tip_refound, "field 'tvTipRefound'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fanhui, "field 'tvFanhui' and method 'onViewClicked'");
        target.tvFanhui = Utils.castView(view, R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
        view2131366189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        view2131365983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
        target.tv_teach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tv_teach'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_tkrule = Utils.findRequiredViewAsType(source, R.id.tv_tkrule, "field 'tv_tkrule'", TextView.class);
    }

    /**
     * Clears the binding. A second call throws IllegalStateException because the first call
     * already nulled target.
     */
    @Override
    @CallSuper
    public void unbind() {
        StudentRefoundLookMessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other clearing, so the guard above trips on any later call.
        this.target = null;

        // Every bound view field on the activity is reset to null, so the activity stops
        // referencing the layout's views; code that reads these fields after unbinding sees null.
        target.titleToolIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleBackIcon = null;
        target.titlelogo = null;
        target.tvPayMoney = null;
        target.tvOrderid = null;
        target.tvCopy = null;
        target.tvBuyTime = null;
        target.tvPayWay = null;
        target.tvOriginal = null;
        target.tvQuan = null;
        target.tvStudio = null;
        target.tvPayMoney2 = null;
        target.rlDoen = null;
        target.llDetial = null;
        target.ivDown = null;
        target.rlDetial = null;
        target.tvTipRefound = null;
        target.tvFanhui = null;
        target.tvApply = null;
        target.tv_name = null;
        target.tv_context = null;
        target.tv_teach = null;
        target.tv_money = null;
        target.tv_tkrule = null;

        // Each anonymous listener captured the activity, so removing the listeners from the views
        // also drops that reference. The stored view fields are cleared afterwards.
        view2131365515.setOnClickListener(null);
        view2131365515 = null;
        view2131365094.setOnClickListener(null);
        view2131365094 = null;
        view2131363139.setOnClickListener(null);
        view2131363139 = null;
        view2131366189.setOnClickListener(null);
        view2131366189 = null;
        view2131365983.setOnClickListener(null);
        view2131365983 = null;
        view2131366098.setOnClickListener(null);
        view2131366098 = null;
    }
}

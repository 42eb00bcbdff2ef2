/*
 * Binds the views of an Android activity to the activity's fields and wires their click handlers,
 * using the ButterKnife binding helpers, and later undoes both. The constructor looks up each view
 * by resource id under a root view, stores it in a field of the target activity, and sends the
 * clicks of fourteen views to the activity's single onViewClicked method. The clickable views are
 * also kept in this class, so unbind can detach their listeners after it nulls the activity's
 * fields. Binding must happen after the activity's layout is in place, and unbind may run only
 * once.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.widget.Textview.ExpandTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity plus one reference per clickable view; these references exist only so
 * that unbind can reach each view again to clear its listener, including the one view that has no
 * field on the activity.
 */
public class FmZhuanJiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings are gone.
     */
    private FmZhuanJiActivity target;

    /**
     * Each of these fourteen fields pairs with one click listener set in the constructor and is
     * set back to null in unbind after its listener is removed.
     */
    private View playyinstatusView;
    private View titleToolIconView;
    private View titleBackIconView;
    private View mingshilayoutView;
    private View guanzhustatusView;
    private View liftView;
    private View lijigoumaiView;
    private View tvShapeView;
    private View tvRuleView;
    private View tvOriginaView;
    private View tvVipView;
    private View llVipView;
    private View llbuyView;
    private View goumaijiageView;

    /**
     * Uses the window's decor view as the search root, so every id below must be in the activity's
     * content by now; calling this before the layout is set makes the first required lookup fail.
     */
    public FmZhuanJiActivity_ViewBinding(FmZhuanJiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs each lookup in turn and stops at the first missing or wrongly typed view with an
     * exception whose message includes the quoted description, so a layout that lacks any of these
     * ids cannot be bound in part.
     */
    public FmZhuanJiActivity_ViewBinding(final FmZhuanJiActivity target, View source) {
        this.target = target;

        // Reused scratch holder: each clickable view is first fetched untyped, then cast for the
        // activity field and kept for unbind.
        View view;
        // Views with no click handler are looked up and cast in one call; the class argument makes
        // a layout element of another type fail here instead of at first use.
        target.gaosibj = Utils.findRequiredViewAsType(source, R.id.gaosibj, "field 'gaosibj'", ImageView.class);
        // The description names both the field and the method, so a missing view reports both
        // places that depend on it.
        view = Utils.findRequiredView(source, R.id.playyinstatus, "field 'playyinstatus' and method 'onViewClicked'");
        // Casts the view already found instead of searching again, so the field and the listener
        // below always refer to the same view object.
        target.playyinstatus = Utils.castView(view, R.id.playyinstatus, "field 'playyinstatus'", ImageView.class);
        // Kept so unbind can clear this view's listener even after the activity field has been
        // nulled.
        playyinstatusView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, which
        // guards against double taps firing the handler twice; the anonymous class captures the
        // final target, so the activity stays reachable from the view until unbind clears the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler with itself as the argument, so the
                // activity has to tell the views apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // Same pattern as above: find once, cast for the field, keep the view, then route its
        // clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
        target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        titleToolIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", RelativeLayout.class);
        target.ivMusicLogo = Utils.findRequiredViewAsType(source, R.id.ivMusicLogo, "field 'ivMusicLogo'", ImageView.class);
        target.ivVideoLogo = Utils.findRequiredViewAsType(source, R.id.ivVideoLogo, "field 'ivVideoLogo'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.dataimage = Utils.findRequiredViewAsType(source, R.id.dataimage, "field 'dataimage'", ImageView.class);
        target.zhoboname = Utils.findRequiredViewAsType(source, R.id.zhoboname, "field 'zhoboname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mingshilayout, "field 'mingshilayout' and method 'onViewClicked'");
        target.mingshilayout = Utils.castView(view, R.id.mingshilayout, "field 'mingshilayout'", LinearLayout.class);
        mingshilayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A GridView is bound here only as a field; any adapter or item clicks for it are set up
        // outside this binder.
        target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", GridView.class);
        target.playnum = Utils.findRequiredViewAsType(source, R.id.playnum, "field 'playnum'", TextView.class);
        target.yincangview2 = Utils.findRequiredViewAsType(source, R.id.yincangview2, "field 'yincangview2'", LinearLayout.class);
        target.savenum = Utils.findRequiredViewAsType(source, R.id.savenum, "field 'savenum'", TextView.class);
        target.yincangview = Utils.findRequiredViewAsType(source, R.id.yincangview, "field 'yincangview'", LinearLayout.class);
        target.classsum = Utils.findRequiredViewAsType(source, R.id.classsum, "field 'classsum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guanzhustatus, "field 'guanzhustatus' and method 'onViewClicked'");
        target.guanzhustatus = Utils.castView(view, R.id.guanzhustatus, "field 'guanzhustatus'", TextView.class);
        guanzhustatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.prelayout = Utils.findRequiredViewAsType(source, R.id.prelayout, "field 'prelayout'", RelativeLayout.class);
        // These four views are bound as fields only and get no click listener here, so any scroll,
        // tab or paging behaviour must be attached by the activity itself.
        target.collapsingStore = Utils.findRequiredViewAsType(source, R.id.collapsing_store, "field 'collapsingStore'", CollapsingToolbarLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.appbarStores = Utils.findRequiredViewAsType(source, R.id.appbar_stores, "field 'appbarStores'", AppBarLayout.class);
        // ViewPager comes from the androidx library, so the layout must use the androidx class for
        // this cast to succeed.
        target.viewpagerdata = Utils.findRequiredViewAsType(source, R.id.viewpagerdata, "field 'viewpagerdata'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.lift, "field 'lift' and method 'onViewClicked'");
        target.lift = Utils.castView(view, R.id.lift, "field 'lift'", LinearLayout.class);
        liftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lijigoumai, "field 'lijigoumai' and method 'onViewClicked'");
        target.lijigoumai = Utils.castView(view, R.id.lijigoumai, "field 'lijigoumai'", TextView.class);
        lijigoumaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.isfreelayout = Utils.findRequiredViewAsType(source, R.id.isfreelayout, "field 'isfreelayout'", LinearLayout.class);
        target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shape, "field 'tv_shape' and method 'onViewClicked'");
        target.tv_shape = Utils.castView(view, R.id.tv_shape, "field 'tv_shape'", TextView.class);
        tvShapeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'onViewClicked'");
        target.tv_rule = Utils.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shitingshuoming = Utils.findRequiredViewAsType(source, R.id.shitingshuoming, "field 'shitingshuoming'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvOrigina, "field 'tvOrigina' and method 'onViewClicked'");
        target.tvOrigina = Utils.castView(view, R.id.tvOrigina, "field 'tvOrigina'", TextView.class);
        tvOriginaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip' and method 'onViewClicked'");
        target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
        tvVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llVip, "field 'llVip' and method 'onViewClicked'");
        target.llVip = Utils.castView(view, R.id.llVip, "field 'llVip'", LinearLayout.class);
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVipOrigina = Utils.findRequiredViewAsType(source, R.id.tvVipOrigina, "field 'tvVipOrigina'", TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'tvVipPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llbuy, "field 'llbuy' and method 'onViewClicked'");
        target.llbuy = Utils.castView(view, R.id.llbuy, "field 'llbuy'", LinearLayout.class);
        llbuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ExpandTextView is the app's own widget class; the layout element with this id must be
        // that class or a subclass for the cast to pass.
        target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expandTextView, "field 'expandTextView'", ExpandTextView.class);
        target.fragmentpop = Utils.findRequiredViewAsType(source, R.id.fragmentpop, "field 'fragmentpop'", FrameLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // Only this view gets a listener without a matching field on the activity, so the
        // description names just the method and the reference kept below is the only handle unbind
        // has to it.
        view = Utils.findRequiredView(source, R.id.goumaijiage, "method 'onViewClicked'");
        goumaijiageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Returns the activity to an unbound state; call it once, typically when the activity is being
     * torn down, and not access the bound fields afterwards.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the clearing below still
        // reaches the activity.
        FmZhuanJiActivity target = this.target;
        // A second call finds null here and throws, which makes a double unbind fail loudly
        // instead of passing in silence.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so a failure during them still leaves this binder
        // marked as unbound.
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity holds no view
        // references once bound views are gone.
        target.gaosibj = null;
        target.playyinstatus = null;
        target.titleToolIcon = null;
        target.titleTitleText = null;
        target.titleBackIcon = null;
        target.layouttop = null;
        target.ivMusicLogo = null;
        target.ivVideoLogo = null;
        target.name = null;
        target.dataimage = null;
        target.zhoboname = null;
        target.mingshilayout = null;
        target.fenlei = null;
        target.playnum = null;
        target.yincangview2 = null;
        target.savenum = null;
        target.yincangview = null;
        target.classsum = null;
        target.guanzhustatus = null;
        target.prelayout = null;
        target.collapsingStore = null;
        target.tabs = null;
        target.appbarStores = null;
        target.viewpagerdata = null;
        target.lift = null;
        target.lijigoumai = null;
        target.isfreelayout = null;
        target.ll_tip = null;
        target.tv_tip = null;
        target.tv_shape = null;
        target.tv_rule = null;
        target.shitingshuoming = null;
        target.tvOrigina = null;
        target.tvVip = null;
        target.llVip = null;
        target.tvVipOrigina = null;
        target.tvVipPrice = null;
        target.llbuy = null;
        target.expandTextView = null;
        target.fragmentpop = null;
        target.llBottom = null;

        // Removing each listener breaks the link from the view to the anonymous listener and
        // through it to the activity; the view reference is then dropped as well.
        playyinstatusView.setOnClickListener(null);
        playyinstatusView = null;
        titleToolIconView.setOnClickListener(null);
        titleToolIconView = null;
        titleBackIconView.setOnClickListener(null);
        titleBackIconView = null;
        mingshilayoutView.setOnClickListener(null);
        mingshilayoutView = null;
        guanzhustatusView.setOnClickListener(null);
        guanzhustatusView = null;
        liftView.setOnClickListener(null);
        liftView = null;
        lijigoumaiView.setOnClickListener(null);
        lijigoumaiView = null;
        tvShapeView.setOnClickListener(null);
        tvShapeView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        tvOriginaView.setOnClickListener(null);
        tvOriginaView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        llbuyView.setOnClickListener(null);
        llbuyView = null;
        // Last of the fourteen pairs; after this every view kept by this class is null, and any
        // further unbind call stops at the state check.
        goumaijiageView.setOnClickListener(null);
        goumaijiageView = null;
    }
}

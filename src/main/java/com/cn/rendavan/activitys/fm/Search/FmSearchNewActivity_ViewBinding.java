/*
 * Wires an FmSearchNewActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields, and attaches a click listener to ten of them. All ten listeners
 * forward to the activity's single onViewClicked(View), so that method tells the views apart by
 * id. The clickable views are also kept in this object's own fields, because unbind() needs them
 * to detach those listeners. Call unbind() exactly once, after the views are no longer used; it
 * clears every activity field it set and throws on a second call.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold it and release all bindings through
 * one unbind() call.
 */
public class FmSearchNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * repeated call.
     */
    private FmSearchNewActivity target;

    /**
     * These views had listeners attached, and unbind() reads these fields to remove them, so each
     * must be set in the constructor.
     */
    private View viewTitleBackIcon;
    private View viewTitleToolIcon;
    private View viewHotSaixuan;
    private View viewHotMore;
    private View viewHotPlayMore;
    private View viewHotDingyue;
    private View viewHotZuijin;
    private View viewHotFree;
    private View viewHotPay;
    private View viewClean;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's content; call only after setContentView, or the lookups fail.
     */
    public FmSearchNewActivity_ViewBinding(FmSearchNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The order of lookups carries no dependency; each one throws at once if its id is missing
     * from source, so a layout change that drops a view fails here and not later in the activity.
     */
    public FmSearchNewActivity_ViewBinding(final FmSearchNewActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message raised when R.id.title_backIcon
        // is absent.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // on a mismatch, rather than a bare ClassCastException.
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        viewTitleBackIcon = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType get no listener and no field here; only the
        // activity keeps them.
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", EditText.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        // titleToolButton above is only bound, but titleToolIcon also receives clicks, so the two
        // ids must not be swapped in the layout.
        view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
        target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", TextView.class);
        viewTitleToolIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lishijili = Utils.findRequiredViewAsType(source, R.id.lishijili, "field 'lishijili'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.rvHotWord = Utils.findRequiredViewAsType(source, R.id.rvHotWord, "field 'rvHotWord'", RecyclerView.class);
        target.llHotWord = Utils.findRequiredViewAsType(source, R.id.llHotWord, "field 'llHotWord'", LinearLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.llHotView = Utils.findRequiredViewAsType(source, R.id.llHotView, "field 'llHotView'", LinearLayout.class);
        target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
        target.tvHotNum = Utils.findRequiredViewAsType(source, R.id.tvHotNum, "field 'tvHotNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvHotSaixuan, "field 'tvHotSaixuan' and method 'onViewClicked'");
        target.tvHotSaixuan = Utils.castView(view, R.id.tvHotSaixuan, "field 'tvHotSaixuan'", TextView.class);
        viewHotSaixuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // hrHotView is bound as a HorizontalScrollView; changing its tag in the layout to another
        // type makes this cast throw.
        target.hrHotView = Utils.findRequiredViewAsType(source, R.id.hrHotView, "field 'hrHotView'", HorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvHotMore, "field 'tvHotMore' and method 'onViewClicked'");
        target.tvHotMore = Utils.castView(view, R.id.tvHotMore, "field 'tvHotMore'", TextView.class);
        viewHotMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHotPlayMore, "field 'tvHotPlayMore' and method 'onViewClicked'");
        target.tvHotPlayMore = Utils.castView(view, R.id.tvHotPlayMore, "field 'tvHotPlayMore'", TextView.class);
        viewHotPlayMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHotDingyue, "field 'tvHotDingyue' and method 'onViewClicked'");
        target.tvHotDingyue = Utils.castView(view, R.id.tvHotDingyue, "field 'tvHotDingyue'", TextView.class);
        viewHotDingyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHotZuijin, "field 'tvHotZuijin' and method 'onViewClicked'");
        target.tvHotZuijin = Utils.castView(view, R.id.tvHotZuijin, "field 'tvHotZuijin'", TextView.class);
        viewHotZuijin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHotFree, "field 'tvHotFree' and method 'onViewClicked'");
        target.tvHotFree = Utils.castView(view, R.id.tvHotFree, "field 'tvHotFree'", TextView.class);
        viewHotFree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHotPay, "field 'tvHotPay' and method 'onViewClicked'");
        target.tvHotPay = Utils.castView(view, R.id.tvHotPay, "field 'tvHotPay'", TextView.class);
        viewHotPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'onViewClicked'");
        target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", TextView.class);
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // xrefreshviewHot and recyclerviewHot are looked up last, but nothing in the constructor
        // depends on that order.
        target.xrefreshviewHot = Utils.findRequiredViewAsType(source, R.id.xrefreshviewHot, "field 'xrefreshviewHot'", XRefreshView.class);
        target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerviewHot, "field 'recyclerviewHot'", RecyclerView.class);
    }

    /**
     * Must run at most once; a second call throws before any field is touched.
     */
    @Override
    public void unbind() {
        FmSearchNewActivity target = this.target;
        // Reading target into a local and nulling the field first makes the guard hold even if a
        // later step throws partway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field set in the constructor, so the activity no longer references
        // views of a destroyed layout.
        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.delete = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.lishijili = null;
        target.rvHistory = null;
        target.rvHotWord = null;
        target.llHotWord = null;
        target.llHistory = null;
        target.ll_page = null;
        target.viewPager = null;
        target.tabs = null;
        target.tagFlowLayout = null;
        target.llHotView = null;
        target.llSearchView = null;
        target.tvHotNum = null;
        target.tvHotSaixuan = null;
        target.hrHotView = null;
        target.tvHotMore = null;
        target.tvHotPlayMore = null;
        target.tvHotDingyue = null;
        target.tvHotZuijin = null;
        target.tvHotFree = null;
        target.tvHotPay = null;
        target.tvClean = null;
        target.xrefreshviewHot = null;
        target.recyclerviewHot = null;

        // Removing each listener breaks the view-to-listener-to-activity reference chain; the view
        // field is nulled afterwards so this object holds nothing either.
        viewTitleBackIcon.setOnClickListener(null);
        viewTitleBackIcon = null;
        viewTitleToolIcon.setOnClickListener(null);
        viewTitleToolIcon = null;
        viewHotSaixuan.setOnClickListener(null);
        viewHotSaixuan = null;
        viewHotMore.setOnClickListener(null);
        viewHotMore = null;
        viewHotPlayMore.setOnClickListener(null);
        viewHotPlayMore = null;
        viewHotDingyue.setOnClickListener(null);
        viewHotDingyue = null;
        viewHotZuijin.setOnClickListener(null);
        viewHotZuijin = null;
        viewHotFree.setOnClickListener(null);
        viewHotFree = null;
        viewHotPay.setOnClickListener(null);
        viewHotPay = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
    }
}

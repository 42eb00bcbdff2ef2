/*
 * Connects the home fragment to its inflated layout. The constructor looks up fifteen views by id
 * into the fragment's fields and attaches a click listener to ten views, and every one of those
 * listeners forwards to the fragment's single onViewClicked(View) handler. The binding keeps the
 * target and each clickable view so that unbind can later clear the fragment's fields and detach
 * the listeners. The constructor must run against a layout that contains all these ids before the
 * fragment uses the fields, and unbind may be called only once afterwards.
 */
package com.cn.rendavan.fragments.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.HomeViewPaper;

public class FmHomeNewFragment_ViewBinding implements Unbinder {
    private FmHomeNewFragment target;

    /**
     * Each clickable view is held here, apart from the fragment's field, so unbind can remove its
     * listener. Two of them, cl_circle and cl_check_ai, have no fragment field, so these are the
     * only references the binding keeps to them.
     */
    private View llSearchClickView;
    private View historyDataClickView;
    private View imagePlayClickView;
    private View fenleiClickView;
    private View ivResumClickView;
    private View tvFenleiClickView;
    private View seachDataClickView;
    private View tvCheckFmClickView;
    private View clCircleClickView;
    private View clCheckAiClickView;

    /**
     * Every lookup is required. If an id is missing from source, ButterKnife's Utils throws an
     * IllegalStateException whose message includes the quoted field or method description, and a
     * view of the wrong class fails the cast the same way. A layout change that drops or retypes
     * one of these views therefore fails at bind time rather than with a later
     * NullPointerException.
     */
    public FmHomeNewFragment_ViewBinding(final FmHomeNewFragment target, View source) {
        this.target = target;

        target.seachdata = Utils.findRequiredViewAsType(source, R.id.seachdata, "field 'seachdata'", ImageView.class);
        target.inputname = Utils.findRequiredViewAsType(source, R.id.inputname, "field 'inputname'", TextView.class);
        // Clickable views are fetched as a plain View and then cast in a second step, because the
        // same object is needed both as the typed fragment field and as the untyped view kept for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchClickView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself after
        // the previous one, so a rapid double tap reaches onViewClicked once. The anonymous class
        // captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.historydata, "field 'historydata' and method 'onViewClicked'");
        target.historydata = Utils.castView(view2, R.id.historydata, "field 'historydata'", ImageView.class);
        historyDataClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.imageplay, "field 'imageplay' and method 'onViewClicked'");
        target.imageplay = Utils.castView(view3, R.id.imageplay, "field 'imageplay'", ImageView.class);
        imagePlayClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.fenlei, "field 'fenlei' and method 'onViewClicked'");
        target.fenlei = Utils.castView(view4, R.id.fenlei, "field 'fenlei'", ImageView.class);
        fenleiClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", HomeViewPaper.class);
        View view5 = Utils.findRequiredView(source, R.id.iv_resum, "field 'iv_resum' and method 'onViewClicked'");
        target.iv_resum = Utils.castView(view5, R.id.iv_resum, "field 'iv_resum'", ImageView.class);
        ivResumClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_erro = Utils.findRequiredViewAsType(source, R.id.ll_erro, "field 'll_erro'", LinearLayout.class);
        target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tv_fenlei' and method 'onViewClicked'");
        target.tv_fenlei = Utils.castView(view6, R.id.tv_fenlei, "field 'tv_fenlei'", TextView.class);
        tvFenleiClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.seach_data, "field 'seach_data' and method 'onViewClicked'");
        target.seach_data = Utils.castView(view7, R.id.seach_data, "field 'seach_data'", ImageView.class);
        seachDataClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_check_fm, "field 'tv_check_fm' and method 'onViewClicked'");
        target.tv_check_fm = Utils.castView(view8, R.id.tv_check_fm, "field 'tv_check_fm'", TextView.class);
        tvCheckFmClickView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_check_circle = Utils.findRequiredViewAsType(source, R.id.tv_check_circle, "field 'tv_check_circle'", TextView.class);
        // cl_circle and cl_check_ai are bound for clicks only: their description strings name just
        // the method, and no fragment field receives them.
        View view9 = Utils.findRequiredView(source, R.id.cl_circle, "method 'onViewClicked'");
        clCircleClickView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.cl_check_ai, "method 'onViewClicked'");
        clCheckAiClickView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a second unbind finds null and throws instead
        // of dereferencing click views that are already null.
        FmHomeNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any use of these fields inside the fragment sees null.
        target.seachdata = null;
        target.inputname = null;
        target.llSearch = null;
        target.historydata = null;
        target.imageplay = null;
        target.xTablayout = null;
        target.fenlei = null;
        target.viewpage = null;
        target.iv_resum = null;
        target.ll_erro = null;
        target.rl_view = null;
        target.tv_fenlei = null;
        target.seach_data = null;
        target.tv_check_fm = null;
        target.tv_check_circle = null;

        // Removing each listener breaks the path from the view back to the fragment through the
        // captured target. Every click view must still be non-null here, which holds because the
        // constructor assigns all ten and the target check stops a second pass.
        llSearchClickView.setOnClickListener(null);
        llSearchClickView = null;
        historyDataClickView.setOnClickListener(null);
        historyDataClickView = null;
        imagePlayClickView.setOnClickListener(null);
        imagePlayClickView = null;
        fenleiClickView.setOnClickListener(null);
        fenleiClickView = null;
        ivResumClickView.setOnClickListener(null);
        ivResumClickView = null;
        tvFenleiClickView.setOnClickListener(null);
        tvFenleiClickView = null;
        seachDataClickView.setOnClickListener(null);
        seachDataClickView = null;
        tvCheckFmClickView.setOnClickListener(null);
        tvCheckFmClickView = null;
        clCircleClickView.setOnClickListener(null);
        clCircleClickView = null;
        clCheckAiClickView.setOnClickListener(null);
        clCheckAiClickView = null;
    }
}

/*
 * Binds FinishCementActivity's annotated fields to views in its layout. It also routes clicks on
 * tv_rest and tv_exchange to onViewClicked through debouncing listeners, and unbind reverses all
 * of it.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FinishCementActivity_ViewBinding implements Unbinder {
    private FinishCementActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View tvRestView;
    private View tvExchangeView;

    public FinishCementActivity_ViewBinding(FinishCementActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FinishCementActivity_ViewBinding(final FinishCementActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView and its typed variant throw when the id is absent; the quoted
        // text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onViewClicked'");
        target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
        tvRestView = view;
        // DebouncingOnClickListener passes only the first of rapid clicks on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        tvExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FinishCementActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvRest = null;
        target.tvExchange = null;
        target.rlView = null;

        tvRestView.setOnClickListener(null);
        tvRestView = null;
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
    }
}

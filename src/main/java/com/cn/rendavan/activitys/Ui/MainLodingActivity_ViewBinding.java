/*
 * Attaches MainLodingActivity's fields to views of its layout and sends clicks on three of them
 * (the video view, the daojishi text and cl_view) to the activity's onViewClicked method. The
 * constructor does the lookups and the listener wiring in one pass. unbind reverses both, clearing
 * the seven fields and then the three listeners, and it can run only once.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.CustomVideoView;

public class MainLodingActivity_ViewBinding implements Unbinder {
    private MainLodingActivity target;

    /**
     * Own references to the three click targets, kept so unbind can remove their listeners after
     * the activity fields have been set to null.
     */
    private View viewVideoView;

    private View viewDaojishi;

    private View viewClView;

    /**
     * Uses the decor view as the search root, so it must run after setContentView.
     */
    public MainLodingActivity_ViewBinding(MainLodingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainLodingActivity_ViewBinding(final MainLodingActivity target, View source) {
        this.target = target;

        View view;
        // The custom video view is both a bound field and a click target, so it is found as a
        // View, cast for the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onViewClicked'");
        target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", CustomVideoView.class);
        viewVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.guanggao = Utils.findRequiredViewAsType(source, R.id.guanggao, "field 'guanggao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.daojishi, "field 'daojishi' and method 'onViewClicked'");
        target.daojishi = Utils.castView(view, R.id.daojishi, "field 'daojishi'", TextView.class);
        viewDaojishi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        target.ll_views = Utils.findRequiredViewAsType(source, R.id.ll_views, "field 'll_views'", LinearLayout.class);
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_view, "field 'cl_view' and method 'onViewClicked'");
        target.cl_view = Utils.castView(view, R.id.cl_view, "field 'cl_view'", ConstraintLayout.class);
        viewClView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainLodingActivity target = this.target;
        // A cleared target marks a finished unbind; a second call throws here instead of failing
        // later on the listener fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.guanggao = null;
        target.daojishi = null;
        target.ll_view = null;
        target.ll_views = null;
        target.tv_view = null;
        target.cl_view = null;

        viewVideoView.setOnClickListener(null);
        viewVideoView = null;
        viewDaojishi.setOnClickListener(null);
        viewDaojishi = null;
        viewClView.setOnClickListener(null);
        viewClView = null;
    }
}

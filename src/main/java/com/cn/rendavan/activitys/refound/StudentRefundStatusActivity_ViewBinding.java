/*
 * Binds StudentRefundStatusActivity's title bar views and RecyclerView to its fields, following
 * ButterKnife's Unbinder contract. The constructor finds each view by id under a source view. Only
 * the back icon gets a click listener, which calls the activity's no-argument onViewClicked, and
 * that view is kept so unbind can detach the listener. unbind nulls the activity's view fields and
 * removes the listener; calling it a second time throws.
 */
package com.cn.rendavan.activitys.refound;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class StudentRefundStatusActivity_ViewBinding implements Unbinder {
    private StudentRefundStatusActivity target;
    private View view2131365515;

    @UiThread
    public StudentRefundStatusActivity_ViewBinding(StudentRefundStatusActivity target) {
        // Searches the activity's whole window, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentRefundStatusActivity_ViewBinding(final StudentRefundStatusActivity target, View source) {
        this.target = target;

        View view;
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131365515 = view;
        // The debounced listener ignores clicks that arrive in quick succession. The clicked view
        // is not forwarded because the handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentRefundStatusActivity target = this.target;
        // The first call nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleBackIcon = null;
        target.recyclerview = null;

        view2131365515.setOnClickListener(null);
        view2131365515 = null;
    }
}

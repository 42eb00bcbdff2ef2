/*
 * Connects ChooseVolunteerActivity's annotated fields and its click method to the views under a
 * root view. The one-argument constructor uses the activity's window decor view as that root, so
 * it must run after setContentView. The two-argument constructor fills every field and attaches
 * debounced listeners to the back icon and tv_detail. It keeps both of those views so unbind can
 * detach their listeners. unbind clears all references and throws if it is called again.
 */
package com.cn.rendavan.home.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ChooseVolunteerActivity_ViewBinding implements Unbinder{
    /**
     * unbind sets this to null, and that null marks the binding as already cleared.
     */
    private ChooseVolunteerActivity target;
    /**
     * Kept so that unbind can remove the listener from this view after the activity's fields are
     * nulled.
     */
    private View view2131365515;
    private View view2131366127;

    public ChooseVolunteerActivity_ViewBinding(ChooseVolunteerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call it. findRequiredView throws if an id is
     * absent, so a layout that lacks any of these views fails here rather than later with a null
     * field.
     */
    public ChooseVolunteerActivity_ViewBinding(final ChooseVolunteerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        // castView checks the view found above against ImageView, so one lookup serves both the
        // field and the listener.
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131365515 = view;
        // DebouncingOnClickListener passes a click to doClick and ignores clicks that follow in
        // quick succession, so a double tap does not finish or navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        view2131366127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseVolunteerActivity target = this.target;
        // A second call throws instead of silently doing nothing, so double unbinding shows up as
        // an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips for any later call.
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.viewLine = null;
        target.recyclerView = null;
        target.tvDetail = null;

        // Removing the listeners means these views no longer hold the anonymous classes that
        // reference the activity.
        view2131365515.setOnClickListener(null);
        view2131365515 = null;
        view2131366127.setOnClickListener(null);
        view2131366127 = null;
    }
}

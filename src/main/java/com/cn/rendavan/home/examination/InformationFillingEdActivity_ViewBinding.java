/*
 * Wires InformationFillingEdActivity to its layout. From a root view it fills twelve fields and
 * attaches debounced click listeners to the back icon and tv_consult, and both listeners call
 * onViewClicked. Those two views are also kept in their own fields, because unbind needs them to
 * remove the listeners after the activity fields are nulled. The one-argument constructor uses the
 * window decor view as the root, so setContentView must already have run. unbind may be called
 * only once.
 */
package com.cn.rendavan.home.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class InformationFillingEdActivity_ViewBinding implements Unbinder{
    private InformationFillingEdActivity target;
    /**
     * A separate reference to the back icon. unbind nulls target.titleBackIcon before removing the
     * listener, so the listener is cleared through this field.
     */
    private View view2131365515;
    private View view2131366080;

    public InformationFillingEdActivity_ViewBinding(InformationFillingEdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the listener classes below can capture it and call onViewClicked.
     */
    public InformationFillingEdActivity_ViewBinding(final InformationFillingEdActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so an error for a missing view reports
        // every use of that id.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        // castView checks the view found above against ImageView and throws if it has another
        // type, so the id is looked up only once for both the field and the listener.
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131365515 = view;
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
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_Apply, "field 'tvApply'", TextView.class);
        // Same pattern as the back icon: one lookup serves the tvConsult field and the listener,
        // and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
        target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
        view2131366080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llBottom is bound last, so it stays unset if any earlier lookup threw.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InformationFillingEdActivity target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.viewLine = null;
        target.tvSchool = null;
        target.tvDirection = null;
        target.tvMajor = null;
        target.recyclerView = null;
        target.tvApply = null;
        target.tvConsult = null;
        target.llBottom = null;

        // Removing the listeners drops the anonymous classes that hold the activity, and then the
        // saved views are released.
        view2131365515.setOnClickListener(null);
        view2131365515 = null;
        view2131366080.setOnClickListener(null);
        view2131366080 = null;
    }
}

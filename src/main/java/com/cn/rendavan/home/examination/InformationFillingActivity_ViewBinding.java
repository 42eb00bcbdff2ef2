/*
 * Fills InformationFillingActivity's nine view fields from a root view and clears them again on
 * unbind. The one-argument constructor takes the activity's window decor view as the root, so it
 * has to run after the layout is set. Each lookup throws if its id is missing or the view has the
 * wrong type. No click listeners are attached, so unbind only nulls the fields.
 */
package com.cn.rendavan.home.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class InformationFillingActivity_ViewBinding implements Unbinder{
    /**
     * This becomes null after unbind, and that null is what makes a second unbind throw.
     */
    private InformationFillingActivity target;

    public InformationFillingActivity_ViewBinding(InformationFillingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order, so the first missing or mistyped view stops the constructor with
     * an exception and leaves the later fields unset.
     */
    public InformationFillingActivity_ViewBinding(InformationFillingActivity target, View source) {
        this.target = target;

        target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        // viewLine is held as a plain View, so it is looked up without a type check.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_Apply, "field 'tvApply'", TextView.class);
        target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InformationFillingActivity target = this.target;
        // Guards against a second call on an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to these views, even if this binding
        // object outlives the layout.
        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.viewLine = null;
        target.recyclerView = null;
        target.tvApply = null;
        target.tvConsult = null;
        target.llBottom = null;
    }
}

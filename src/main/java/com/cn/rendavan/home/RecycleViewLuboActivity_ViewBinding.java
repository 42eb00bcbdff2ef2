/*
 * Connects RecycleViewLuboActivity to its layout: it finds the title text, back icon, RecyclerView
 * and XRefreshView under a source view, stores them in the activity's fields, and routes back-icon
 * clicks through a DebouncingOnClickListener to onViewClicked. The single-argument constructor
 * searches the window's decor view. unbind nulls the fields and detaches the listener; calling it
 * twice throws.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class RecycleViewLuboActivity_ViewBinding implements Unbinder {
    private RecycleViewLuboActivity target;

    /**
     * Holds the back icon view that received the click listener, because unbind needs it after the
     * activity's fields are nulled.
     */
    private View view2131365515;

    public RecycleViewLuboActivity_ViewBinding(RecycleViewLuboActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecycleViewLuboActivity_ViewBinding(final RecycleViewLuboActivity target, View source) {
        this.target = target;

        View view;
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        // The view is looked up once and used both for the typed field and for the click listener;
        // a missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131365515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local first lets the null check reject a second unbind while
        // the views are still cleared through the local.
        RecycleViewLuboActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTitleText = null;
        target.titleBackIcon = null;
        target.recyclerView = null;
        target.xRefreshView = null;

        view2131365515.setOnClickListener(null);
        view2131365515 = null;
    }
}

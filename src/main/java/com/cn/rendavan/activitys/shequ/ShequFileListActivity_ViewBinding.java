/*
 * Binds ShequFileListActivity's five view fields from its layout and routes clicks on the back
 * icon and the tool button to onViewClicked through debounced listeners. The two clicked views are
 * kept privately so that unbind can detach their listeners after nulling the activity's fields.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.google.android.material.tabs.TabLayout;

public class ShequFileListActivity_ViewBinding implements Unbinder {
    private ShequFileListActivity target;

    private View titleBackIconClickedView;

    private View titleToolButtonClickedView;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView;
     * ShequFileListActivity calls ButterKnife.bind right after it.
     */
    public ShequFileListActivity_ViewBinding(ShequFileListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShequFileListActivity_ViewBinding(final ShequFileListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
        target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        titleToolButtonClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field names tabs and viewPager differ from their ids tabs_collect and
        // view_pager_collect, so the binding maps each one explicitly.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_collect, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_collect, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShequFileListActivity target = this.target;
        // Only one unbind is allowed; a null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.tabs = null;
        target.viewPager = null;

        // Detaching stops the anonymous listeners, which capture the activity, from keeping it
        // reachable through the views.
        titleBackIconClickedView.setOnClickListener(null);
        titleBackIconClickedView = null;
        titleToolButtonClickedView.setOnClickListener(null);
        titleToolButtonClickedView = null;
    }
}

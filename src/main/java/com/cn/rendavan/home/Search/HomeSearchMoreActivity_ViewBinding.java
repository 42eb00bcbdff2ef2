/*
 * Binds the activity's annotated view fields by id from a root view and routes clicks on the back
 * icon and the filter toggle to onViewClicked. unbind reverses this by clearing every field and
 * detaching both click listeners.
 */
package com.cn.rendavan.home.Search;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class HomeSearchMoreActivity_ViewBinding implements Unbinder {
    private HomeSearchMoreActivity target;

    /**
     * Holds the two clickable views so unbind can detach their listeners.
     */
    private View view2131365515;
    private View view2131366450;

    public HomeSearchMoreActivity_ViewBinding(HomeSearchMoreActivity target)
    {
        // Uses the window's decor view as the root from which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchMoreActivity_ViewBinding(final HomeSearchMoreActivity target, View source)
    {
        this.target = target;

        View view;
        // The required-view lookups throw an exception naming the field when the id is absent or
        // the view has the wrong type.
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131365515 = view;
        // DebouncingOnClickListener drops further clicks until it resets, so a rapid double tap
        // toggles or finishes only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_saixuan, "field 'tvSaixuan' and method 'onViewClicked'");
        target.tvSaixuan = Utils.castView(view, R.id.tv_saixuan, "field 'tvSaixuan'", TextView.class);
        view2131366450 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.recyclerviewTag = Utils.findRequiredViewAsType(source, R.id.recyclerviewTag, "field 'recyclerviewTag'", RecyclerView.class);
        target.hrView = Utils.findRequiredViewAsType(source, R.id.hr_view, "field 'hrView'", HorizontalScrollView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    }

    @Override
    public void unbind()
    {
        HomeSearchMoreActivity target = this.target;
        // target is set to null here, so calling unbind a second time throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleBackIcon = null;
        target.tvNum = null;
        target.tvSaixuan = null;
        target.recyclerviewTag = null;
        target.hrView = null;
        target.recyclerview = null;
        target.xRefreshView = null;
        target.nodata = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view2131365515.setOnClickListener(null);
        view2131365515 = null;
        view2131366450.setOnClickListener(null);
        view2131366450 = null;
    }
}

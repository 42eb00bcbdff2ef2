/*
 * Connects FmHtmlActivity's bound fields and click handler to views in a layout, and undoes that
 * on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument one finds each required view by id, casts it to the field's type and stores it on
 * the target. It also attaches debouncing click listeners that forward to onViewClicked. Views
 * that carry listeners are kept in fields here so unbind can detach them later.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;

public class FmHtmlActivity_ViewBinding implements Unbinder {
    private FmHtmlActivity target;

    private View titleBackIconView;
    private View tvTaskView;

    public FmHtmlActivity_ViewBinding(FmHtmlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FmHtmlActivity_ViewBinding(final FmHtmlActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is both a field and a click target, so it is found once, cast for the
        // field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.vestrewWebView = Utils.findRequiredViewAsType(source, R.id.vestrewWebView, "field 'vestrewWebView'", VestrewWebView.class);
        target.tTip = Utils.findRequiredViewAsType(source, R.id.tTip, "field 'tTip'", TextView.class);
        // tvTask has no field in the activity, only a click handler, so this class alone holds a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.tvTask, "method 'onViewClicked'");
        tvTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FmHtmlActivity target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.vestrewWebView = null;
        target.tTip = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listener classes capture through the final target parameter.
        titleBackIconView.setOnClickListener(null);
        titleBackIconView = null;
        tvTaskView.setOnClickListener(null);
        tvTaskView = null;
    }
}

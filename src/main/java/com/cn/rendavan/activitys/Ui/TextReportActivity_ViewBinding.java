/*
 * Wires a TextReportActivity's views from a root view. Each required view is looked up by id and
 * cast into the activity's fields, and three of them get debounced click listeners that all
 * forward to the activity's onViewClicked. unbind reverses this by nulling the activity's fields
 * and detaching those listeners. It may run only once per binding, because a second call finds
 * target already cleared and throws.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class TextReportActivity_ViewBinding implements Unbinder {
    private TextReportActivity target;

    private View titleBackIconView;
    private View tvDetialView;
    private View tvTextView;

    /**
     * With only the activity given, the search root is the window's decor view, which holds the
     * activity's whole layout.
     */
    public TextReportActivity_ViewBinding(TextReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TextReportActivity_ViewBinding(final TextReportActivity target, View source) {
        this.target = target;

        // view is reused for each clickable view so that its reference can be kept in a field and
        // its listener removed in unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconView = view;
        // Rapid repeat taps are debounced rather than each reaching onViewClicked, and the handler
        // must tell the three sources apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDetial, "field 'tvDetial' and method 'onViewClicked'");
        target.tvDetial = Utils.castView(view, R.id.tvDetial, "field 'tvDetial'", TextView.class);
        tvDetialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvText, "field 'tvText' and method 'onViewClicked'");
        target.tvText = Utils.castView(view, R.id.tvText, "field 'tvText'", TextView.class);
        tvTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be cleared while still writing to the activity, and
        // the null check makes a second unbind fail loudly rather than do nothing.
        TextReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.tvDetial = null;
        target.tvText = null;
        target.titleToolIcon = null;
        target.recyclerview = null;

        // Listeners are removed through the kept view references, so the views stop holding the
        // anonymous listeners that capture the activity.
        titleBackIconView.setOnClickListener(null);
        titleBackIconView = null;
        tvDetialView.setOnClickListener(null);
        tvDetialView = null;
        tvTextView.setOnClickListener(null);
        tvTextView = null;
    }
}

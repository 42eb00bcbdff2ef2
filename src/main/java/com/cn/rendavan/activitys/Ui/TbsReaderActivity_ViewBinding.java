/*
 * Wires TbsReaderActivity's three bound fields to views found under a source view, and sends
 * clicks on the back icon to onViewClicked. The constructor finds and assigns the views and keeps
 * the clickable one so that unbind can detach its listener. unbind then nulls every reference, and
 * a second call throws.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.MarqueTextView;

public class TbsReaderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TbsReaderActivity target;

    /**
     * Holds the back-icon view so unbind can clear its click listener.
     */
    private View view7f0a0e8b;

    public TbsReaderActivity_ViewBinding(TbsReaderActivity target) {
        // With no source given, the activity's window decor view is used as the root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public TbsReaderActivity_ViewBinding(final TbsReaderActivity target, View source) {
        this.target = target;

        View view;
        // The "Required" lookups throw when the id is missing, with the quoted description naming
        // the field in the error.
        target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'tbsView'", RelativeLayout.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", MarqueTextView.class);
        // The view is looked up once and serves both the titleBackIcon field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view7f0a0e8b = view;
        // The debouncing listener passes a click on to doClick and suppresses rapid repeat clicks
        // before it forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TbsReaderActivity target = this.target;
        // Calling unbind twice fails here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbsView = null;
        target.titleTitleText = null;
        target.titleBackIcon = null;

        // The listener is detached so the kept view no longer calls into the activity.
        view7f0a0e8b.setOnClickListener(null);
        view7f0a0e8b = null;
    }
}

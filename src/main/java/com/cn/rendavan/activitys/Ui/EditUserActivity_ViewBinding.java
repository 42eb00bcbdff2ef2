/*
 * Binds the five views of EditUserActivity and sends clicks on the back icon and the tool button
 * to onViewClicked. The constructor looks up and casts each required view inside the source view;
 * only the two clickable views are kept here, so unbind() can detach their listeners. unbind() can
 * run only once and clears the activity's view fields.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class EditUserActivity_ViewBinding implements Unbinder {
    private EditUserActivity target;

    private View titleBackIconView;
    private View titleToolButtonView;

    public EditUserActivity_ViewBinding(EditUserActivity target) {
        // Uses the decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconView = view;
        // Debouncing drops rapid repeat taps, so a double tap on save does not send the request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
        target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        titleToolButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input and counter have no click handlers, so they are bound directly and not kept
        // for unbind().
        target.inputdata = Utils.findRequiredViewAsType(source, R.id.inputdata, "field 'inputdata'", EditText.class);
        target.zileng = Utils.findRequiredViewAsType(source, R.id.zileng, "field 'zileng'", TextView.class);
    }

    @Override
    public void unbind() {
        EditUserActivity target = this.target;
        // The null target marks an earlier unbind, so a second call throws instead of clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.inputdata = null;
        target.zileng = null;

        titleBackIconView.setOnClickListener(null);
        titleBackIconView = null;
        titleToolButtonView.setOnClickListener(null);
        titleToolButtonView = null;
    }
}

/*
 * Assigns the seven view fields of OffLinePracticeActivity from its layout and clears them again
 * on unbind. No listeners are attached here, because the activity sets its own click handlers
 * after binding. As a result, unbind has only fields to reset and this class keeps no view
 * references of its own.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class OffLinePracticeActivity_ViewBinding implements Unbinder {
    private OffLinePracticeActivity target;

    /**
     * Searches the window's decor view, which holds the views only once the activity has set its
     * content view.
     */
    public OffLinePracticeActivity_ViewBinding(OffLinePracticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OffLinePracticeActivity_ViewBinding(OffLinePracticeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so a layout
        // change shows up at bind time rather than as a null field later.
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        target.tvFmSubtitleTask = Utils.findRequiredViewAsType(source, R.id.tvFmSubtitleTask, "field 'tvFmSubtitleTask'", TextView.class);
        target.tvFmTranslateTask = Utils.findRequiredViewAsType(source, R.id.tvFmTranslateTask, "field 'tvFmTranslateTask'", TextView.class);
        target.tvFmPostTask = Utils.findRequiredViewAsType(source, R.id.tvFmPostTask, "field 'tvFmPostTask'", TextView.class);
    }

    @Override
    public void unbind() {
        OffLinePracticeActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleBackIcon = null;
        target.tvFmSubtitleTask = null;
        target.tvFmTranslateTask = null;
        target.tvFmPostTask = null;
    }
}

/*
 * Binds the views of EditTeachActivity and sends clicks on its six clickable views to
 * onViewClicked. The constructor looks up each required view in the source hierarchy, casts it to
 * the field's type and stores it in the activity. Views that have a click handler are also kept in
 * fields here, so unbind() can detach their listeners. unbind() works only once: it clears the
 * target, the activity's view fields and the stored listeners.
 */
package com.cn.rendavan.activitys.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class EditTeachActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind() and used there to detect a second call.
     */
    private EditTeachActivity target;

    /**
     * Kept only so unbind() can remove the click listener from each of these six views.
     */
    private View titleBackIconView;
    private View titleToolButtonView;
    private View llSchoolView;
    private View llEducationView;
    private View llMajorView;
    private View llTimeView;

    public EditTeachActivity_ViewBinding(EditTeachActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout; this needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public EditTeachActivity_ViewBinding(final EditTeachActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive too close together, which
        // keeps a fast double tap from, for example, sending the save request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title text has no click handler, so it is looked up and cast in one step and no
        // listener reference is kept.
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
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSchool, "field 'llSchool' and method 'onViewClicked'");
        target.llSchool = Utils.castView(view, R.id.llSchool, "field 'llSchool'", LinearLayout.class);
        llSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llEducation, "field 'llEducation' and method 'onViewClicked'");
        target.llEducation = Utils.castView(view, R.id.llEducation, "field 'llEducation'", LinearLayout.class);
        llEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tvMajor, "field 'tvMajor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llMajor, "field 'llMajor' and method 'onViewClicked'");
        target.llMajor = Utils.castView(view, R.id.llMajor, "field 'llMajor'", LinearLayout.class);
        llMajorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditTeachActivity target = this.target;
        // A second call throws instead of failing with a null pointer on the cleared fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.tvSchool = null;
        target.llSchool = null;
        target.tvEducation = null;
        target.llEducation = null;
        target.tvMajor = null;
        target.llMajor = null;
        target.tvTime = null;
        target.llTime = null;

        // Detaching the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        titleBackIconView.setOnClickListener(null);
        titleBackIconView = null;
        titleToolButtonView.setOnClickListener(null);
        titleToolButtonView = null;
        llSchoolView.setOnClickListener(null);
        llSchoolView = null;
        llEducationView.setOnClickListener(null);
        llEducationView = null;
        llMajorView.setOnClickListener(null);
        llMajorView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}

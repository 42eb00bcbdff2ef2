/*
 * Binds SceneDialogueActivity's six view fields to the views under a root and gives the back icon
 * a click listener that calls the activity's no-argument onViewClicked. unbind nulls those fields,
 * removes that listener and throws if it is called a second time.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class SceneDialogueActivity_ViewBinding implements Unbinder {
    private SceneDialogueActivity target;
    private View view7f0a0e8b;

    /**
     * Searches from the window's decor view, so it has to run after setContentView.
     */
    public SceneDialogueActivity_ViewBinding(SceneDialogueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SceneDialogueActivity_ViewBinding(final SceneDialogueActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        this.view7f0a0e8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view is passed, which matches the activity's handler that takes no parameter.
                target.onViewClicked();
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.tvCheckGrade = Utils.findRequiredViewAsType(source, R.id.tv_check_grade, "field 'tvCheckGrade'", TextView.class);
        // Both layouts must declare these ids with these types, or the cast throws
        // IllegalStateException.
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SceneDialogueActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.tvCheckGrade = null;
        target.xTablayout = null;
        target.viewpage = null;
        // Removes the only listener, so the back icon no longer holds the captured activity.
        this.view7f0a0e8b.setOnClickListener(null);
        this.view7f0a0e8b = null;
    }
}

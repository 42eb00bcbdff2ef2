/*
 * Binds WordAddBookActivity's annotated fields to views in its layout. Clicks on the back icon and
 * the title text are routed to onViewClicked through debouncing listeners, and unbind clears every
 * field and detaches both listeners.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;

public class WordAddBookActivity_ViewBinding implements Unbinder {
    private WordAddBookActivity target;

    /**
     * These two clickable views are stored so unbind can remove their listeners once the
     * activity's fields are nulled.
     */
    private View titleBackIconView;
    private View titleTitleTextView;

    public WordAddBookActivity_ViewBinding(WordAddBookActivity target) {
        // With no root given, the binding looks up views under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WordAddBookActivity_ViewBinding(final WordAddBookActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the quoted string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        titleBackIconView = view;
        // DebouncingOnClickListener forwards only the first of rapid clicks to the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_titleText, "field 'titleTitleText' and method 'onViewClicked'");
        target.titleTitleText = Utils.castView(view, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        titleTitleTextView = view;
        // Title clicks also reach onViewClicked, which acts only on the back icon id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener; they are only looked up and cast to the field's type.
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WordAddBookActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.viewLine = null;
        target.xTablayout = null;
        target.viewpage = null;

        // Listeners are removed from the stored views so they no longer call into the unbound
        // activity.
        titleBackIconView.setOnClickListener(null);
        titleBackIconView = null;
        titleTitleTextView.setOnClickListener(null);
        titleTitleTextView = null;
    }
}

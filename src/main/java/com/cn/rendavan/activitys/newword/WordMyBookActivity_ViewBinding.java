/*
 * Looks up the views of WordMyBookActivity by id under a root view, stores them in the activity's
 * fields, and sends clicks on the back icon and on the add-word text to the activity's
 * onViewClicked. The constructor needs the layout to be set first, because every lookup requires
 * its view to exist. unbind reverses this once, clearing the fields and removing the two click
 * listeners it kept.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class WordMyBookActivity_ViewBinding implements Unbinder {
    private WordMyBookActivity target;

    private View view7f0a0e8b;
    private View view7f0a1048;

    /**
     * Searches from the window's decor view, so any view in the activity's content layout can be
     * found.
     */
    public WordMyBookActivity_ViewBinding(WordMyBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WordMyBookActivity_ViewBinding(final WordMyBookActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        // The clickable view is kept here so unbind can remove its listener later; the field alone
        // would not be enough once it is nulled.
        view7f0a0e8b = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so onViewClicked does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_word, "field 'tvAddWord' and method 'onViewClicked'");
        target.tvAddWord = Utils.castView(view, R.id.tv_add_word, "field 'tvAddWord'", TextView.class);
        view7f0a1048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WordMyBookActivity target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.recyclerview = null;
        target.xRefreshView = null;
        target.tvAddWord = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes after unbind.
        view7f0a0e8b.setOnClickListener(null);
        view7f0a0e8b = null;
        view7f0a1048.setOnClickListener(null);
        view7f0a1048 = null;
    }
}

/*
 * Looks up the views of WordPlanActivity by id under a root view and fills the activity's fields.
 * Clicks from four views (back icon, book row, daily row and audio row) all go to the single
 * onViewClicked, which picks the action by view id. The audio row gets a listener but no field.
 * unbind clears the fields and detaches all four listeners, and it may run only once.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class WordPlanActivity_ViewBinding implements Unbinder {
    private WordPlanActivity target;

    private View view7f0a0e8b;
    private View view7f0a0cc7;
    private View view7f0a0d0d;
    private View view7f0a0d13;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public WordPlanActivity_ViewBinding(WordPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WordPlanActivity_ViewBinding(final WordPlanActivity target, View source) {
        this.target = target;

        View view;
        // Each of the four clickable views is looked up once and used both for its field (where
        // there is one) and for its listener.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view7f0a0e8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.tv_word_num = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tv_word_num'", TextView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.tv_word_voide = Utils.findRequiredViewAsType(source, R.id.tv_word_voide, "field 'tv_word_voide'", TextView.class);
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.ivZmMoer = Utils.findRequiredViewAsType(source, R.id.ivZmMoer, "field 'ivZmMoer'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlZk, "field 'rlZk' and method 'onViewClicked'");
        target.rlZk = Utils.castView(view, R.id.rlZk, "field 'rlZk'", RelativeLayout.class);
        view7f0a0cc7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivMore and ivZmMoer get only their fields; they have no click listener.
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_today_new, "field 'rlTodayNew' and method 'onViewClicked'");
        target.rlTodayNew = Utils.castView(view, R.id.rl_today_new, "field 'rlTodayNew'", RelativeLayout.class);
        view7f0a0d0d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the listener is needed for this view, so it is kept in view7f0a0d13 and not stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.rl_word_voide, "method 'onViewClicked'");
        view7f0a0d13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WordPlanActivity target = this.target;
        // Throws if bindings were already cleared, which prevents a second unbind from touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.tv_word_num = null;
        target.tv_book_name = null;
        target.titleToolButton = null;
        target.tv_word_voide = null;
        target.titleToolIcon = null;
        target.ivZmMoer = null;
        target.rlZk = null;
        target.ivMore = null;
        target.rlTodayNew = null;

        // Each stored clickable view has its listener removed, so none of them keeps a reference
        // to the released activity.
        view7f0a0e8b.setOnClickListener(null);
        view7f0a0e8b = null;
        view7f0a0cc7.setOnClickListener(null);
        view7f0a0cc7 = null;
        view7f0a0d0d.setOnClickListener(null);
        view7f0a0d0d = null;
        view7f0a0d13.setOnClickListener(null);
        view7f0a0d13 = null;
    }
}

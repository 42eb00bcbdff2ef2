/*
 * Binds VideoCommentActivity's views to its fields and routes clicks to it. The constructor looks
 * up each view by id in the given root, casts it and assigns the six fields. Clicks on four views
 * (clear, send and the two container views) all go to the one onViewClicked method, which tells
 * them apart by id. Those four clickable views are also kept here so unbind can detach their
 * listeners. unbind may run at most once after construction; it clears the activity's fields and
 * listeners so the binding no longer holds the views.
 */
package com.cn.rendavan.activitys.video;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class VideoCommentActivity_ViewBinding implements Unbinder {
    private VideoCommentActivity target;

    private View view2131362911;
    private View view2131362031;
    private View view2131363443;
    private View view2131362103;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required-view lookups fail.
     */
    public VideoCommentActivity_ViewBinding(VideoCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws, and the quoted
     * description is the text used in that error.
     */
    public VideoCommentActivity_ViewBinding(final VideoCommentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view2131362911 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable post, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
        target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        view2131362031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputdata = Utils.findRequiredViewAsType(source, R.id.inputdata, "field 'inputdata'", EditText.class);
        target.zileng = Utils.findRequiredViewAsType(source, R.id.zileng, "field 'zileng'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        // rl_view and cl_view are bound only for clicks; no activity field holds them, so this
        // class keeps the only references needed to detach them in unbind.
        view = Utils.findRequiredView(source, R.id.rl_view, "method 'onViewClicked'");
        view2131363443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_view, "method 'onViewClicked'");
        view2131362103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read and then nulled first, so a second call hits the check and throws instead
        // of touching the views again.
        VideoCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClear = null;
        target.tvSendComment = null;
        target.inputdata = null;
        target.zileng = null;
        target.llContent = null;
        target.mRecyclerView = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from the views.
        view2131362911.setOnClickListener(null);
        view2131362911 = null;
        view2131362031.setOnClickListener(null);
        view2131362031 = null;
        view2131363443.setOnClickListener(null);
        view2131363443 = null;
        view2131362103.setOnClickListener(null);
        view2131362103 = null;
    }
}

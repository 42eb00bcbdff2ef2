/*
 * Connects VideoLookListActivity's five title-bar and list views to its fields and sends clicks on
 * the back icon and tool button to onViewClicked. The constructor looks up each required view by
 * id in the given root and fails if one is missing or of another type. The two clickable views are
 * kept so unbind can remove their listeners. unbind may run once: it clears the activity's fields
 * and listeners, and a second call throws.
 */
package com.cn.rendavan.activitys.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class VideoLookListActivity_ViewBinding implements Unbinder {
    private VideoLookListActivity target;

    private View view2131363522;
    private View view2131363515;

    /**
     * Uses the decor view as the root, so it must run after setContentView, which is why the
     * activity calls ButterKnife.bind right after setting its layout.
     */
    public VideoLookListActivity_ViewBinding(VideoLookListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoLookListActivity_ViewBinding(final VideoLookListActivity target, View source) {
        this.target = target;

        View view;
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
        target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        view2131363522 = view;
        // Debounced listener: a second click before the main thread re-enables clicks is ignored,
        // so a double tap on the tool button opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131363515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoLookListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleBackIcon = null;
        target.recyclerview = null;

        // Listeners are detached first because they capture the activity and would keep it
        // reachable through the views.
        view2131363522.setOnClickListener(null);
        view2131363522 = null;
        view2131363515.setOnClickListener(null);
        view2131363515 = null;
    }
}

/*
 * Connects NationalSchoolsListActivity to its layout. It fills six view fields from a root view
 * and attaches debounced listeners for three ids, all of which call onViewClicked. Each view with
 * a listener is kept in its own field, because tv_detail has no activity field and unbind must
 * still remove its listener. The one-argument constructor looks up views from the window decor
 * view, so the layout must already be set. unbind clears everything and throws on a second call.
 */
package com.cn.rendavan.home.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class NationalSchoolsListActivity_ViewBinding implements Unbinder{
    private NationalSchoolsListActivity target;
    /**
     * One saved view for each id with a listener; unbind removes the listeners through these
     * fields.
     */
    private View view2131365515;
    private View view2131365522;
    private View view2131366127;

    public NationalSchoolsListActivity_ViewBinding(NationalSchoolsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the three anonymous listeners can reach it.
     */
    public NationalSchoolsListActivity_ViewBinding(final NationalSchoolsListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view2131365515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        // The tool button gets both its field and a listener from a single lookup, and castView
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
        target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        view2131365522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // tv_detail is looked up only for its listener, so the message names only the method. A
        // missing id throws here.
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
        view2131366127 = view;
        // Debouncing drops a rapid second tap, so a double tap does not open the next screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NationalSchoolsListActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        // Six fields are nulled here. tv_detail has no field and is released through the saved
        // view below.
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.viewLine = null;
        target.recyclerView = null;

        view2131365515.setOnClickListener(null);
        view2131365515 = null;
        view2131365522.setOnClickListener(null);
        view2131365522 = null;
        // Without this, tv_detail would keep a listener that holds the activity after unbind.
        view2131366127.setOnClickListener(null);
        view2131366127 = null;
    }
}

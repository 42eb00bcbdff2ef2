/*
 * Binds six views of WordHomeFragment's layout to its fields by id, then clears them on unbind.
 */
package com.cn.rendavan.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class WordHomeFragment_ViewBinding implements Unbinder {
    private WordHomeFragment target;

    /**
     * Each lookup finds the view by id in source and casts it. It throws if a view is missing or
     * of another type, naming the field in the message.
     */
    public WordHomeFragment_ViewBinding(WordHomeFragment target, View source) {
        this.target = target;

        target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        target.myshoucang = Utils.findRequiredViewAsType(source, R.id.myshoucang, "field 'myshoucang'", LinearLayout.class);
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    }

    @Override
    public void unbind() {
        WordHomeFragment target = this.target;
        // A second unbind finds target already null and throws. The first unbind nulls every bound
        // field so the fragment stops referencing its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackIcon = null;
        target.myshoucang = null;
        target.titleTitleText = null;
        target.rlView = null;
        target.recyclerView = null;
        target.xRefreshView = null;
    }
}

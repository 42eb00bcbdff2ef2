/*
 * Shows each tag string with a detail icon. Taps on the icon go to the adapter's child click
 * listener, and a single switch hides the icon on all rows.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * A value of 1 hides the detail icon on every row; any other value, including the default 0,
     * shows it.
     */
    int show;
    Context context;

    public void setShow(int show) {
        this.show = show;
    }

    public TagAdapter(Context context) {
        super(R.layout.item_tag);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tvMe, item);
        ImageView ivDetial = helper.getView(R.id.ivDetial);
        // The listener is registered even when the icon is hidden, but a view set to GONE cannot
        // receive taps.
        helper.addOnClickListener(R.id.ivDetial);
        if (show == 1) {
            ivDetial.setVisibility(View.GONE);
        } else {
            ivDetial.setVisibility(View.VISIBLE);
        }
    }
}

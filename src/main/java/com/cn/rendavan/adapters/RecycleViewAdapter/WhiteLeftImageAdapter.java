/*
 * Same binding as WhiteImageAdapter, except that it inflates item_white_image_left. Each string
 * goes to GlideUtil.showHead on a CircleImageView, with no_login_icon as the fallback.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;

public class WhiteLeftImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    public WhiteLeftImageAdapter(Context context) {
        super(R.layout.item_white_image_left);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // ivImage in item_white_image_left must be a CircleImageView for this cast to succeed.
        GlideUtil.showHead(item, (CircleImageView) helper.getView(R.id.ivImage), R.drawable.no_login_icon);

    }
}

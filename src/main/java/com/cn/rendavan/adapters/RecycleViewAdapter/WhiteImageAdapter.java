/*
 * Shows each string in the list as a circular image in an item_white_image row. GlideUtil.showHead
 * loads it, with no_login_icon as the fallback drawable.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;

public class WhiteImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    public WhiteImageAdapter(Context context) {
        super(R.layout.item_white_image);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is passed through unchanged. ivImage is cast to CircleImageView, so the
        // layout must declare that type or the cast throws.
        GlideUtil.showHead(item, (CircleImageView) helper.getView(R.id.ivImage), R.drawable.no_login_icon);

    }
}

/*
 * Shows each string in the list as a round portrait image, loading it through GlideUtil.showHead
 * into the row's image view, with the not-logged-in icon as the fallback image.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class TikuBijiImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public TikuBijiImageAdapter(Context context) {
        super(R.layout.item_shequ_author_portrait);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.showHead(item,(ImageView) helper.getView(R.id.ivImage),R.drawable.no_login_icon);
    }
}

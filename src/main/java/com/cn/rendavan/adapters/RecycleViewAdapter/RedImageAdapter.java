/*
 * Shows each string in the list as an image in a circular view, loading it through Glide with a
 * circle-crop transform. When the load fails, Glide shows the fmnologin drawable instead.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.views.CircleImageView;

public class RedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public RedImageAdapter(Context context) {
        super(R.layout.item_red_image);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CircleImageView iv=helper.getView(R.id.ivImage);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.fmnologin);
        RequestOptions circleCrops = RequestOptions.circleCropTransform();
        // Glide is bound to the adapter's context, so loads follow that context's lifecycle.
        Glide.with(context)
                .load(item)
                .apply(circleCrops)
                .error(R.drawable.fmnologin)
                .into(iv);
    }
}

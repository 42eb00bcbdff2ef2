/*
 * Loads each string in the list through Glide into the ivImage view of the item_red_image_ex
 * layout, circle-cropped, with the fmnologin drawable shown when the load fails.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.views.CircleImageView;

public class RedImageExAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public RedImageExAdapter(Context context) {
        super(R.layout.item_red_image_ex);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CircleImageView iv=helper.getView(R.id.ivImage);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.fmnologin);
        RequestOptions circleCrops = RequestOptions.circleCropTransform();
        // Because each bind issues a new load into the same view, Glide replaces any earlier
        // request for a recycled row.
        Glide.with(context)
                .load(item)
                .apply(circleCrops)
                .error(R.drawable.fmnologin)
                .into(iv);
    }
}

/*
 * Shows billboard users as a name and a round avatar. A uid of "0" marks a placeholder entry that
 * shows the local icon_red_more image instead of loading a portrait; any other uid loads the
 * portrait through GlideUtil.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendContentNewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;

public class RedUserImageAdapter extends BaseQuickAdapter<GetAlbumIndexRecommendContentNewBean.DataBean.BillboardBean.ListBean, BaseViewHolder> {
    Context context;

    public RedUserImageAdapter(Context context) {
        super(R.layout.item_red_user_image);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAlbumIndexRecommendContentNewBean.DataBean.BillboardBean.ListBean item) {
        CircleImageView iv = helper.getView(R.id.ivImage);
        helper.setText(R.id.tvName,item.getName());
        // The uid is compared as the string "0", so a null uid falls through to the portrait
        // branch.
        if ("0".equals(item.getUid())){
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_red_more));
        }else {
            GlideUtil.showRectCrop(item.getPortrait(), iv);
        }
    }
}

/*
 * Binds each index-icon entry into an item_tiku_type cell, setting its name as the label and
 * loading its image through GlideUtil.showRectCrop. R.mipmap.ic_launcher is passed as that call's
 * default resource.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.NewbacklanguageBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class TikuTypeAdapter extends BaseQuickAdapter<NewbacklanguageBean.DataBean.IndexiconBean, BaseViewHolder> {
    Context context;

    public TikuTypeAdapter(Context context) {
        super(R.layout.item_tiku_type);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewbacklanguageBean.DataBean.IndexiconBean item) {
        ImageView iamgeView = helper.getView(R.id.xuexiziliaoimage);
        helper.setText(R.id.xuexiziliaotext, item.getName());
        GlideUtil.showRectCrop(item.getImage(), iamgeView, R.mipmap.ic_launcher);
    }
}

/*
 * Binds each ShareAiBean list entry into an item_ai_share_view card. The tag image loads through
 * GlideUtil with a loading placeholder, and the name, hint and content texts come from title,
 * prize and introduction. The card's shadow background is applied again on every bind.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.ShareAiBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.ShadowDrawable;

public class AiShareAdapter extends BaseQuickAdapter<ShareAiBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    public AiShareAdapter(Context context) {
        super(R.layout.item_ai_share_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareAiBean.DataBean.ListBean item) {
        ConstraintLayout cl_view = helper.getView(R.id.cl_view);
        ImageView iv_share_logo = helper.getView(R.id.iv_share_logo);
        GlideUtil.showRectCrop(item.getTag_img(), iv_share_logo, R.mipmap.lodingimage);
        helper.setText(R.id.tv_share_name, item.title);
        helper.setText(R.id.tv_share_hint, item.prize);
        helper.setText(R.id.tv_share_content, item.introduction);
        // Taps on tv_share are not handled here; they go to whatever child-click listener the
        // owner registers on the adapter, which receives the tapped position.
        helper.addOnClickListener(R.id.tv_share);

        ShadowDrawable.setShadowDrawable(cl_view, Color.parseColor("#ffffff"), 18, Color.parseColor("#80D6D6D6"), 18, 1, 1);
    }

}

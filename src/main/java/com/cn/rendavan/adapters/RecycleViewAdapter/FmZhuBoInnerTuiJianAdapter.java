/*
 * Binds recommended anchor entries to R.layout.item_tuijian_zhubonew. It shows the avatar through
 * GlideUtil.showHead, falling back to no_login_icon, along with the name, play count, follower
 * count with a 人 suffix, and the signature.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.ZhuBoInfoVo;

public class FmZhuBoInnerTuiJianAdapter extends BaseQuickAdapter<ZhuBoInfoVo.DataBean.otheranchorBean, BaseViewHolder> {

    Context context;

    public FmZhuBoInnerTuiJianAdapter(Context context) {
        super(R.layout.item_tuijian_zhubonew);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuBoInfoVo.DataBean.otheranchorBean item) {

        //绑定控件ID
        ImageView touxianglogo = helper.getView(R.id.touxianglogo);

        // FIT_XY stretches the avatar to fill the view exactly, ignoring its aspect ratio.
        touxianglogo.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.showHead(item.getAnchorheader(), touxianglogo, R.drawable.no_login_icon);

        helper.setText(R.id.name, item.getAnchorname());
        helper.setText(R.id.bofangnum, item.getPlaynum());
        helper.setText(R.id.guanzhunum, item.getFollownum() + "人");
        helper.setText(R.id.shuoming, item.getAnchorsign());
    }
}

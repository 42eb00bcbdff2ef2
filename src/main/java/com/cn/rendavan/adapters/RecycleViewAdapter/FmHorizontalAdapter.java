/*
 * Binds recommended anchor ContentList entries from FmShouYeTuiJianVo into item_tuijian_zhubo
 * cards. Each card shows the avatar, loaded through GlideUtil with a placeholder, plus the name,
 * play count, subscriber count and signature. The follow state decides which of two views is
 * shown. Taps on anniulayout and iv_face are reported through the adapter's child click listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;

public class FmHorizontalAdapter  extends BaseQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList, BaseViewHolder> {


   Context context;
    public FmHorizontalAdapter(Context context) {
        super(R.layout.item_tuijian_zhubo);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FmShouYeTuiJianVo.DataBean.RecommendList.ContentList item) {
            final  ImageView imageView = helper.getView(R.id.touxianglogo);
            final  ImageView faceImage = helper.getView(R.id.iv_face);
            final TextView guanzhu = helper.getView(R.id.guanzhu);
            GlideUtil.showHead(item.getAnchorheader(),imageView,R.drawable.newloginniu);
            // FIT_XY stretches the loaded image to the view's bounds and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            helper.setText(R.id.name,item.getAnchorname());
            helper.setText(R.id.bofangnum,item.getPlaynum());
            helper.setText(R.id.guanzhunum,item.getSubscribenum());
            helper.setText(R.id.shuoming,item.getAnchorsign());
            // Only isfollow "1" shows iv_face and hides guanzhu. Any other value, such as "0",
            // shows guanzhu instead.
            if (item.getIsfollow().equals("1")){
                faceImage.setVisibility(View.VISIBLE);
                guanzhu.setVisibility(View.GONE);
            }else {
                faceImage.setVisibility(View.GONE);
                guanzhu.setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.anniulayout);
        helper.addOnClickListener(R.id.iv_face);
    }

}

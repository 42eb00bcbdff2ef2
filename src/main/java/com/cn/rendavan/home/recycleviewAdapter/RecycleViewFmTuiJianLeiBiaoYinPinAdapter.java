/*
 * Binds a recommended media row. It sets the name, the play count with a suffix, and the upload
 * time. It picks a VIP icon or a tag image from getType, getIsvip and getIsbuy. Then it shows
 * either an image or a video thumbnail, depending on getResourcetype.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class RecycleViewFmTuiJianLeiBiaoYinPinAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {


    Context context;

    public RecycleViewFmTuiJianLeiBiaoYinPinAdapter(Context context) {
        super(R.layout.item_music);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean bean) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        helper.setText(R.id.tvName,bean.getName());
        helper.setText(R.id.tvNum,bean.getPlaynum()+"次播放");
        helper.setText(R.id.tvTime,bean.getUploadtime());
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivImageTag = helper.getView(R.id.ivImageTag);
        //会员会显示皇冠，则隐藏VIP图标
        if(2==bean.getType()){
            if(1==bean.getIsvip()){
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(bean.getVipimage(),ivTag,R.mipmap.icon_vip_fm);
            }else{
                //判断付费的课程
                if("1".equals(bean.getIsbuy())){
                    ivVip.setVisibility(View.GONE);
                }else{
                    ivVip.setVisibility(View.VISIBLE);
                }
                ivTag.setVisibility(View.GONE);
            }
        }else{
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }
        // A resourcetype of "1" uses the image view. Any other value, including null, uses the
        // video view with the play tag. Both branches add "?imageslim" to the image URL, and only
        // the image branch passes a placeholder.
        if("1".equals(bean.getResourcetype())){
            //图片
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            GlideUtil.showRectCrop(bean.getImage()+"?imageslim",ivImage, R.drawable.yuantouxiang);
        }else{
            //视频
            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(bean.getImage()+"?imageslim",ivVideo);
        }
    }
}

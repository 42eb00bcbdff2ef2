/*
 * Binds flash-sale course entries (GetZhiBoVedioListBean.DataBean) to item_my_class_qianggou rows.
 * convert sets the title and loads the cover with a 10-pixel rounded-corner transform. It turns
 * the second-based string values from getKaishishijian and getGuoqishijian into day counts, then
 * either marks the row expired (guoqila shown, bar hidden) or shows the days left and a disabled
 * bar filled by the share of days used.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetZhiBoVedioListBean;
import com.cn.rendavan.R;

import java.util.Date;

/**
 * 我的课程 抢购课
 */
public class MyClassQianggouAdapter extends BaseQuickAdapter<GetZhiBoVedioListBean.DataBean, BaseViewHolder> {
    /**
     * Context used only as the Glide request owner.
     */
    Context context;
    public MyClassQianggouAdapter(Context context) {
        super(R.layout.item_my_class_qianggou);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetZhiBoVedioListBean.DataBean item) {
        ImageView ivLeft = helper.getView(R.id.indexBlock_blockPic);
        TextView tvRighBottom = helper.getView(R.id.indexBlock_blockPriceText);
        SeekBar seekBar = helper.getView(R.id.seekBarviv);
        LinearLayout n0 = helper.getView(R.id.guoqila);


        // The title goes into the indexBlock_blockInfoText view, not a title view.
        helper.setText(R.id.indexBlock_blockInfoText, item.getTitle());
        seekBar.setEnabled(false);
        ivLeft.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.yuantouxiang);
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(item.getImages()).apply(options1).into(ivLeft);

        // 起始时间
        long startTime = Long.parseLong(item.getKaishishijian().equals("")?"0":item.getKaishishijian())*1000L;

        // 结束时间
        long endTime = Long.parseLong(item.getGuoqishijian().equals("")?"0":item.getGuoqishijian())*1000L;

        //  当前时间
        long nowTime =  new Date().getTime();


        // Empty strings are read as "0" before parsing, and any other non-numeric value throws.
        // Example: a 20-day span with 5.2 days left gives timeSum 20 and timeSy 5.
        int timeSum = (int) ((endTime - startTime) / (1000 * 60 * 60 * 24));
        int timeSy = (int) ((endTime - nowTime) / (1000 * 60 * 60 * 24));
        // Continuing the example, f = 5 / 20 * 100 = 25, so the bar is set to 75.
        float f = (float)timeSy/timeSum*100;
        // indexBlock_blockPriceText carries the expiry text here. Both branches set visibilities
        // because rows are recycled.
        if (endTime < nowTime) {
            tvRighBottom.setText("已过期");
            n0.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.GONE);
        }else{
            n0.setVisibility(View.GONE);
            seekBar.setVisibility(View.VISIBLE);
            tvRighBottom.setText("剩余" + String.valueOf(timeSy) + "天");
            seekBar.setProgress((int) (100.0-f));
        }
    }

}

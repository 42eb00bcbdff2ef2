/*
 * Binds recorded-course entries (GetVedioListBean.DataBean) to item_my_class_lubo rows. For each
 * row, convert sets the title and the text after the 主讲 label, and loads the cover with rounded
 * corners. It then turns the second-based values from getKaishishijian and getGuoqishijian into
 * day counts. Rows whose end has passed show the guoqila layout and the 已过期 label. All other rows
 * show a disabled SeekBar whose progress is the share of days already used, together with the
 * remaining day count. getOriginal is always drawn struck through.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.cn.rendavan.Bean.GetVedioListBean;
import com.cn.rendavan.R;

import java.util.Date;

/**
 * 我的课程 录播课
 */
public class MyClassLuboAdapter extends BaseQuickAdapter<GetVedioListBean.DataBean, BaseViewHolder> {
    /**
     * Context passed by the host, used only as the Glide request owner.
     */
    Context context;
    public MyClassLuboAdapter(Context context) {
        super(R.layout.item_my_class_lubo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVedioListBean.DataBean item) {
        ImageView ivLeft = helper.getView(R.id.indexBlock_blockPic);
        TextView tvRighBottom = helper.getView(R.id.indexBlock_blockOriginalText);
        TextView tvRightTop = helper.getView(R.id.indexBlock_blockPriceText);
        SeekBar seekBar = helper.getView(R.id.seekBarviv);
        LinearLayout n0 = helper.getView(R.id.guoqila);


        helper.setText(R.id.indexBlock_blockTitleText, item.getName());
        helper.setText(R.id.indexBlock_blockInfoText, "主讲:" + item.getTeacher());
        seekBar.setEnabled(false);
        ivLeft.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.yuantouxiang);
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The 10 in RoundedCorners is a radius in pixels, so the corner size is not scaled with
        // screen density.
        Glide.with(context).load(item.getImages()).apply(options1).into(ivLeft);

         // 起始时间
        long startTime = Long.parseLong(item.getKaishishijian().equals("")?"0":item.getKaishishijian())*1000L;

        // 结束时间
        long endTime = Long.parseLong(item.getGuoqishijian().equals("")?"0":item.getGuoqishijian())*1000L;

        //  当前时间
        long nowTime =  new Date().getTime();


        // Both timestamps arrive as strings of seconds, with "" read as 0, and are scaled to
        // milliseconds. timeSum and timeSy are whole days truncated toward zero by integer
        // division. Example: a 30-day span with 12.5 days left gives timeSum 30 and timeSy 12.
        int timeSum = (int) ((endTime - startTime) / (1000 * 60 * 60 * 24));
        int timeSy = (int) ((endTime - nowTime) / (1000 * 60 * 60 * 24));
        // f is the remaining share in percent. Continuing the example, 12 / 30 * 100 = 40, so the
        // bar shows 100 - 40 = 60 as time used.
        float f = (float)timeSy/timeSum*100;
        // The expired check compares raw milliseconds, not day counts. Both branches reset the
        // visibilities because recycled rows keep their previous state.
        if (endTime < nowTime) {
            tvRightTop.setText("已过期");
            n0.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.GONE);
        }else{
            n0.setVisibility(View.GONE);
            seekBar.setVisibility(View.VISIBLE);
            tvRightTop.setText("剩余" + String.valueOf(timeSy) + "天");
            seekBar.setProgress((int) (100.0-f));
        }
        tvRighBottom.setText(item.getOriginal());
        // The strike-through bit is OR-ed into the existing paint flags so anti-aliasing and other
        // flags already set are kept.
        tvRighBottom.getPaint().setFlags(tvRighBottom.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
    }
}

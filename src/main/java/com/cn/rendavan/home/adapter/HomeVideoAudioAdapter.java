/*
 * Shows recommended media in one of two row layouts chosen by each item's getItemType. The
 * constructor registers type 0 with the video layout and type 1 with the audio layout. Both rows
 * show the name, play count and a duration built by getTime from playtime. The video row also
 * sizes its image container to a 16:9 box across the window width. The audio row loads the cover
 * twice: once blurred as the background and once as the logo.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HomeVideoAudioAdapter extends BaseMultiItemQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {

    Context context;

    public HomeVideoAudioAdapter(Context context, List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_video);
        addItemType(1, R.layout.item_audio);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        // An item type other than 0 or 1 matches no case and binds nothing.
        switch (item.getItemType()) {
            //视频
            case 0:
                RelativeLayout rlImage = helper.getView(R.id.rlImage);
                ImageView ivImage = helper.getView(R.id.ivImage);
                TextView tvTitle = helper.getView(R.id.tvTitle);
                TextView tvNum = helper.getView(R.id.tvNum);
                tvNum.setText(item.getPlaynum());
                // playtime is a numeric string parsed with Long.parseLong, which throws
                // NumberFormatException on non-numeric text. getTime treats it as seconds.
                helper.setText(R.id.tvtime, getTime(Long.parseLong(item.getPlaytime())));

                tvTitle.setText(item.getName());
                GlideUtil.showRectCrop(item.getImage(), ivImage);
                // The box spans the window width less 20 at a 16:9 ratio. A 1080-wide window gives
                // 1060 by 1060 / 16 * 9 = 596.25, which the int casts truncate to 596.
                double width = WinHandler.getWinWidth(context) - 20;
                double height = width / 16 * 9;
                Log.e("W:" + width, "H:" + height);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, (int) height);
                rlImage.setLayoutParams(layoutParams);
                break;
            //音频
            case 1:
                ImageView iv_MaterialLogo = helper.getView(R.id.zhuanjilogoi);
                ImageView iv_bg = helper.getView(R.id.iv_bg);

                TextView num = helper.getView(R.id.num);
                TextView titlename = helper.getView(R.id.titlename);

                helper.setText(R.id.tvTime, getTime(Long.parseLong(item.getPlaytime())));
                num.setText(item.getPlaynum());
                titlename.setText(item.getName());

                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop();

                RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                Glide.with(context).load(item.getImage()).apply(bitmapTransform).into(iv_bg);

                //使用Glide进行图片加载
                GlideUtil.showRectCrop(item.getImage(), iv_MaterialLogo);
                break;
        }
    }

    /**
     * Formats a seconds count as minutes and seconds with two-digit padding. For example, 45 gives
     * 00:45, 125 gives 02:05, and 3725 gives 62:05 because hours are not split out.
     */
    private static String getTime(long times) {
        if (times < 60) {
            return fromatLong("00", 00) + ":" + fromatLong("00", times);
        } else {
            return fromatLong("00", times / 60) + ":" + fromatLong("00", times % 60);
        }
    }

    /**
     * DecimalFormat with the pattern "00" pads to at least two digits without capping, so 5
     * becomes 05 and 123 stays 123.
     */
    private static String fromatLong(String format, long data) {
        DecimalFormat df = new DecimalFormat(format);
        return df.format(data);
    }
}

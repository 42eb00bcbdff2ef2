/*
 * Binds recommended media in two layouts chosen by getItemType(): 0 for a video card and 1 for an
 * audio card. Both parse the item's play time from a string of seconds and format it with getTime.
 * The audio card loads the same image twice: once blurred as the background and once as the album
 * cover.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class RecycleviewVideoAudioAdapter  extends BaseMultiItemQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public RecycleviewVideoAudioAdapter(Context context, List<IndexRecommendContentListSkipBean.DataBean.ListBean> data) {
        super(data);
        // Item types 0 (video) and 1 (audio) select item_video and item_audio.
        addItemType(0, R.layout.item_video);//视频
        addItemType(1, R.layout.item_audio);//音频
        this.context = context;



    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {
        switch (item.getItemType()){
            case 0:
                ImageView  ivImage = helper.getView(R.id.ivImage);
                TextView tvTitle = helper.getView(R.id.tvTitle);
                TextView tvNum = helper.getView(R.id.tvNum);

                tvNum.setText(item.getPlaynum());
                // Long.parseLong throws NumberFormatException if getPlaytime() is null or not a
                // whole number of seconds, so the item must carry a numeric string.
                helper.setText(R.id.tvtime,getTime(Long.parseLong(item.getPlaytime())));
                tvTitle.setText(item.getName());

                GlideUtil.showRectCrop(item.getImage(), ivImage);

                break;

            case 1: //音频布局
                ImageView  zhuanjilogoi = (ImageView) helper.getView(R.id.zhuanjilogoi);
                ImageView  iv_bg = (ImageView) helper.getView(R.id.iv_bg);

                TextView  num = (TextView) helper.getView(R.id.num);
                TextView  titlename= (TextView) helper.getView(R.id.titlename);
                helper.setText(R.id.tvTime,getTime(Long.parseLong(item.getPlaytime())));
                num.setText(item.getPlaynum());
                titlename.setText(item.getName());
                RequestOptions options1 = new RequestOptions()
                        .centerCrop();
                // GlideBlurTransformation blurs the image drawn into the background view iv_bg.
                // The same URL is then loaded unblurred into the cover view on top of it.
                RequestOptions options2 = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                Glide.with(context)
                        .load(item.getImage())

                        .apply(options2)

                        .into(iv_bg);
                GlideUtil.showRectCrop(item.getImage(),zhuanjilogoi);
                break;
            default:
                break;
        }

    }

    /**
     * Formats seconds as minutes:seconds without wrapping into hours. For example, 45 gives
     * "00:45", 125 gives "02:05", and 3725 gives "62:05" because the minutes are never reduced
     * modulo 60.
     */
    private static String getTime(long time){
        if(time<60){
            return "00:"+ fromatLong("00",time);
        }else{
            return (fromatLong("00",time/60))
                    +":"+(fromatLong("00",time%60));
        }
    }


    /**
     * DecimalFormat with the pattern "00" pads to at least two digits and never truncates. For
     * example, 7 gives "07" and 125 gives "125".
     */
    private static String  fromatLong(String pat , long vul){
        DecimalFormat df = new DecimalFormat(pat);
        return df.format(vul);
    }
}

/*
 * Renders a mixed list of recommended content, where each item's getItemType picks one of two
 * layouts registered in the constructor: 0 for item_video and 1 for item_audio. convert binds play
 * count, name and a formatted duration for both kinds, and the two kinds draw the cover
 * differently. getTime and fromatLong turn the playtime seconds string into a mm:ss label.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ScreenUtils;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;
import com.cn.rendavan.widget.RoundRectLayout;

import java.text.DecimalFormat;
import java.util.List;

public class FmVideoAudioAdapter extends BaseMultiItemQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList, BaseViewHolder> {


    public FmVideoAudioAdapter(Context context, List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> data) {
        super(data);
        addItemType(0, R.layout.item_video);
        addItemType(1, R.layout.item_audio);
        this.context = context;
    }

    Context context;

    @Override
    protected void convert(BaseViewHolder helper, FmShouYeTuiJianVo.DataBean.RecommendList.ContentList item) {

        switch (item.getItemType()) {
            case 0:
                RoundRectLayout rlView = helper.getView(R.id.rlView);
                ImageView ivImage = helper.getView(R.id.ivImage);
                TextView tvTitle = helper.getView(R.id.tvTitle);
                TextView tvNum = helper.getView(R.id.tvNum);
                tvNum.setText(item.getPlaynum());
                // playtime must parse as a long; a null or non-numeric string makes Long.parseLong
                // throw NumberFormatException while the row is being bound.
                helper.setText(R.id.tvtime,getTime(Long.parseLong(item.getPlaytime())));
                tvTitle.setText(item.getName());
                GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivImage);
                // Resizes the card to a 16:9 box; on a 1080-pixel screen the height is
                // (1080-15)*9/16 = 599 after integer division. The cast requires rlView's layout
                // params to be RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rlView.getLayoutParams();
                rl.width= UIUtil.getScreenWidth(context);
                rl.height= (ScreenUtils.getScreenW(context)-15)*9/16;
                rlView.setLayoutParams(rl);
                break;
            case 1:
                ImageView zhuanjiLogo = helper.getView(R.id.zhuanjilogoi);
                ImageView ivBg = helper.getView(R.id.iv_bg);
                TextView tvNum1 = helper.getView(R.id.num);
                TextView tvTitleName = helper.getView(R.id.titlename);
                helper.setText(R.id.tvTime,getTime(Long.parseLong(item.getPlaytime())));
                tvNum1.setText(item.getPlaynum());
                tvTitleName.setText(item.getName());
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                // The background gets the full image through a blur transformation, while the
                // small logo below gets the suffixed URL with a rect crop.
                RequestOptions options1 = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                Glide.with(context).load(item.getImage()).apply(options1).into(ivBg);
                GlideUtil.showRectCrop(item.getImage() + "?imageslim", zhuanjiLogo);

                break;
        }
    }

    /**
     * Formats seconds as two-digit minutes and seconds: 45 gives "00:45" and 125 gives "02:05".
     * Minutes are not wrapped into hours, so 3700 gives "61:40".
     */
    private static String getTime(long time){
        if (time < 60){
            return "00:"+fromatLong("00",time);
        }else{
            return fromatLong("00",time/60)+":"+fromatLong("00",time%60);
        }
    }
    /**
     * The DecimalFormat pattern "00" pads to at least two digits and never truncates, so 7 becomes
     * "07" and 123 stays "123".
     */
    private static String fromatLong(String str, long format)
    {
        DecimalFormat df = new DecimalFormat(str);
        return df.format(format);
    }
}

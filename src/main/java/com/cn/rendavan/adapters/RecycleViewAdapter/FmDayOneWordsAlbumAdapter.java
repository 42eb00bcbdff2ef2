/*
 * Binds album-style daily-sentence entries: month and year labels, the browse count, and a
 * background colour for the image taken from the item's hex colour string. If Color.parseColor
 * rejects that string, the hese colour resource is used instead.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;

public class FmDayOneWordsAlbumAdapter  extends BaseQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList, BaseViewHolder> {
    Context context;

    public FmDayOneWordsAlbumAdapter(Context context){
        super(R.layout.item_home_day_one_words_album);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, FmShouYeTuiJianVo.DataBean.RecommendList.ContentList item) {
        //设置底部图片
        ImageView showimage=helper.getView(R.id.showimage);
        TextView titlenum=helper.getView(R.id.titlenum);
        TextView tvDay=helper.getView(R.id.tv_day);
        TextView tvYear=helper.getView(R.id.tv_year);
        View viewLine=helper.getView(R.id.viewLine);


        // tv_day receives the month value; no day is shown on this card.
        tvDay.setText(item.getMonth());
        tvYear.setText(item.getYear());





        titlenum.setText(item.getBrowse_num());


        // parseColor accepts forms such as "#3A5F8C" or "#803A5F8C". A malformed or null string
        // throws and lands in the catch.
        try {
            showimage.setBackgroundColor(Color.parseColor(item.getColor_rgb16()));
        }catch (Exception e){
            showimage.setBackgroundColor(context.getResources().getColor(R.color.hese));
        }

    }
}

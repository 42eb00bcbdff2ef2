/*
 * Binds lyric lines to rows of R.layout.item_word. Each row shows the HTML-rendered text and an
 * optional second text line. The row whose layout position equals the stored position is
 * highlighted in blue with a Glide-loaded icon. Callers change what is shown through setShow and
 * setPostion; each stores its flag and redraws every row, and convert reads both values again for
 * each row.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

public class FmWordAdapter extends BaseQuickAdapter<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean, BaseViewHolder> {

    /**
     * Controls whether tv_china is shown; it starts as true, so the second line is visible until
     * setShow(false) is called.
     */
    boolean isShow =true;
     /**
      * The highlighted row's layout position. The initial -1 never matches a layout position, so
      * no row is highlighted until setPostion is called.
      */
     int postion =-1;
    /**
     * These fields are overwritten on every convert call, so after a bind they point at the views
     * of the last row bound, not at any particular row.
     */
    TextView tv_english,tv_china;
    Context context;
    public FmWordAdapter(Context context) {

        super(R.layout.item_word);
        this.context=context;

    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    /**
     * Example: setPostion(3) followed by the redraw makes row 3 blue with the blue icon, and gives
     * every other row the default colours and the speaker icon.
     */
    public void setPostion(int postion) {
        this.postion = postion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean data) {
        tv_english=helper.getView(R.id.tv_english);
        tv_china=helper.getView(R.id.tv_china);
        ImageView iv_satus=helper.getView(R.id.iv_satus);
        // The contents are parsed as HTML, so inline markup in the lyric renders as styled text
        // rather than literal tags.
        tv_english.setText(Html.fromHtml(data.getContents()));

        // Both branches set the icon and both text colours, because a recycled row keeps whatever
        // colours and icon its previous binding left.
        if (postion==helper.getLayoutPosition()){
            //（蓝色文字，播放图标）
            Glide.with(context).load(R.mipmap.icon_fm_word_bule).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(iv_satus);
            tv_china.setTextColor(Color.parseColor("#0672DB"));
            tv_english.setTextColor(Color.parseColor("#0672DB"));

        }else {
            //（默认文字颜色，喇叭图标）
            iv_satus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_fm_word_laba));
            tv_english.setTextColor(Color.parseColor("#0d0d0d"));
            tv_china.setTextColor(Color.parseColor("#6e6e6e"));


        }
       // The translation text is set only when it is visible. A hidden row keeps its old text, but
       // it is GONE, so nothing shows.
       if (isShow){
           tv_china.setVisibility(View.VISIBLE);
           tv_china.setText(data.getContentsfy());
       }else {
           tv_china.setVisibility(View.GONE);
       }


        // Sizes are read from SpUtil on every bind, so a changed setting takes effect after the
        // next redraw.
        tv_english.setTextSize(SpUtil.getTextSize());
        tv_china.setTextSize(SpUtil.getTextSizez());



    }
}

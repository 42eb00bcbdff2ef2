/*
 * Binds practice-history papers to grid cells through BaseQuickAdapter, which inflates
 * layout_paper_grid_itemnew and calls convert for each visible item. convert fills in the name,
 * question total, reader count, a completion rate from local storage, an access badge, and a
 * last-practice row with a done count. No click handling is set here, and the data list is kept by
 * the base class.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.PaperGridhistoryBean;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.AppsLocalConfig;

import java.math.BigDecimal;

public class PaperHistoryAdapter extends BaseQuickAdapter<PaperGridhistoryBean.DataBean, BaseViewHolder> {
    private Context context;

    /**
     * The layout id passed to super is inflated by the base class for every row. The context is
     * kept for the storage reads, Glide loads and resource lookups in convert.
     */
    public PaperHistoryAdapter(Context context) {
        super(R.layout.layout_paper_grid_itemnew);
        this.context=context;
    }



    @Override
    protected void convert(BaseViewHolder helper, final PaperGridhistoryBean.DataBean item) {

        // helper.getView returns the views of a recycled row, so every one of them is reset below
        // to avoid showing the previous item's state.
        RelativeLayout rlBg =helper.getView(R.id.rlBg);
        TextView titleText=helper.getView(R.id.paperGrid_titleText);
        TextView sumText=helper.getView(R.id.paperGrid_sumText);

        ImageView logo=helper.getView(R.id.viporgild);
        TextView mNum=helper.getView(R.id.studynum);
        TextView tvNum=helper.getView(R.id.tvNum);
        TextView tvTime=helper.getView(R.id.tvTime); //最近做题时间
        TextView wanchenlv=helper.getView(R.id.wanchenglv);

        titleText.setText(item.getName());


        sumText.setText("本卷共"+item.getTitlenum()+"题");
        mNum.setText(item.getReadnum()+"人在学习");

        // The value is read under the key "WanChengLv," plus the item id, and an empty result
        // shows 0%.
        String wanchenglvval = (String) AppsLocalConfig.readConfig(context, "WanChengLv," + item.getId(), "WanChengLv," + item.getId(), "", 5);
        if (wanchenglvval.isEmpty()){
            wanchenlv.setText("0%\n完成率");
        }else{
            // The stored value counts only while logged in. It is divided by the question total,
            // multiplied by 100, and rounded half-up to two places. For example, a stored "1" with
            // 3 questions gives 33.333332, which rounds to 33.33, shown as 33.33%.
            if (User.isLogin(context)) {
                float finisht=Float.parseFloat(wanchenglvval);
                float aa= finisht/item.getTitlenum()*100;
                BigDecimal b   =   new   BigDecimal(aa);
                float res1   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).floatValue();

                wanchenlv.setText(res1+"%\n完成率");
            }else {
                wanchenlv.setText("0%\n完成率");
            }

        }

        // Both login branches choose the badge the same way, so login state does not change the
        // result here. Free with viplook 1 gives vienewshuxiang, and free otherwise gives
        // tikumianfei. Paid with limi "1" and viplook not 1 gives jinbishucxiang. Other paid
        // papers get vienewshuxiang when viplook is 1 and putoingtshuxiang otherwise.
        if (User.isLogin(context)){ //试卷角标
            if (item.getFree().equals("1")){//免费
                if (item.getViplook()==1){
                    logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(logo);
                }else{
                    logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(logo);
                }
            }else { //收费
                if (item.getLimi().equals("1")&&item.getViplook()!=1){
                    logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.jinbishucxiang).into(logo);
                }else {
                    if (item.getViplook()==1){
                        logo.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.vienewshuxiang).into(logo);
                    }else{
                        logo.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.putoingtshuxiang).into(logo);
                    }

                }
            }
        }else {
            if (item.getFree().equals("1")) {//免费
                if (item.getViplook() == 1){
                    logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(logo);
                }else {
                    logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(logo);
                }
            }else{  //不免费情况
                if (item.getLimi().equals("1")&&item.getViplook()!=1){
                    logo.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.jinbishucxiang).into(logo);
                }else {
                    if (item.getViplook()==1){
                        logo.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.vienewshuxiang).into(logo);
                    }else{
                        logo.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.putoingtshuxiang).into(logo);
                    }

                }
            }
        }

        // Integer.valueOf needs a whole-number string. A positive value is read as seconds and
        // multiplied by 1000 to get milliseconds before formatting, while "0" or less hides the
        // row.
        if (Integer.valueOf(item.getFinishtime())>0){   //最近做题时间
            tvNum.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            String time = PolyvTimeUtils.parseDate1(Long.parseLong(item.getFinishtime()) * 1000);
            tvTime.setText("最近刷题:" + time);
            // A positive finish count shows 做过N次 on the white card; otherwise 未完成 appears in
            // orange on the highlighted card.
            if (Integer.valueOf(item.getFinish())>0){  //是否做完
                tvNum.setBackgroundResource(R.drawable.bg_tikunum_50);
                tvNum.setTextColor(context.getResources().getColor(R.color.black));
                tvNum.setText("做过"+item.getFinish()+"次");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_white_shape));
            }else{
                tvNum.setBackgroundResource(R.drawable.bg_transparent_50);
                tvNum.setTextColor(Color.parseColor("#E86534"));
                tvNum.setText("未完成");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_choose_shape));
            }
        }else {
            // Hiding both labels and restoring the white card keeps a recycled row from showing
            // the previous item's practice details.
            tvNum.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_white_shape));
        }

    }
}

/*
 * Binds one row of the exercise and past-paper list from a ListBean each time BaseQuickAdapter
 * calls convert for a position. The row gets the title, question count and learner count. It then
 * shows a completion rate computed from a count stored locally under the item's id. A badge image
 * is picked from login state and the item's free, viplook and limi flags, and a practice-record
 * block is driven by finishtime and finish. The only shared state is the context field, used for
 * the local config read, login checks, resources and Glide.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.AppsLocalConfig;

import java.math.BigDecimal;

/**
 * 习题和真题列表
 */
public class RecycleViewTiLuListAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public RecycleViewTiLuListAdapter(Context context) {
        super(R.layout.item_home_tiku_list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {
        helper.setText(R.id.paperGrid_titleText, item.getName());
        helper.setText(R.id.paperGrid_sumText, "本卷共" + item.getTitlenum() + "题");
        ImageView ivVip=helper.getView(R.id.viporgild);
        TextView tvNum=helper.getView(R.id.tvNum);
        TextView tvTime=helper.getView(R.id.tvTime);
        RelativeLayout rlBg=helper.getView(R.id.rlBg);

        String xnum = item.getViewnum();
        TextView wanchenglv=helper.getView(R.id.wanchenglv);
        helper.setText(R.id.studynum, xnum + "人在学习");

        // Reads a per-paper value stored under the key "WanChengLv," plus the item id, with "" as
        // the default when nothing is stored. The value is a numeric string used as the numerator
        // of the rate below, and a non-numeric value would make Float.parseFloat throw.
        String wanchengLv = (String) AppsLocalConfig.readConfig(context, "WanChengLv," + item.getId(), "WanChengLv," + item.getId(), "", 5);
        if (!wanchengLv.isEmpty()) {
            // A stored value is only shown to a logged-in user; logged-out users always see 0%.
            if (User.isLogin(context)) {
                // The rate is the stored count divided by getTitlenum, times 100, rounded half-up
                // to two places. Example: stored "1" with 3 questions gives 33.333332, rounded to
                // 33.33 and shown as "33.33%" above the label; stored "15" with 20 questions shows
                // "75.0%", since a float always prints at least one decimal.
                float a = (Float.parseFloat(wanchengLv) / item.getTitlenum()) * 100;
                BigDecimal decimal = new BigDecimal(a);
                //保留小数点后两位
                decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                a = decimal.floatValue();
                wanchenglv.setText(a + "%\n完成率");
            } else {
                wanchenglv.setText("0%" + "\n完成率");
            }


        } else {
            wanchenglv.setText("0%" + "\n完成率");

        }
        // When logged in, every branch shows the badge, so only the image changes. Free papers get
        // vienewshuxiang when viplook is 1 and tikumianfei otherwise. Paid papers get
        // jinbishucxiang when limi is 1 and viplook is not 1, then vienewshuxiang for viplook 1,
        // and putoingtshuxiang for the rest.
        if (User.isLogin(context)) {
            if (1 == item.getFree()) {//免费
                if (item.getViplook() == 1) {
                    ivVip.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(ivVip);
                }else {
                    ivVip.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(ivVip);
                }
            }else{
                if (1 == item.getLimi() && item.getViplook() != 1) {
                    ivVip.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.jinbishucxiang).into(ivVip);
                } else {
                    if (item.getViplook() == 1) {
                        ivVip.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.vienewshuxiang).into(ivVip);
                    } else {
                        ivVip.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.putoingtshuxiang).into(ivVip);
                    }
                }
            }

        } else {
            // Logged out: this block shows a badge only for free papers and hides it otherwise.
            if (1 == item.getFree()) {//免费
                if (item.getViplook() == 1) {
                    ivVip.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(ivVip);
                }else {
                    ivVip.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(ivVip);
                }
            } else {
                ivVip.setVisibility(View.GONE);
            }
        }

        // finishtime is a numeric string of seconds. Above zero, the paper has been attempted, and
        // the last-practice time is shown after scaling to milliseconds for
        // PolyvTimeUtils.parseDate1.
        if (Integer.valueOf(item.getFinishtime()) >0){//做过
            tvNum.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("最近刷题:"+ PolyvTimeUtils.parseDate1(Long.parseLong(item.getFinishtime())*1000));
            // A positive finish count shows the times-done label on the normal background. Zero
            // shows the unfinished label in orange on the adapter_newtiku_choose_shape background.
            if (Integer.valueOf(item.getFinish())>0){
                tvNum.setBackgroundResource(R.drawable.bg_tikunum_50);
                tvNum.setTextColor(context.getResources().getColor(R.color.black));
                tvNum.setText("做过"+item.getFinish()+"次");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));
            }else {
                tvNum.setBackgroundResource(R.drawable.bg_transparent_50);
                tvNum.setTextColor(Color.parseColor("#E86534"));
                tvNum.setText("未做完");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_choose_shape));
            }
        }else {
            // For a paper never attempted, both labels are hidden and the background is reset, so
            // a recycled row does not keep the previous item's record.
            tvNum.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));
        }

    }
}

/*
 * Renders each recommended paper as a card with its title, question count and learner count. It
 * adds a completion percentage computed from a value stored locally under the paper's id, and a
 * badge image chosen from login state and the free, limi and viplook flags. When the item carries
 * a positive finish time, it also shows a last-practice line with a practice count or an
 * unfinished label. Both the percentage and the badge depend on User.isLogin, so the same item can
 * render differently before and after login.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.AppsLocalConfig;

import java.math.BigDecimal;

public class HomeTiLuListAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {

    Context context;

    public HomeTiLuListAdapter(Context context) {
        super(R.layout.item_home_tiku_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        helper.setText(R.id.paperGrid_titleText, item.getName());
        helper.setText(R.id.paperGrid_sumText, "本卷共" + item.getTitlenum() + "题");

        ImageView vipImage = helper.getView(R.id.viporgild);
        LinearLayout wanchengvlvlayout = helper.getView(R.id.wanchenglvlayout);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvTime = helper.getView(R.id.tvTime);
        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        TextView wanchenglv = helper.getView(R.id.wanchenglv);
        helper.setText(R.id.studynum, item.getViewnum() + "人在学习");

        // Looks up locally stored progress under "WanChengLv," plus the item id. Papers with no
        // stored entry fall back to the given default and take the hidden branch below.
        String wanchengLu = (String) AppsLocalConfig.readConfig(context,
                "WanChengLv," + item.getId(),
                "WanChengLv," + item.getId(), "",
                5);
        // Every branch writes wanchenglv and the layout visibility, so a recycled holder never
        // keeps the previous paper's percentage.
        if (wanchengLu.isEmpty()) {
            wanchengvlvlayout.setVisibility(View.GONE);
            wanchenglv.setText("0%" + "\n" +
                    "完成率");
        } else {

            if (User.isLogin(context)) {
                wanchengvlvlayout.setVisibility(View.VISIBLE);
                // The stored count is divided by the question count and scaled to a percent. For
                // example, 7 stored against 20 questions gives 7 / 20 * 100 = 35.0.
                float wcl = Float.parseFloat(wanchengLu);
                float w = wcl / item.getTitlenum() * 100;
                // BigDecimal at scale 2 with HALF_UP rounds the float to two decimals. For
                // example, 2 of 3 questions gives about 66.666664, which is shown as 66.67.
                BigDecimal bigDecimal = new BigDecimal(w);
                float v = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                wanchenglv.setText(v + "%" + "\n" +
                        "完成率");
            } else {
                wanchengvlvlayout.setVisibility(View.GONE);
                wanchenglv.setText("0%" + "\n" +
                        "完成率");
            }
        }
        //判断是否登录
        if (User.isLogin(context)) {
            // Free is checked before limi, and limi before the rest. Within each branch, viplook
            // == 1 selects the same VIP drawable, so a VIP-viewable paper shows that image
            // whatever its price flags. Every logged-in branch sets vipImage visible again,
            // undoing a GONE left from a logged-out bind.
            if (1 == item.getFree()) {

                if (item.getViplook() == 1) {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(vipImage);
                } else {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(vipImage);
                }
            } else if (1 == item.getLimi()) {
                if (item.getViplook() == 1) {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(vipImage);
                } else {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.jinbishucxiang).into(vipImage);
                }
            } else {
                if (item.getViplook() == 1) {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(vipImage);
                } else {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.putoingtshuxiang).into(vipImage);
                }
            }
        } else {
            // When logged out, only free papers set a badge. Other papers hide vipImage.
            if (1 == item.getFree()) {
                if (item.getViplook() == 1) {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(vipImage);
                } else {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(vipImage);
                }
            } else {
                vipImage.setVisibility(View.GONE);
            }
        }

        // finishtime is parsed from a string, and Integer.valueOf throws NumberFormatException on
        // empty or non-numeric text. The value is multiplied by 1000 before formatting, which
        // treats the stored value as seconds and hands milliseconds to PolyvTimeUtils.parseDate1.
        if (Integer.valueOf(item.getFinishtime()) > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("最近刷题:" + PolyvTimeUtils.parseDate1(Long.parseLong(item.getFinishtime()) * 1000));
            // A positive finish count shows the times-done label on the regular card shape. A
            // finish time with a count of 0 shows the unfinished label in orange text on the
            // highlighted card shape.
            if (Integer.valueOf(item.getFinish()) > 0) {
                tvNum.setBackgroundResource(R.drawable.bg_tikunum_50);
                tvNum.setTextColor(context.getResources().getColor(R.color.black));
                tvNum.setText("做过" + item.getFinish() + "次");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));
            } else {
                tvNum.setBackgroundResource(R.drawable.bg_transparent_50);
                tvNum.setTextColor(Color.parseColor("#E86534"));
                tvNum.setText("未做完");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_choose_shape));
            }

        } else {
            // rlBg is set in all three outcomes, because a reused holder would otherwise keep the
            // highlighted shape from an earlier unfinished paper.
            tvNum.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));
        }

    }
}

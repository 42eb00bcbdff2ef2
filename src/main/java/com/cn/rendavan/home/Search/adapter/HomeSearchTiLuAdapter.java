/*
 * Binds one exam-paper row of the home search results. Each row shows a question total, a
 * highlighted title, a learner count, a locally stored completion rate, an access badge and, once
 * practised, the last practice time and attempt count. The completion count comes from
 * AppsLocalConfig under a per-paper key. The rate and the badge both depend on whether
 * User.isLogin reports a signed-in user. Every branch sets visibility explicitly because rows are
 * reused.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.AppsLocalConfig;

import java.math.BigDecimal;

public class HomeSearchTiLuAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;
    public HomeSearchTiLuAdapter(Context context, String etString) {
        super(R.layout.item_home_tiku_list);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        helper.setText(R.id.paperGrid_sumText, "本卷共" + item.getTitlenum() + "题");
        ImageView viporgild = helper.getView(R.id.viporgild);
        LinearLayout wanchenglvlayout = helper.getView(R.id.wanchenglvlayout);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvTime = helper.getView(R.id.tvTime);
        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        TextView wanchenglv = helper.getView(R.id.wanchenglv);
        putstrHtml((TextView) helper.getView(R.id.paperGrid_titleText), etString , item.getName());
        helper.setText(R.id.studynum, item.getViewnum() + "人在学习");
        // The stored value is the number of questions done, kept under the key "WanChengLv," plus
        // the paper id. An empty string means nothing has been recorded for this paper.
        String wanshuliang = (String) AppsLocalConfig.readConfig(context, "WanChengLv," + item.getId(), "WanChengLv," + item.getId(), "", 5);
        // With no record the rate area is hidden and its text reset to 0%, so a reused row cannot
        // show another paper's rate.
        if(wanshuliang.isEmpty()){
            wanchenglvlayout.setVisibility(View.GONE);
            wanchenglv.setText("0%" + "\n" + "完成率");
        }else{
            if (User.isLogin(context)) {
                wanchenglvlayout.setVisibility(View.VISIBLE);
                float v = Float.parseFloat(wanshuliang);
                // The done count is divided by the paper's question total and rounded half-up to
                // two decimals. For example, 7 done of 30 gives 23.333… and displays "23.33%".
                float baifenbi = (v / item.getTitlenum()) * 100;
                BigDecimal nuomiao = new BigDecimal(baifenbi);
                //四舍五入保留两位小数
                float ui = nuomiao.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                wanchenglv.setText(ui + "%" + "\n" + "完成率");
            }else{
                wanchenglvlayout.setVisibility(View.GONE);
                wanchenglv.setText("0%" + "\n" + "完成率");
            }
        }
        // For a signed-in user, viplook 1 always shows the VIP badge. Otherwise a free paper gets
        // the free badge, a paper with limi 1 gets the gold badge, and any other paper gets the
        // ordinary badge.
        if (User.isLogin(context)) {
            if (1==item.getFree()){
                if (item.getViplook() == 1) {
                    viporgild.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(viporgild);
                }else{
                    viporgild.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(viporgild);
                }
            }else {
                if (1 == item.getLimi()) {
                    if (item.getViplook() == 1) {
                        viporgild.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.vienewshuxiang).into(viporgild);
                    } else {
                        viporgild.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.jinbishucxiang).into(viporgild);
                    }
                } else {
                    if (item.getViplook() == 1) {
                        viporgild.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.vienewshuxiang).into(viporgild);
                    } else {
                        viporgild.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.putoingtshuxiang).into(viporgild);
                    }
                }
            }
        }else{
            // A signed-out user sees a badge only on free papers, chosen the same way as when
            // signed in. Paid papers hide the badge.
            if (1 == item.getFree()){
                if (item.getViplook() == 1) {
                    viporgild.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.vienewshuxiang).into(viporgild);
                }else{
                    viporgild.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.tikumianfei).into(viporgild);
                }
            }else{
                viporgild.setVisibility(View.GONE);
            }
        }
        // finishtime and finish are numeric strings. A finishtime above zero means the paper has
        // been practised, and the seconds value is scaled to milliseconds for the date text.
        if (Integer.valueOf(item.getFinishtime())>0) {
            tvNum.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("最近刷题:"+ PolyvTimeUtils.parseDate1(Long.parseLong(item.getFinishtime()) * 1000));
            // A positive finish count shows "做过N次" on the normal background. Zero shows the "未做完"
            // tag in orange on the highlighted background.
            if (Integer.valueOf(item.getFinish()) > 0 ){
                tvNum.setBackgroundResource(R.drawable.bg_tikunum_50);
                tvNum.setTextColor(context.getResources().getColor(R.color.black));
                tvNum.setText("做过" + item.getFinish() + "次");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));
            }else{
                tvNum.setBackgroundResource(R.drawable.bg_transparent_50);
                tvNum.setTextColor(Color.parseColor("#E86534"));
                tvNum.setText("未做完");
                rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_choose_shape));
            }
        } else {
            // The practice views are hidden and the background is reset, because a reused row may
            // still carry them from a practised paper.
            tvNum.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            rlBg.setBackground(context.getResources().getDrawable(R.drawable.adapter_newtiku_shape));
        }
    }
    /**
     * Every exact match of a non-empty term is wrapped in a coloured span and rendered through
     * Html.fromHtml. An empty term leaves the name as plain text.
     */
    private void putstrHtml(TextView textView, String str , String allStr) {
        if (TextUtils.isEmpty(str)) {
            textView.setText(allStr);
        } else {
            String content = "<span style=\"color: #FF7E61;\">"+str+"</span>";
            String ntitle = allStr;
            ntitle = ntitle.replace(str, content);
            textView.setText(Html.fromHtml(ntitle));
        }
    }
}

/*
 * Binds each bonus-tier row with a tier heading, an HTML line giving the sales target and the
 * bonus amount, and a status badge. A verifystatus of 1 selects a coloured scheme and puts the
 * remaining count in the badge; any other value selects a grey scheme with a fixed label. Within
 * each scheme, a leveltimec of 1 selects the monthly wording and any other value selects the
 * yearly wording.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.RuleBean;
import com.cn.rendavan.R;

public class RuleAdapter extends BaseQuickAdapter<RuleBean.DataBean, BaseViewHolder> {
  Context context;
  public RuleAdapter(Context context) {
    super(R.layout.item_money_rule);
    this.context = context;

  }

  @Override
  protected void convert(BaseViewHolder helper, RuleBean.DataBean item) {
    TextView tv_one = helper.getView(R.id.tv_one);
    TextView tv_two = helper.getView(R.id.tv_two);
    TextView tv_three = helper.getView(R.id.tv_three);
    RelativeLayout rl_view = helper.getView(R.id.rl_view);

    // The level number sits between two fixed characters, so level 2 gives the tier text with 2 in
    // the middle.
    tv_one.setText("第" + item.getLevel() + "梯度");

    String levelnum = item.getLevelnum();
    String levelbonus = item.getLevelbonus();

    // The four variants differ only in the period word and the highlight colour: sb1x use black
    // for the grey scheme and sb2x use yellow for the coloured scheme. levelnum and levelbonus are
    // inserted into the markup as-is, and the empty paragraph puts the target and the bonus on
    // separate lines.
    String sb11 = "本月销满<font color='#000000'><b>" + levelnum + "</b></font>个<p></p>奖金增加<font color='#000000'><b>" + levelbonus + "</b></font>元";
    String sb12 = "本年销满<font color='#000000'><b>" + levelnum + "</b></font>个<p></p>奖金增加<font color='#000000'><b>" + levelbonus + "</b></font>元";

    String sb21 = "本月销满<font color='#FFF000'><b>" + levelnum + "</b></font>个<p></p>奖金增加<font color='#FFF000'><b>" + levelbonus + "</b></font>元";
    String sb22 = "本年销满<font color='#FFF000'><b>" + levelnum + "</b></font>个<p></p>奖金增加<font color='#FFF000'><b>" + levelbonus + "</b></font>元";


    // Only the exact value 1 counts as not yet reached. The badge then shows dvalue, so a dvalue
    // of 3 gives the prefix, then 3, then the person suffix.
    if (1 == item.getVerifystatus()) {
      tv_three.setText("还差" + item.getDvalue() + "人");
      tv_three.setBackgroundResource(R.drawable.bg_yeallow);
      rl_view.setBackgroundResource(R.drawable.bg_zise);

      tv_one.setTextColor(Color.parseColor("#FFFFFF"));
      tv_two.setTextColor(Color.parseColor("#FFFFFF"));
      tv_three.setTextColor(Color.parseColor("#361307"));

      if (1 == item.getLeveltimec()) {//月销
        tv_two.setText(Html.fromHtml(sb21));
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N), so
        // older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          tv_two.setText(Html.fromHtml(sb21, Html.FROM_HTML_MODE_COMPACT));
        } else {
          tv_two.setText(Html.fromHtml(sb21));
        }

      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          tv_two.setText(Html.fromHtml(sb22, Html.FROM_HTML_MODE_COMPACT));
        } else {
          tv_two.setText(Html.fromHtml(sb22));
        }

      }

    } else {
      // Every verifystatus other than 1 shows this fixed label on a grey badge.
      tv_three.setText("已领取");
      tv_three.setBackgroundResource(R.drawable.bg_ededed_50);
      rl_view.setBackgroundResource(R.drawable.bg_ededed);

      tv_one.setTextColor(Color.parseColor("#000000"));
      tv_two.setTextColor(Color.parseColor("#000000"));
      tv_three.setTextColor(Color.parseColor("#FFFFFF"));

      if (1 == item.getLeveltimec()) {//月销
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          tv_two.setText(Html.fromHtml(sb11,Html.FROM_HTML_MODE_COMPACT));
        } else {
          tv_two.setText(Html.fromHtml(sb11));
        }

      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          tv_two.setText(Html.fromHtml(sb12, Html.FROM_HTML_MODE_COMPACT));
        } else {
          tv_two.setText(Html.fromHtml(sb12));
        }

      }



    }
  }
}

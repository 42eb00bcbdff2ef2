/*
 * Shows each exam level as a chip with its title. The chip whose is_selected equals 1 gets the
 * highlighted style, and the look depends on the dark UI flag.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.ExamLevelBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

public class OralGradeAdapter extends BaseQuickAdapter<ExamLevelBean.DataBean, BaseViewHolder>
{
    private Context context ;

    public OralGradeAdapter(Context context) {
        super(R.layout.item_oral_language_grade);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamLevelBean.DataBean item)
    {
        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setText(item.title);
        // In dark mode only the background changes: selected chips get bg_ai_home_nine and others
        // bg_ai_home_five, and the text colour stays as the layout or an earlier bind left it.
        if(SpUtil.isDarkModeUi()) {
            if (item.is_selected == 1) tv_text.setBackgroundResource(R.drawable.bg_ai_home_nine);
            else tv_text.setBackgroundResource(R.drawable.bg_ai_home_five);
        }else {
            // Light mode sets both text colour and background: selected chips get white text on
            // bg_ai_home_five, the same background unselected chips use in dark mode, and others
            // get black text on bg_ai_home_five_black.
            if (item.is_selected == 1) {
                tv_text.setTextColor(UiUtil.getColor(R.color.white));
                tv_text.setBackgroundResource(R.drawable.bg_ai_home_five);
            }
            else{
                tv_text.setTextColor(UiUtil.getColor(R.color.black));
                tv_text.setBackgroundResource(R.drawable.bg_ai_home_five_black);
            }
        }
    }
    

}

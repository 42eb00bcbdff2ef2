/*
 * Lists grade levels in item_basic_settings_target, each row showing the level's num in a badge
 * with its content beside it. setAdapterData records the chosen grade_level and swaps the list.
 * convert then highlights the badge whose num equals that string and gives the rest the dark or
 * light default.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.OralBaseSettingBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

import java.util.List;

public class BasicSettingsGradeAdapter extends BaseQuickAdapter<OralBaseSettingBean.DataBean.ListBean.GradeLevelBean, BaseViewHolder> {

    private String grade_level;
    private Context context;

    public BasicSettingsGradeAdapter(Context context) {
        super(R.layout.item_basic_settings_target);
        this.context = context;
    }

    /**
     * Stores grade_level before setNewData so the refresh that setNewData triggers already uses
     * the new choice.
     */
    public void setAdapterData(List<OralBaseSettingBean.DataBean.ListBean.GradeLevelBean> list, String grade_level) {
        this.grade_level = grade_level;
        setNewData(list);
    }


    @Override
    protected void convert(BaseViewHolder helper, OralBaseSettingBean.DataBean.ListBean.GradeLevelBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_res_target = helper.getView(R.id.tv_target);
        tv_res_target.setText(item.num);
        tv_content.setText(item.content);
        // The content colour follows only the theme, never the selection, and is set on every bind
        // so a recycled row cannot carry an earlier colour.
        if (SpUtil.isDarkModeUi()) {
            tv_content.setTextColor(UiUtil.getColor(R.color.white));
        } else {
            tv_content.setTextColor(UiUtil.getColor(R.color.black));
        }
        // Exact, case-sensitive string match: grade_level "2" highlights num "2" but not "02", and
        // a null grade_level highlights nothing.
        if (grade_level != null && grade_level.equals(item.num)) {
            tv_res_target.setBackgroundResource(R.drawable.bg_ai_home_eight);
            tv_res_target.setTextColor(UiUtil.getColor(R.color.white));
        }else {
            if (SpUtil.isDarkModeUi()) {
                tv_res_target.setBackgroundResource(R.drawable.bg_ai_home_four);
                tv_res_target.setTextColor(UiUtil.getColor(R.color.white));
            } else {
                tv_res_target.setBackgroundResource(R.drawable.bg_f250_view);
                tv_res_target.setTextColor(UiUtil.getColor(R.color.black));
            }
        }
    }

}

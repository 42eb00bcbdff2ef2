/*
 * Binds each question of an exam detail into an item_challenge_view row with its Chinese and
 * English text, then colours both lines from the dark UI flag. Both branches set both colours, so
 * a recycled row never keeps colours left over from the other mode.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.ExamDetailBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

public class ExamDetailAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.QuestionsBean, BaseViewHolder>
{
    private Context context;

    public ExamDetailAdapter(Context context) {
        super(R.layout.item_challenge_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamDetailBean.DataBean.QuestionsBean item)
    {
        helper.setText(R.id.tv_zh_content, item.cn);
        helper.setText(R.id.tv_en_content, item.en);

        TextView tvZhContent = helper.getView(R.id.tv_zh_content);
        TextView tvEnContent = helper.getView(R.id.tv_en_content);

        // Read on every bind, so a row rebound after the mode changes switches palette; each line
        // has its own colour per mode.
        if (SpUtil.isDarkModeUi())
        {
            // 夜间模式
            tvZhContent.setTextColor(UiUtil.getColor(R.color.white));
            tvEnContent.setTextColor(UiUtil.getColor(R.color.c_dacfff));

        } else {
            // 白天模式
            tvZhContent.setTextColor(UiUtil.getColor(R.color.black));
            tvEnContent.setTextColor(UiUtil.getColor(R.color.color_3e3e3e));
        }

    }

}

/*
 * Binds each learning tool into an item_learning_tools card showing its title and usage count,
 * with the background and colors chosen by SpUtil.isDarkModeUi.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.ToolsListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

public class ToolsAdapter extends BaseQuickAdapter<ToolsListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public ToolsAdapter(Context context) {
        super(R.layout.item_learning_tools);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolsListBean.DataBean.ListBean entity) {
        ConstraintLayout cl_tool = holder.getView(R.id.cl_tool);
        TextView tv_text = holder.getView(R.id.tv_text);
        TextView tv_count = holder.getView(R.id.tv_count);
        holder.setText(R.id.tv_text, entity.title);
        // Appends the suffix "人使用" ("people using") to count, so a count of 120 shows as "120人使用".
        holder.setText(R.id.tv_count, entity.count + "人使用");

        // Dark mode sets only the background. Light mode sets both text colors and a different
        // background.
        if (SpUtil.isDarkModeUi()) {
            cl_tool.setBackgroundResource(R.drawable.bg_ai_home_seven);
        } else {
            tv_text.setTextColor(UiUtil.getColor(R.color.black));
            tv_count.setTextColor(UiUtil.getColor(R.color.color_686868));
            cl_tool.setBackgroundResource(R.drawable.jinbibuzu);
        }
    }
}

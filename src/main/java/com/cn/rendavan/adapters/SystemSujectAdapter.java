/*
 * Lists subject categories as pill labels and styles each one from its bean's isCheck flag. A
 * checked entry gets a line background and accent text, and any other entry gets a plain
 * background and black text. Which entries are checked is decided outside the adapter; binding
 * only reflects the flags.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SysClassificationBean;
import com.cn.rendavan.R;

/**
 * 系统课
 */

public class SystemSujectAdapter extends BaseQuickAdapter<SysClassificationBean.DataBean, BaseViewHolder> {
    private Context context;

    public SystemSujectAdapter(Context context) {
        super(R.layout.item_system_video_suject);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysClassificationBean.DataBean item) {
        TextView tv_suject_name = helper.getView(R.id.tv_suject_name);
        tv_suject_name.setText(item.name);

        if (item.isCheck) {
            tv_suject_name.setBackgroundResource(R.drawable.bg_systemclass_line_50);
            tv_suject_name.setTextColor(context.getResources().getColor(R.color.color_A96150));
        } else {
            tv_suject_name.setBackgroundResource(R.drawable.bg_cancel50);
            tv_suject_name.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

}

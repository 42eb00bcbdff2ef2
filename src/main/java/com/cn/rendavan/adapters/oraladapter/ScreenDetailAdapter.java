/*
 * Binds each challenge entry of a scene into an item_challenge_view row showing its cn and en
 * text, with text colors picked from SpUtil.isDarkModeUi.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.ScreenDetailBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

public class ScreenDetailAdapter extends BaseQuickAdapter<ScreenDetailBean.DataBean.ChatChallengeBean, BaseViewHolder> {

    private Context context;

    public ScreenDetailAdapter(Context context) {
        super(R.layout.item_challenge_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScreenDetailBean.DataBean.ChatChallengeBean bean) {
        TextView tv_zh_content = holder.getView(R.id.tv_zh_content);
        TextView tv_en_content = holder.getView(R.id.tv_en_content);
        holder.setText(R.id.tv_zh_content, bean.cn);
        holder.setText(R.id.tv_en_content, bean.en);

        // Both branches set both colors, so a recycled row always matches the current mode.
        if (SpUtil.isDarkModeUi()) {
            tv_zh_content.setTextColor(UiUtil.getColor(R.color.white));
            tv_en_content.setTextColor(UiUtil.getColor(R.color.c_dacfff));
        } else {
            tv_zh_content.setTextColor(UiUtil.getColor(R.color.black));
            tv_en_content.setTextColor(UiUtil.getColor(R.color.color_3e3e3e));
        }
    }
}

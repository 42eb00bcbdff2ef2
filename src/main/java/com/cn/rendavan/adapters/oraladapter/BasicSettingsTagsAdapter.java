/*
 * Renders plain strings as chips in item_basic_settings_view and marks the one equal to the tags
 * value passed to setAdapterData. Unmatched chips use the dark or light default chosen by
 * SpUtil.isDarkModeUi.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

import java.util.List;

public class BasicSettingsTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private String tags;

    public BasicSettingsTagsAdapter(Context context) {
        super(R.layout.item_basic_settings_view);
        this.context = context;
    }

    /**
     * Stores tags before setNewData, because the rebind that setNewData triggers reads the field
     * during convert.
     */
    public void setAdapterData(List<String> list, String tags) {
        this.tags = tags;
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setText(item);
        // Only an exact match on the whole string highlights a chip, so at most one distinct text
        // value is marked; a null tags value marks none.
        if (tags != null && tags.equals(item)) {
            tv_text.setBackgroundResource(R.drawable.bg_ai_home_eight);
            tv_text.setTextColor(UiUtil.getColor(R.color.white));
        } else {
            if (SpUtil.isDarkModeUi()) {
                tv_text.setBackgroundResource(R.drawable.bg_ai_home_four);
                tv_text.setTextColor(UiUtil.getColor(R.color.white));
            } else {
                tv_text.setBackgroundResource(R.drawable.bg_f250_view);
                tv_text.setTextColor(UiUtil.getColor(R.color.black));
            }
        }
    }

}

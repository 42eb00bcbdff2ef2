/*
 * Shows options as chips in item_basic_settings_view. setAdapterData stores the current lang_id
 * and replaces the list. convert highlights a row only when its selected.is_selected is "1" and
 * its selected.lang_id equals the stored lang_id parsed as an integer. Every other row gets the
 * dark or light default look chosen by SpUtil.isDarkModeUi.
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

public class BasicSettingsAdapter extends BaseQuickAdapter<OralBaseSettingBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private String lang_id;

    public BasicSettingsAdapter(Context context) {
        super(R.layout.item_basic_settings_view);
        this.context = context;
    }

    /**
     * lang_id is set before setNewData so that the rebind setNewData triggers already compares
     * against the new id; calling setNewData directly keeps the previous id.
     */
    public void setAdapterData(List<OralBaseSettingBean.DataBean.ListBean> list, String lang_id) {
        this.lang_id = lang_id;
        setNewData(list);
    }


    @Override

    protected void convert(BaseViewHolder helper, OralBaseSettingBean.DataBean.ListBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setText(item.title);
        // is_selected is compared as the string "1", so values like "01" or " 1" fall through to
        // the default look.
        if (item.selected.is_selected != null && item.selected.is_selected.equals("1")) {
            if (lang_id != null && !"".equals(lang_id)){
                // Example: with lang_id "3", an item whose selected.lang_id is 3 gets white text
                // on bg_ai_home_eight, while lang_id "4" sends the same item to the default
                // branch.
                if (Integer.parseInt(lang_id) == item.selected.lang_id) {
                    tv_text.setTextColor(UiUtil.getColor(R.color.white));
                    tv_text.setBackgroundResource(R.drawable.bg_ai_home_eight);
                }else {
                    if (SpUtil.isDarkModeUi()){
                        tv_text.setBackgroundResource(R.drawable.bg_ai_home_four);
                        tv_text.setTextColor(UiUtil.getColor(R.color.white));
                    }else {
                        tv_text.setBackgroundResource(R.drawable.bg_f250_view);
                        tv_text.setTextColor(UiUtil.getColor(R.color.black));
                    }
                }
            }else {
                if (SpUtil.isDarkModeUi()){
                    tv_text.setBackgroundResource(R.drawable.bg_ai_home_four);
                    tv_text.setTextColor(UiUtil.getColor(R.color.white));
                }else {
                    tv_text.setBackgroundResource(R.drawable.bg_f250_view);
                    tv_text.setTextColor(UiUtil.getColor(R.color.black));
                }
            }
        }else {
            // This is the same default look as the two fallback branches above, and all three must
            // change together to keep unselected chips consistent.
            if (SpUtil.isDarkModeUi()){
                tv_text.setBackgroundResource(R.drawable.bg_ai_home_four);
                tv_text.setTextColor(UiUtil.getColor(R.color.white));
            }else {
                tv_text.setBackgroundResource(R.drawable.bg_f250_view);
                tv_text.setTextColor(UiUtil.getColor(R.color.black));
            }
        }
    }

}

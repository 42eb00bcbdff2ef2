/*
 * Binds AiHomeTabBean entries into item_ai_home_tab rows: icon becomes the image resource, tab_txt
 * becomes the label, and draw is the drawable id for the tab's background; tool_id is not read
 * here.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

public class AihomeTabAdapter extends BaseQuickAdapter<AiHomeTabBean, BaseViewHolder> {

    private Context context;
    public AihomeTabAdapter(Context context) {
        super(R.layout.item_ai_home_tab);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AiHomeTabBean item) {
        ImageView iv_tab_icon = helper.getView(R.id.iv_tab_icon);
        ConstraintLayout cl_tab = helper.getView(R.id.cl_tab);
        iv_tab_icon.setImageResource(item.icon);
        helper.setText(R.id.tv_tab_content,item.tab_txt);
        // draw must hold a valid drawable id, which getDrawable resolves through the stored
        // Context and its theme.
        cl_tab.setBackground(context.getDrawable(item.draw));
    }

}

/*
 * Binds second-level tag filter options (Tags2IdsListBean) to item_reading_screen chips, each
 * showing the tag name.
 */
package com.cn.rendavan.home.reading.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.R;

public class ReadingScreenAdapter extends BaseQuickAdapter<ReadingHistoryPushBean.DataBean.Tags2IdsListBean, BaseViewHolder> {

    private Context context;

    public ReadingScreenAdapter(Context context) {
        super(R.layout.item_reading_screen);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingHistoryPushBean.DataBean.Tags2IdsListBean item) {
        TextView tv_screen = helper.getView(R.id.tv_screen);
        tv_screen.setText(item.name);
        // The item's check flag picks the checked or the plain background. Both branches set one,
        // so a recycled chip never keeps another row's selection look.
        if(item.check){
            tv_screen.setBackgroundResource(R.drawable.reading_checked_bg);
        }else{
            tv_screen.setBackgroundResource(R.drawable.bg_cancel50);
        }
    }
}

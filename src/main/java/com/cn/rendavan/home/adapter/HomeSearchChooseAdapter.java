/*
 * Binds each advanced-filter entry of a search result to a row that shows its name. Only the row
 * whose layout position equals the stored index gets the highlight text color and background;
 * every other row gets the plain color on a transparent background.
 */
package com.cn.rendavan.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;

public class HomeSearchChooseAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.AdvancedfilterlistBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row. It starts at 0, so the first row is highlighted
     * until setPostion stores another index.
     */
    int postion = 0;

    public HomeSearchChooseAdapter() {
        super(R.layout.item_home_search_choose);
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.AdvancedfilterlistBean item) {

        TextView tvChoose = helper.getView(R.id.tvChoose);
        tvChoose.setText(item.getName());
        if (postion == helper.getLayoutPosition()) {
            tvChoose.setTextColor(Color.parseColor("#ffff854c"));
            tvChoose.setBackgroundResource(R.drawable.bg_home_search);
        } else {
            tvChoose.setTextColor(Color.parseColor("#ff919191"));
            tvChoose.setBackgroundResource(R.color.transparent);
        }
    }
}

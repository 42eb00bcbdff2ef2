/*
 * Binds a vertical list of names in which only the row at index postion is highlighted. That row
 * gets a white background, a visible marker view and red text, and every other row gets
 * white_smoke, an invisible marker and dark text.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

public class ShequHuatiHomeLeftAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted. setPostion only stores the index, so the
     * caller must refresh the list before the new highlight shows.
     */
    int postion = 0;
    Context context;

    public ShequHuatiHomeLeftAdapter(Context context) {
        super(R.layout.item_sq_choose_language);
        this.context = context;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean item) {
        LinearLayout llView = helper.getView(R.id.llView);
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        View view = helper.getView(R.id.view);
        // The stored index is compared with the holder's current layout position, not with the
        // item's data.
        if (postion == helper.getLayoutPosition()) {
            llView.setBackgroundResource(R.color.white);
            view.setVisibility(View.VISIBLE);
            tvName.setTextColor(context.getResources().getColor(R.color.text_red_ff5e3c));
        } else {
            llView.setBackgroundResource(R.color.white_smoke);
            view.setVisibility(View.INVISIBLE);
            tvName.setTextColor(context.getResources().getColor(R.color.text_back_0E0E0E));
        }
    }
}

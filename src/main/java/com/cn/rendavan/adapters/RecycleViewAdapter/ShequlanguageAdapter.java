/*
 * A single-choice language list: only the row whose layout position equals the stored index shows
 * the red marker and has its bean's choose flag set to true. Every other row shows the white
 * marker and has the flag cleared.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitylangListBean;
import com.cn.rendavan.R;

public class ShequlanguageAdapter extends BaseQuickAdapter<GetCommunitylangListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The default of 0 marks the first row as chosen until setPostion is called.
     */
    int postion = 0;
    Context context;

    public ShequlanguageAdapter(Context context) {
        super(R.layout.item_sq_language);
        this.context = context;
    }

    /**
     * This only stores the index; rows show the new choice only after they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitylangListBean.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        ImageView ivChoose = helper.getView(R.id.ivChoose);
        // The choose flag is written during binding, so a bean's flag matches the selection only
        // once its row has been bound after the last change.
        if (postion == helper.getLayoutPosition()) {
            ivChoose.setImageResource(R.mipmap.icon_sqyz_red);
            item.setChoose(true);
        } else {
            item.setChoose(false);
            ivChoose.setImageResource(R.mipmap.icon_sqyz_white);
        }

    }
}

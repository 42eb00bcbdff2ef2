/*
 * Binds a saved draft row with its title and a "保存于" label plus the save time. The time is a
 * seconds string that is multiplied by 1000 into milliseconds before formatting.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.DraftsBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;

public class ShequDraftsAdapter extends BaseQuickAdapter<DraftsBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public ShequDraftsAdapter(Context context) {
        super(R.layout.item_sq_drafts);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftsBean.DataBean.ListBean item) {

        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, "保存于" + PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000));
        // Registers the delete icon as a child view, so its taps go to the item-child-click
        // listener the host sets on this adapter rather than to the row click.
        helper.addOnClickListener(R.id.ivDelete);
    }
}

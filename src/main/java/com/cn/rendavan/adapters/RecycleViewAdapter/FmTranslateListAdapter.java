/*
 * Binds the user's own subtitle or translation requests to item_fm_translate rows, showing image,
 * title, audit text and submit time. It styles the status text and the action button tvTui
 * according to auditstatus.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyAskSubtitlesListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class FmTranslateListAdapter extends BaseQuickAdapter<GetMyAskSubtitlesListBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public FmTranslateListAdapter(Context context) {
        super(R.layout.item_fm_translate);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetMyAskSubtitlesListBean.DataBean.ListBean item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        TextView tvTui = holder.getView(R.id.tvTui);

        GlideUtil.showRectCrop(item.getImage(), ivImage);
        holder.setText(R.id.tvName, item.getTitle());
        holder.setText(R.id.tvStatus, item.getAuditcontent());
        holder.setText(R.id.tvTime, "提交审核时间：" + item.getCreatetime());
        // Status 1 shows tvTui as delete with a coral status color, and status 2 shows it as
        // withdraw with blue. Statuses 3 and 4 hide it, with grey and orange text. Values outside
        // 1 to 4 set neither the button nor the color, so a recycled row keeps the previous item's
        // button and color.
        switch (item.getAuditstatus()) {
            case 1:
                tvTui.setVisibility(View.VISIBLE);
                tvTui.setText("删除");
                tvStatus.setTextColor(Color.parseColor("#ff7c64"));
                break;
            case 2:
                tvTui.setVisibility(View.VISIBLE);
                tvTui.setText("撤回");
                tvStatus.setTextColor(Color.parseColor("#63ACFF"));
                break;
            case 3:
                tvTui.setVisibility(View.GONE);
                tvStatus.setTextColor(Color.parseColor("#A3A3A3"));
                break;
            case 4:
                tvTui.setVisibility(View.GONE);
                tvStatus.setTextColor(Color.parseColor("#FF9A63"));
                break;
        }

        // Registers tvTui as a child click with BaseQuickAdapter, so taps go to the owner's
        // item-child click listener rather than being handled here.
        holder.addOnClickListener(R.id.tvTui);
    }
}

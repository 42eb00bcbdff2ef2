/*
 * Lists course groups under a membership benefit (UserclassvipvideoDataBean.DataBean) in
 * item_my_class_tequan rows. Each row shows the group name and gives its InsideGridView a new
 * IndexBlockGirdDataAdapter over getContentlist. Only the row at position 0 shows a line built
 * from the vip and time strings passed to the constructor. A child click is registered on that
 * button so the host can react to it.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.UserclassvipvideoDataBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.IndexBlockGirdDataAdapter;
import com.cn.rendavan.views.InsideGridView;

/**
 * 我的课程，专属权益
 */
public class MyClassTequanAdapter extends BaseQuickAdapter<UserclassvipvideoDataBean.DataBean, BaseViewHolder> {
    /**
     * The vip and time strings are fixed at construction and shared by every bind.
     */
    String vip;
    String time;
    Context context;

    public MyClassTequanAdapter(Context context, String vip, String time) {
        super(R.layout.item_my_class_tequan);
        this.vip = vip;
        this.time = time;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserclassvipvideoDataBean.DataBean item) {
        InsideGridView gridView = helper.getView(R.id.indexBlockCollection_dataGrid);
        TextView textView = helper.getView(R.id.indexBlockCollection_morenButton);

        helper.setText(R.id.indexBlockCollection_titleText, item.getName());
        // getLayoutPosition is the row's position in the RecyclerView, so header or footer views
        // added to the adapter would shift which item gets the membership line.
        if (helper.getLayoutPosition() == 0) {
            //显示vip时间
            textView.setVisibility(View.VISIBLE);
            textView.setText("您的" + vip + "会员有效期至" + time);
        } else {
            textView.setVisibility(View.GONE);
        }

        // A new grid adapter is set on every bind so the recycled grid shows only the current
        // item's content list.
        gridView.setAdapter(new IndexBlockGirdDataAdapter(context, item.getContentlist()));
        helper.addOnClickListener(R.id.indexBlockCollection_morenButton);

    }
}

/*
 * Shows the user's category channels as chips in channel_item that can be reordered by dragging.
 * Each bind sets the name and shows the icon_new badge when the item's status is the string
 * "true". A long press on such a chip hands the holder to IDragListener to start a drag; other
 * chips only show a hint toast.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeUserindexBean;
import com.cn.rendavan.R;
import com.cn.rendavan.interfaces.IDragListener;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

public class HomeFenleiAdapter extends BaseQuickAdapter<HomeUserindexBean.DataBean.MycategorylistBean, BaseViewHolder> {
    Context context;
    IDragListener listener;

    public HomeFenleiAdapter(Context context, IDragListener listener) {
        super(R.layout.channel_item);
        this.context = context;
        this.listener = listener;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeUserindexBean.DataBean.MycategorylistBean item) {
        TextView textItem = helper.getView(R.id.text_item);
        ImageView icon_new = helper.getView(R.id.icon_new);
        RelativeLayout rlSubscribe = helper.getView(R.id.rl_subscribe);
        textItem.setText(item.getName());
        // Status is compared as the text "true", not parsed as a boolean. The badge otherwise goes
        // INVISIBLE, so the chip keeps its size.
        if (item.getStatus().equals("true")) {
            LogUtil.e("status", "1");
            icon_new.setVisibility(View.VISIBLE);
        } else {
            LogUtil.e("status", "2");
            icon_new.setVisibility(View.INVISIBLE);
        }

        //将BaseViewHolder传给Activity
        helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Status is read at press time, so a change made after binding takes effect
                // without a rebind. Returning true consumes the long press.
                if (item.getStatus().equals("true")){
                    listener.startDrag(helper);
                }else {
                    ToastUtil.showShort(context,"请选择编辑按钮");
                }
                return true;
            }
        });
        // Registers icon_new for BaseQuickAdapter's child-click callback, so taps on the badge
        // reach the item-child click listener set by the owner.
        helper.addOnClickListener(R.id.icon_new);
    }
}

/*
 * Binds each MycategoryBean of FmTypeBean to a channel_item cell that shows its name, with
 * icon_new visible only when status is the string "true". A long press calls the IDragListener
 * from the constructor when status is "true" and otherwise shows a toast. Taps on icon_new are
 * reported through the adapter's child click listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmTypeBean;
import com.cn.rendavan.R;
import com.cn.rendavan.interfaces.IDragListener;
import com.cn.rendavan.util.ToastUtil;

public class FmFenleiAdapter extends BaseQuickAdapter<FmTypeBean.DataBean.MycategoryBean,BaseViewHolder> {

    IDragListener listener;
    Context context;
    public FmFenleiAdapter(Context context, IDragListener listener) {
        super(R.layout.channel_item);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FmTypeBean.DataBean.MycategoryBean item) {
        final TextView itemText=helper.getView(R.id.text_item);
        final ImageView iconNew=helper.getView(R.id.icon_new);
        itemText.setText(item.getName());

        if (item.getStatus().equals("true")){
            iconNew.setVisibility(View.VISIBLE);
        }else {
            iconNew.setVisibility(View.INVISIBLE);
        }

        // The listener is set again on every bind and captures that bind's item, so a recycled
        // view acts on its current item. Returning true consumes the long press.
        helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (item.getStatus().equals("true")){
                    listener.startDrag(helper);
                }else {
                    ToastUtil.showShort(context,"请选择编辑按钮");
                }
                return true;
            }
        });
        helper.addOnClickListener(R.id.icon_new);
    }
}

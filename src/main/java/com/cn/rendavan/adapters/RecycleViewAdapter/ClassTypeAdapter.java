/*
 * Binds course category chips with a name and an icon_new marker driven by a string status. A long
 * press starts a drag through the IDragListener supplied by the host. Dragging is allowed only
 * while status is "true"; otherwise the long press shows a short toast.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.interfaces.IDragListener;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.MyKeChengVo;

public class ClassTypeAdapter extends BaseQuickAdapter<MyKeChengVo.MyMessBean, BaseViewHolder> {
    Context context;
    IDragListener listener;

    public ClassTypeAdapter(Context context, IDragListener listener) {
        super(R.layout.channel_item);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKeChengVo.MyMessBean item) {
        TextView tvItem = helper.getView(R.id.text_item);
        ImageView ivNew = helper.getView(R.id.icon_new);
        tvItem.setText(item.getName());
        // status is compared as the string "true", and a null status throws here. Any other value
        // uses INVISIBLE, which keeps the marker's space so the chip layout does not change.
        if (item.getStatus().equals("true")) {
            LogUtil.e("status", "1");
            ivNew.setVisibility(View.VISIBLE);
        } else {
            LogUtil.e("status", "2");
            ivNew.setVisibility(View.INVISIBLE);
        }
        // The listener is set on the whole row at each bind, replacing the previous item's.
        // Returning true consumes the long press.
        helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (item.getStatus().equals("true")) {
                    // The row's own holder is passed to startDrag.
                    listener.startDrag(helper);
                }else{
                    ToastUtil.showShort(context,"请选择编辑按钮");
                }
                return true;
            }
        });
        // Taps on icon_new go to the host's child-click listener with the row position.
        helper.addOnClickListener(R.id.icon_new);
    }
}

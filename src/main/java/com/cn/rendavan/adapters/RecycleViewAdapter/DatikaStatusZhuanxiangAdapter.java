/*
 * Draws numbered cells whose highlight follows position, not status: the cell at adapter position
 * num gets the first background, white text and the marker, and every other cell gets the plain
 * background and grey text.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.NumBean;
import com.cn.rendavan.R;

public class DatikaStatusZhuanxiangAdapter extends BaseQuickAdapter<NumBean, BaseViewHolder> {
    /**
     * Fixed at construction with no setter, so moving the highlight needs a new adapter.
     */
    int num = 0;

    public DatikaStatusZhuanxiangAdapter(int num) {
        super(R.layout.item_datika_status);
        this.num = num;
    }

    @Override
    protected void convert(BaseViewHolder helper, NumBean item) {
        ImageView ivNow = helper.getView(R.id.ivNow);
        TextView tvNum = helper.getView(R.id.tvNum);
        RelativeLayout rlDati = helper.getView(R.id.rlDati);
        // The number is shown as stored, with no +1 offset.
        tvNum.setText(String.valueOf(item.getNum()));
        helper.setIsRecyclable(false);


        // Compared against layout position, so with num 0 the first cell is highlighted whatever
        // its number.
        if (num == helper.getLayoutPosition()) {
            rlDati.setBackgroundResource(R.drawable.tiku_dui);
            tvNum.setTextColor(Color.parseColor("#FFFFFF"));
            ivNow.setVisibility(View.VISIBLE);
        } else {
            ivNow.setVisibility(View.GONE);
            rlDati.setBackgroundResource(R.drawable.tiku_nodo);
            tvNum.setTextColor(Color.parseColor("#B0B6BC"));
        }


    }

}

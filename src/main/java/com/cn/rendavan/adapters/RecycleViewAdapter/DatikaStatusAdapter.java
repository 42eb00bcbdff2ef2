package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.R;

/**
 * Draws one numbered cell of an answer sheet, coloured by its status type and marked when it is
 * the current question. num comes from setNum and is compared against each item's number.
 */
public class DatikaStatusAdapter extends BaseQuickAdapter<DatikaBean.DatikaStatusBean, BaseViewHolder> {


    public DatikaStatusAdapter() {
        super(R.layout.item_datika_status);

    }

    int num;

    /**
     * Stores the current number without refreshing; a caller sets it before the data so the next
     * bind uses it.
     */
    public void setNum(int num) {
        this.num = num;

    }

    @Override
    protected void convert(BaseViewHolder helper, DatikaBean.DatikaStatusBean item) {
        ImageView ivNow = helper.getView(R.id.ivNow);
        TextView tvNum = helper.getView(R.id.tvNum);
        RelativeLayout rlDati = helper.getView(R.id.rlDati);
        // Item numbers start at 0 and are shown from 1, so item 0 reads "1".
        tvNum.setText(String.valueOf(item.getNum() + 1));
        helper.setIsRecyclable(false);
        // Types 1 to 4 choose a background and white or grey text; any other type leaves the
        // layout's background and text colour.
        switch (item.getType()) {
            case 1:
                rlDati.setBackgroundResource(R.drawable.tiku_dui);
                tvNum.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                rlDati.setBackgroundResource(R.drawable.tiku_cuo);
                tvNum.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 3:
                rlDati.setBackgroundResource(R.drawable.tiku_nospeak);
                tvNum.setTextColor(Color.parseColor("#B0B6BC"));
                break;
            case 4:
                rlDati.setBackgroundResource(R.drawable.tiku_nodo);
                tvNum.setTextColor(Color.parseColor("#B0B6BC"));
                break;
            default:
                break;
        }

        // The marker shows only on the cell whose number equals num; with num 3, the cell labelled
        // 4 is marked.
        if (num == item.getNum()) {
            ivNow.setVisibility(View.VISIBLE);
        }else {
            ivNow.setVisibility(View.GONE);
        }



    }

}

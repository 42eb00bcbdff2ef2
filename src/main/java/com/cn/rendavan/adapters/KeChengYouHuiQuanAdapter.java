/*
 * Backs a coupon list in which at most one row can be checked at a time, each row showing a coupon
 * amount and an expiry date from a FileBean. getView keeps one inflated row per position in lmap
 * and sets the checkbox from the bean's choosed flag. A checkbox change first rewrites the choosed
 * flags, then reports the selected coupon's id and couponvalue through sure, or calls quexiao when
 * none is selected, and then redraws the list. setAPPChoosePayWayListener has to be called before
 * the user can toggle a box, because the change handler calls the listener directly.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.box.question.Paper;
import com.cn.rendavan.vo.KeChengDingDanVo;

import java.util.HashMap;
import java.util.List;

public class KeChengYouHuiQuanAdapter extends BaseAdapter {
    List<KeChengDingDanVo.FileBean> itemList;
    Context context;

    /**
     * Maps each position to the row inflated for it; the recycled view passed to getView is
     * ignored, and cached rows are rebound from the current list on every call.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    public KeChengYouHuiQuanAdapter(Context context, List<KeChengDingDanVo.FileBean>  itemList){
        this.itemList = itemList;
        this.context = context;
    }
    public void removeAll(){
        // Removing the list from itself empties it in place, so the list the caller passed in is
        // cleared as well.
        itemList.removeAll(itemList);
        notifyDataSetChanged();

    }

     public void updatedata(List<KeChengDingDanVo.FileBean> u){
        itemList = u;
        notifyDataSetChanged();
    }
    public void uploadAllData(List<KeChengDingDanVo.FileBean>  list){
        itemList = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        if(lmap.get(i)==null){
            rowView = View.inflate(context, R.layout.adapter_kechengyouhuiquan_layout,null);
            lmap.put(i,rowView);
        }else{
            rowView = lmap.get(i);
        }

        TextView jine = rowView.findViewById(R.id.jine);
        TextView date = rowView.findViewById(R.id.date);
        CheckBox checkBox = rowView.findViewById(R.id.playOrder_confirm_zhifubaoRadio);
        jine.setText(itemList.get(i).getCouponvalue());
        date.setText(itemList.get(i).getExpdate());
        // The old listener is detached first, so setting the saved state does not fire the handler
        // and report the selection again.
        checkBox.setOnCheckedChangeListener(null);
        if(itemList.get(i).isChoosed()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                itemList.get(i).setChoosed(b);
                if(b==true){
                    // Checking a row clears every other row, which keeps at most one coupon
                    // chosen; unchecking clears only that row.
                    for(int  j = 0;j<itemList.size();j++){
                        if(j !=i){
                            itemList.get(j).setChoosed(false);
                        }
                    }
                }

                // num ends on the last chosen index, or stays -1 when none is chosen. For example,
                // checking row 2 of 4 leaves only row 2 chosen, so sure receives row 2's id and
                // couponvalue.
                int num = -1;
                for(int  j = 0;j<itemList.size();j++){
                    if(itemList.get(j).isChoosed()){
                        num = j;
                    }
                }
                if(num != -1){
                    mAPPChoosePayWayListener.sure(itemList.get(num).getId(),itemList.get(num).getCouponvalue());
                }else{
                    mAPPChoosePayWayListener.quexiao();
                }

                // Redraw so the other rows' checkboxes show the flags cleared above.
                notifyDataSetChanged();
            }
        });

        return rowView;
    }



    private APPChoosePayWayListener mAPPChoosePayWayListener;
    public interface APPChoosePayWayListener{
        public void sure(String id,String price);

        public void quexiao();
    }
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }


    private void setOnClick(View view, final Paper paper, final int position) {


    }


}

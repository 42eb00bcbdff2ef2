/*
 * Shows category names as text rows, recycling views through a Holder kept in the view tag. Each
 * row's background is switched between a chosen and a plain drawable according to the bean's
 * status flag. getOnClickCoupon returns null while click is negative and otherwise returns the
 * bean at index click. startAnim and stopAnim run mRefreshAnim on a view passed in by the caller.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.DanCiBenFenLei;
import com.cn.rendavan.tools.AnimUtil;

import java.util.List;

public class LangChooseAdapter extends BaseAdapter {
    List<DanCiBenFenLei.DataListBean> itemList;
    Context context;
    int click;
    AnimUtil animUtil = new AnimUtil();

    public LangChooseAdapter(Context context, List<DanCiBenFenLei.DataListBean> itemList ){
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }

    private Animation mRefreshAnim;
    public DanCiBenFenLei.DataListBean getOnClickCoupon(){
        if(click<0){
            return null;
        }
        return itemList.get(click);
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    /**
     * Replaces the backing list with the caller's list object and redraws the rows.
     */
    public void setdapa(List<DanCiBenFenLei.DataListBean> itemList){
        this.itemList = itemList;
        notifyDataSetChanged();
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
        Holder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_dancilang_item, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.titleText.setText(itemList.get(i).getName());
        // The background is set in both branches because a recycled view can still carry the other
        // drawable from an earlier row.
        if(itemList.get(i).isStatus()){
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.dancilangchoosed));
        }else{
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.dancilang));
        }

        return view;
    }

    public void stopAnim(View view){
        // The view's animation is cleared even when mRefreshAnim is null.
        if (mRefreshAnim != null) {
            mRefreshAnim.reset();
        }
        view.clearAnimation();
    }

    public void startAnim(View view){
        // Without an animation object there is nothing to restart, so the view is left unchanged.
        if (mRefreshAnim == null) {
            return;
        }
        mRefreshAnim.reset();
        view.clearAnimation();
        view.startAnimation(mRefreshAnim);
    }



    class Holder{

        TextView titleText,date;

        /**
         * Only titleText is looked up here; date stays null.
         */
        public Holder(View view){
            titleText = view.findViewById(R.id.title);
        }

    }




}

/*
 * Shows index-range cells labelled start～end, highlighted with one drawable and white text when
 * the record's status is true and with another drawable and colour when it is false. Views are
 * cached per position in lmap, with a Holder in each view's tag. getOnClickCoupon returns the
 * record at click, which starts at -1. startAnim and stopAnim both tolerate a null mRefreshAnim.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;

import java.util.HashMap;
import java.util.List;

public class ZhuanJiXuanjieAdapter extends BaseAdapter {

    List<ZhuanJiMuLuBean.DataBean.SectionBean> itemList;
    Context context;
    int click;
    private Animation mRefreshAnim;
    /**
     * Holds one inflated View per position, reused for that position on every later bind.
     */
    HashMap<Integer, View> lmap = new HashMap<>();


    public ZhuanJiXuanjieAdapter(Context context, List<ZhuanJiMuLuBean.DataBean.SectionBean> imagepath) {
        this.itemList = imagepath;
        this.context = context;
        click = -1;
    }

    /**
     * Returns null while click is negative; otherwise click must be a valid index into itemList.
     */
    public ZhuanJiMuLuBean.DataBean.SectionBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        View view;
        // The first bind of a position inflates a view and stores its Holder in the tag; later
        // binds reuse both and ignore convertView.
        if (lmap.get(position) == null) {
            convertView = View.inflate(context, R.layout.item_indexchoose_layout, null);
            view = convertView;
            holder = new Holder(view);
            lmap.put(position, convertView);
            view.setTag(holder);
        } else {
            view = lmap.get(position);
            holder = (Holder) view.getTag();
        }
        // A section with start 1 and end 50 is shown as "1～50".
        holder.titleText.setText(itemList.get(position).getStart() + "～" + itemList.get(position).getEnd());
        // Both branches set the background and text colour, so a cached view switches cleanly
        // between the highlighted and plain looks.
        if (itemList.get(position).isStatus()) {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.chooseindexitem));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.unchooseindexitem));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.lanseziti));
        }
        return view;
    }

    /**
     * 停止RN动画
     */
    public void stopAnim(View mRefreshIv) {
        // The null check lets stopAnim still clear the view's animation when no Animation is set.
        if (mRefreshAnim != null) {
            mRefreshAnim.reset();
        }
        mRefreshIv.clearAnimation();
    }

    /**
     * 开始RN动画
     */
    public void startAnim(View mRefreshIv) {
        // Returns before touching the view when no Animation is set, so the view keeps any
        // animation it already has.
        if (mRefreshAnim == null) {
            return;
        }
        mRefreshAnim.reset();
        mRefreshIv.clearAnimation();
        mRefreshIv.startAnimation(mRefreshAnim);
    }


    class Holder {
        TextView titleText;
        TextView date;
        TextView fanwei;
        RadioButton clickRadio;
        ImageView bj;//背景图
        TextView youhui;
        TextView delete;
        ImageView jiexi;


        /**
         * Of these lookups, getView uses only titleText.
         */
        Holder(View view) {
            clickRadio = view.findViewById(R.id.coupob_clickRadio);
            titleText = view.findViewById(R.id.chooseitem);
            delete = view.findViewById(R.id.renshi);
            youhui = view.findViewById(R.id.youhuijine);
            bj = view.findViewById(R.id.logobj);
            jiexi = view.findViewById(R.id.jiexi);
            fanwei = view.findViewById(R.id.shiyongfanwei);
            date = view.findViewById(R.id.date);
        }

    }

}

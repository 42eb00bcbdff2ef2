/*
 * Shows ranges as selectable text chips, each reading start～end and styled as chosen or not from
 * the bean's status flag. Views are cached per position in lmap instead of recycled, so each
 * position keeps its own view for the adapter's life. getOnClickCoupon returns the item at the
 * index held in click, and the two animation helpers restart or stop mRefreshAnim on a given view.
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

import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.R;

import java.util.HashMap;
import java.util.List;

public class IndexChooseAdapter extends BaseAdapter {
    List<ZhuanXiangDanCiBean.PageBean> itemList;
    Context context;
    /**
     * Index read by getOnClickCoupon; the constructor's -1 means none and makes it return null,
     * and any value at or above getCount would throw from the list.
     */
    int click;
    HashMap<Integer, View> lmap = new HashMap<>();
    private Animation mRefreshAnim;

    public IndexChooseAdapter(Context context, List<ZhuanXiangDanCiBean.PageBean> itemList) {
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }

    public ZhuanXiangDanCiBean.PageBean getOnClickCoupon() {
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
    public View getView(final int position, View convert, ViewGroup parent) {
        View itemView;
        Holder holder;
        // The convert view is ignored; each position's cached view is reused, and only the title
        // text and its styling are updated on each call.
        if (lmap.get(position) == null) {
            itemView = View.inflate(context, R.layout.item_indexchoose_layout, null);
            holder = new Holder(itemView);
            lmap.put(position, itemView);
            itemView.setTag(holder);
        } else {
            itemView = lmap.get(position);
            holder = (Holder) itemView.getTag();
        }
        holder.titleText.setText(itemList.get(position).getStart() + "～" + itemList.get(position).getEnd());
        // Styling comes from the bean's status flag, not from click. Both branches set the
        // background and the text color, so a cached view that changes state is fully restyled; a
        // chosen row gets the chooseindexitem background with white text.
        if (itemList.get(position).isStatus()) {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.chooseindexitem));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.unchooseindexitem));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.lanseziti));
        }
        return itemView;
    }
    class Holder {
        TextView titleText;
        RadioButton clickRadio;
        TextView delete;
        TextView youhui;
        ImageView bj;
        ImageView jiexi;
        TextView fanwei;
        TextView date;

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

    /**
     * 停止动画
     */
    public void stopAnim(View view) {
        // Resets mRefreshAnim only when it has been set.
        if (mRefreshAnim != null) {
            mRefreshAnim.reset();
        }
        // The view's animation is cleared whether or not mRefreshAnim is set.
        view.clearAnimation();
    }

    /**
     * 开始动画
     */
    public void startAnim(View view) {
        // Does nothing while mRefreshAnim is unset. Reset and clear come first, so an animation already
        // running restarts from its beginning.
        if (mRefreshAnim == null) {
            return;
        }
        mRefreshAnim.reset();
        view.clearAnimation();
        view.startAnimation(mRefreshAnim);

    }
}

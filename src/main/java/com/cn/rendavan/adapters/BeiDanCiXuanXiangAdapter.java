/*
 * Shows answer options, each a HashMap whose "num" value is the row text and whose "status" value
 * picks the row background. Any tap goes straight to the listener's sure with the row position, so
 * setAPPChoosePayWayListener has to be called before the first tap. updatedata swaps in a new list
 * and redraws every row.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.rendavan.R;

import java.util.HashMap;
import java.util.List;

public class BeiDanCiXuanXiangAdapter extends BaseAdapter {
    public interface APPChoosePayWayListener {//声明接口
        void sure(int num);

        void quexiao();
    }

    /**
     * Each map is read for the keys "num" and "status". A missing "status" is treated the same as
     * "-1".
     */
    List<HashMap<String, String>> itemList;
    Context context;
    /**
     * Starts at -1. No method in this class reads it.
     */
    int click;
    private Animation mRefreshAnim;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayWayListener) {//设置接口
        mAPPChoosePayWayListener = APPChoosePayWayListener;
    }

    public BeiDanCiXuanXiangAdapter(Context context, List<HashMap<String, String>> shopCounts
    ) {
        itemList = shopCounts;
        this.context = context;
        click = -1;
    }


    /**
     * Swaps the list reference and redraws. Edits made later to the old list are not seen.
     */
    public void updatedata(List<HashMap<String, String>> shopCounts) {
        this.itemList = shopCounts;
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
        final Holder holder;
        // A Holder is created only for a fresh row, and that is when its default background is
        // saved.
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_beidanciitem_layout, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.titleText.setText(itemList.get(i).get("num"));
        // 按状态设置背景，"-1" 时使用默认背景
        view.setBackground(holder.defaultBg);
        // Status mapping: null or "-1" keep the default, "2" uses itemshap, "1" uses
        // itemrightshap, and any other value uses itemwrongshap. For example, "0" gets
        // itemwrongshap.
        if (itemList.get(i).get("status") != null) {
            if (!itemList.get(i).get("status").equals("-1")) {
                if (itemList.get(i).get("status").equals("2")) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.itemshap));
                } else if (itemList.get(i).get("status").equals("1")) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.itemrightshap));
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.itemwrongshap));
                }
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the tapped position, not the "num" text, to sure.
                mAPPChoosePayWayListener.sure(i);
            }
        });
        return view;
    }


    public void stopAnim(View view) {
        // Resets mRefreshAnim and then clears the view's animation.
        mRefreshAnim.reset();
        view.clearAnimation();
    }

    public void startAnim(View view) {
        mRefreshAnim.reset();
        // Reset and clear come first so the animation replays from its start.
        view.clearAnimation();
        view.startAnimation(mRefreshAnim);
    }

    class Holder {
        RadioButton clickRadio;
        TextView titleText, delete;
        TextView youhui;
        ImageView bj, jiexi;
        TextView fanwei, date;
        Drawable defaultBg;

        Holder(View view) {
            // Captured once at inflation, before any status drawable replaces it, so it is the
            // layout's own background.
            defaultBg = view.getBackground();
            clickRadio = view.findViewById(R.id.coupob_clickRadio);
            titleText = view.findViewById(R.id.title);
            delete = view.findViewById(R.id.renshi);
            youhui = view.findViewById(R.id.youhuijine);
            bj = view.findViewById(R.id.logobj);
            jiexi = view.findViewById(R.id.jiexi);
            fanwei = view.findViewById(R.id.shiyongfanwei);
            date = view.findViewById(R.id.date);
        }
    }
}

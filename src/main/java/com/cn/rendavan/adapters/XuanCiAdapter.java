/*
 * Shows a list of string maps as labelled cells, taking each cell's text from the "name" key and
 * choosing its background drawable from the "status" key. dataupdate swaps in a new list and tells
 * the widget to rebind. Views are recycled through a Holder kept in the view tag.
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

import com.cn.rendavan.R;

import java.util.HashMap;
import java.util.List;

public class XuanCiAdapter extends BaseAdapter {

    /**
     * Each map needs a "status" entry, because getView calls equals on it and throws when it is
     * missing.
     */
    List<HashMap<String, String>> itemList;
    Context context;
    int click;
    private Animation mRefreshAnim;


    public XuanCiAdapter(Context context, List<HashMap<String, String>> imagepath) {
        this.itemList = imagepath;
        this.context = context;
        click = -1;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to that list show up on the
     * next rebind.
     */
    public void dataupdate(List<HashMap<String, String>> hashMaps) {
        this.itemList = hashMaps;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_mark_layout, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.titleText.setText(itemList.get(position).get("name"));
        // Status "2", "-1", "1" and "5" each get their own drawable, and any other value falls to
        // the last branch. Every branch sets a background, so a recycled cell never keeps the one
        // from its previous position.
        if (itemList.get(position).get("status").equals("2")) {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.yishuru));
        } else if (itemList.get(position).get("status").equals("-1")) {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.shurufangkuai));
        } else if (itemList.get(position).get("status").equals("1")) {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.shuruzhengque));
        } else if (itemList.get(position).get("status").equals("5")) {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.shuruxiugai));
        } else {
            holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.shuruerro));
        }

        return convertView;
    }

    /**
     * 停止RN动画
     */
    public void stopAnim(View mRefreshIv) {
        mRefreshAnim.reset();
        mRefreshIv.clearAnimation();
    }

    /**
     * 开始RN动画
     */
    public void startAnim(View mRefreshIv) {
        // Resetting and clearing first makes the animation restart from its beginning.
        mRefreshAnim.reset();
        mRefreshIv.clearAnimation();
        mRefreshIv.startAnimation(mRefreshAnim);
    }


    class Holder {
        TextView titleText;
        TextView fanwei;
        RadioButton clickRadio;
        ImageView bj;//背景图
        TextView youhui;
        TextView date;
        TextView delete;
        ImageView jiexi;


        /**
         * Only titleText is looked up; the other fields stay null.
         */
        Holder(View view) {
            titleText = view.findViewById(R.id.textView1);
        }

    }

}

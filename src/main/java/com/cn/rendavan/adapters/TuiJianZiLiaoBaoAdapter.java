/*
 * Binds ZiLiaoBaoTuiJianVo.FileBean entries to list rows. Each row shows a cover image loaded with
 * Glide, a name, the getPag text, a set count with a learner count, a sharer label and a tag icon
 * picked from the price flags. The list is held by reference: removeAll, updatedata and
 * uploadAllData change it and request a redraw, and getView then rebuilds each row from the item
 * at its position.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.ZiLiaoBaoTuiJianVo;

import java.util.HashMap;
import java.util.List;

public class TuiJianZiLiaoBaoAdapter extends BaseAdapter {
    Context context;
    List<ZiLiaoBaoTuiJianVo.FileBean> itemList;


    /**
     * Empties the held list in place, so any other holder of the same list object also sees it
     * empty, and getCount returns 0.
     */
    public void removeAll(){
        itemList.removeAll(itemList);
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list object itself, so later edits the caller makes to it appear on the
     * next redraw.
     */
    public void updatedata(List<ZiLiaoBaoTuiJianVo.FileBean> itemList) {
        this.itemList = itemList;

        notifyDataSetChanged();
    }

    public void uploadAllData(List<ZiLiaoBaoTuiJianVo.FileBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }


    public TuiJianZiLiaoBaoAdapter(Context context, List<ZiLiaoBaoTuiJianVo.FileBean> itemList) {
        this.itemList = itemList;
        this.context = context;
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
    /**
     * Caches one inflated row per position for the adapter's lifetime; getView uses this cache
     * instead of convertView.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v;
        // A position seen before gets its cached view back, so every widget below must be rebound
        // to overwrite what an earlier item left there.
        if (lmap.get(position) == null) {
            v = View.inflate(context, R.layout.item_home_ziliaobao, null);
            lmap.put(position, v);
        } else {
            v = lmap.get(position);

        }

        TextView tv_free = v.findViewById(R.id.tv_free);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_context = v.findViewById(R.id.tv_context);
        TextView tv_num = v.findViewById(R.id.tv_num);
        TextView tv_study_num = v.findViewById(R.id.tv_study_num);
        ImageView iv_image = v.findViewById(R.id.iv_image);
        ImageView imageTag = v.findViewById(R.id.imageTag);


        RequestOptions options = new RequestOptions()
                .centerCrop()

                .placeholder(R.mipmap.app_logo);
        // Crops to the center and rounds the corners by 10 pixels; options adds the app_logo
        // placeholder shown while the image loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));

        Glide.with(context).load( itemList.get(position).getImages()).apply(options).apply(requestOptions).into(iv_image
        );

        tv_title.setText(itemList.get(position).getName());
        tv_context.setText(itemList.get(position).getPag());

        // Splits the buy count for the short form: 12345 gives buynuw 1 and add 2, shown as
        // "1.2w". The digit is truncated, so 19999 shows "1.9w".
        int add = itemList.get(position).getBuynum() / 1000 % 10;
        int buynuw = itemList.get(position).getBuynum() / 10000;

        // Only counts above 10000 use the short form; exactly 10000 is printed in full.
        if(itemList.get(position).getBuynum()>10000){
            tv_num.setText(itemList.get(position).getNum()+"套题"+" | "+buynuw+"."+add+"w人在学习");
        }else{
            tv_num.setText(itemList.get(position).getNum()+"套题"+" | "+itemList.get(position).getBuynum()+"人在学习");
        }

        // A null or empty share text falls back to the fixed label.
        if (itemList.get(position).getSharetext() != null && !"".equals(itemList.get(position).getSharetext())) {
            tv_study_num.setText(itemList.get(position).getSharetext() + "分享");
        } else {
            tv_study_num.setText("星河学苑分享");
        }


        // Cleared first because only the price and gold branches set it, and a cached view may
        // still hold text from an earlier bind.
        tv_free.setText("");
        // isvip 1 wins, then setprice "1", then setgold "1", and any other row hides the tag. The
        // later checks need getSetprice and getSetgold to be non-null.
        if (1 == itemList.get(position).getIsvip()) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));

        } else if (itemList.get(position).getSetprice().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);
            tv_free.setText("有效期:"+itemList.get(position).getExptext());

            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));

        } else if (itemList.get(position).getSetgold().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);

            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
            tv_free.setText("有效期:"+itemList.get(position).getExptext());

        } else {
            imageTag.setVisibility(View.GONE);
        }
        return v;
    }
}

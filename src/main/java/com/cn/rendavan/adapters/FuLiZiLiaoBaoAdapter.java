/*
 * Binds study-pack entries to list rows showing a cover image, name, description, set count with
 * learner count, share source, validity text and a tag icon. One view per position is cached in
 * viewMap and every field is rewritten on each getView, so a cached row picks up new data after
 * updatedata, uploadAllData or removeAll. The tag follows a fixed priority: VIP, then paid price,
 * then gold, then none.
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
import com.cn.rendavan.vo.ZiLiaoBaoFuLiVo;

import java.util.HashMap;
import java.util.List;

public class FuLiZiLiaoBaoAdapter extends BaseAdapter {
    /**
     * Keyed by position and never cleared, so views outlive list replacement and are rebound
     * rather than inflated again.
     */
    HashMap<Integer, View> viewMap = new HashMap<>();

    List<ZiLiaoBaoFuLiVo.FileBean> itemList;
    Context context;

    public FuLiZiLiaoBaoAdapter(Context context, List<ZiLiaoBaoFuLiVo.FileBean> list) {
        this.itemList = list;
        this.context = context;
    }

    /**
     * Empties the caller's own list in place, so any other holder of that list sees it cleared
     * too.
     */
    public void removeAll() {
        itemList.removeAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Stores the given list reference without copying and redraws; uploadAllData below does the
     * same.
     */
    public void updatedata(List<ZiLiaoBaoFuLiVo.FileBean> recordList) {
        this.itemList = recordList;
        notifyDataSetChanged();
    }



    public void uploadAllData(List<ZiLiaoBaoFuLiVo.FileBean> recordList) {
        this.itemList = recordList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (viewMap.get(position) == null) {
            view = View.inflate(context, R.layout.item_home_ziliaobao, null);
            viewMap.put(position, view);
        } else {
            view = viewMap.get(position);
        }
        // Child views are looked up on every bind because the cached view carries no holder.
        TextView tv_free = view.findViewById(R.id.tv_free);//  有效期
        TextView tv_title = view.findViewById(R.id.tv_title);//  资料包名称
        TextView tv_context = view.findViewById(R.id.tv_context);// 资料包描述
        TextView tv_num = view.findViewById(R.id.tv_num); // 资料包套数
        TextView tv_study_num = view.findViewById(R.id.tv_study_num); //  分享来源
        ImageView iv_image = view.findViewById(R.id.iv_image); //  封面图
        ImageView imageTag = view.findViewById(R.id.imageTag);
        //圆角
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        // Applied after the placeholder options, so the cover is center-cropped and given 10-pixel
        // rounded corners.
        RequestOptions options1 = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        Glide.with(context).load(itemList.get(position).getImages()).apply(options).apply(options1).into(iv_image);
        tv_title.setText(itemList.get(position).getName());
        tv_context.setText(itemList.get(position).getPag());
        // Tenths digit of the count in ten-thousands, truncated rather than rounded: buynum 23456
        // gives buyWan 2 and buyNum 3, shown as "2.3w人在学习".
        int buyNum = itemList.get(position).getBuynum() / 1000 % 10;
        int buyWan = itemList.get(position).getBuynum() / 10000;
         // Strictly greater than 10000, so exactly 10000 takes the plain branch and shows
         // "10000人在学习".
         if (itemList.get(position).getBuynum()>10000){
             tv_num.setText(itemList.get(position).getNum() + "套题" + " | " + buyWan + "." +buyNum + "w人在学习" );
         }else {
             tv_num.setText(itemList.get(position).getNum() + "套题" + " | " + itemList.get(position).getBuynum() + "人在学习" );
         }
        // Null or empty share text falls back to a fixed source name.
        if (itemList.get(position).getSharetext() == null || "".equals(itemList.get(position).getSharetext())) {
            tv_study_num.setText("星河学苑" + "分享");
        } else {
            tv_study_num.setText(itemList.get(position).getSharetext() + "分享");
        }
        // Cleared first because cached views keep their old text; only the paid and gold branches
        // set a validity text.
        tv_free.setText("");
        // VIP wins over price and gold; getSetprice and getSetgold are compared by calling equals
        // on them, so they must be non-null whenever they are reached.
        if (1 == itemList.get(position).getIsvip()) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
        } else if (itemList.get(position).getSetprice().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);
            tv_free.setText("有效期:" + itemList.get(position).getExptext());
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));
        } else if (itemList.get(position).getSetgold().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
            tv_free.setText("有效期:" + itemList.get(position).getExptext());
        } else {
            imageTag.setVisibility(View.GONE);
        }


        return view;
    }
}

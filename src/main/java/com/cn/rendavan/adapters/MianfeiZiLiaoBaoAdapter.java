/*
 * Lists study material packs, each row showing a cover image, a name, pag text, the set count with
 * a learner count, a sharer line and a corner tag. getView keeps one inflated row per position in
 * lmap and rebinds every field on each call. The tag is picked in a fixed order from isvip,
 * setprice and setgold. updatedata and uploadAllData both replace the list reference and redraw;
 * removeAll empties the current list in place.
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
import com.cn.rendavan.vo.ZiLiaoBaoMianFeiVo;

import java.util.HashMap;
import java.util.List;

public class MianfeiZiLiaoBaoAdapter extends BaseAdapter {
    List<ZiLiaoBaoMianFeiVo.FileBean> itemList;
    Context context;

    /**
     * Position-keyed cache of inflated rows; the recycled view argument is never used, so each
     * position keeps its own row for the adapter's lifetime.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    public MianfeiZiLiaoBaoAdapter(Context context, List<ZiLiaoBaoMianFeiVo.FileBean>  itemList){
        this.itemList = itemList;
        this.context = context;
    }
    public void removeAll(){
        // Removing the list from itself clears the caller's list object too, because the adapter
        // holds that same list.
        itemList.removeAll(itemList);
        notifyDataSetChanged();

    }

     public void updatedata(List<ZiLiaoBaoMianFeiVo.FileBean> u){
        itemList = u;
        notifyDataSetChanged();
    }
    public void uploadAllData(List<ZiLiaoBaoMianFeiVo.FileBean>  list){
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

        View rowView ;
        if(lmap.get(i)==null){
            rowView = View.inflate(context, R.layout.item_home_ziliaobao,null);
            lmap.put(i,rowView);
        }else{
            rowView = lmap.get(i);
        }

        TextView freeTextView = rowView.findViewById(R.id.tv_free);
        // The free text is reset first because only the paid and gold branches below write to it;
        // a cached row would otherwise keep an older validity line.
        freeTextView.setText("");
        TextView titleTextView = rowView.findViewById(R.id.tv_title);
        TextView contextTextView = rowView.findViewById(R.id.tv_context);
        TextView numTextView = rowView.findViewById(R.id.tv_num);
        TextView studyNumTextView = rowView.findViewById(R.id.tv_study_num);
        ImageView imageView = rowView.findViewById(R.id.iv_image);
        ImageView imageTag = rowView.findViewById(R.id.imageTag);
        // options1 center-crops the image and uses the app logo as a placeholder; options2
        // center-crops it and rounds the corners with radius 10. Both sets are applied to the same
        // request.
        RequestOptions options1 = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        RequestOptions options2 = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        Glide.with(context).load(itemList.get(i).getImages()).apply(options1).apply(options2).into(imageView);
        titleTextView.setText(itemList.get(i).getName());
        contextTextView.setText(itemList.get(i).getPag());
        // descrBuynum is the thousands digit and s is the count of ten-thousands. For example,
        // buynum 23456 gives s=2 and descrBuynum=3, shown as 2.3w. Exactly 10000 does not pass the
        // check below, so it shows as the plain count.
        int descrBuynum = itemList.get(i).getBuynum()/1000%10;
        int s = itemList.get(i).getBuynum()/10000;
        if(itemList.get(i).getBuynum()>10000){
            numTextView.setText(itemList.get(i).getNum()+"套题 | "+s+"."+descrBuynum+"w人在学习");
        }else{
            numTextView.setText(itemList.get(i).getNum()+"套题 | "+itemList.get(i).getBuynum()+"人在学习");
        }

        // A null or empty sharetext falls back to a fixed sharer label.
        if(itemList.get(i).getSharetext()!=null && !"".equals(itemList.get(i).getSharetext())){
            studyNumTextView.setText(itemList.get(i).getSharetext()+"分享");
        }else{
            studyNumTextView.setText("示例学堂分享");
        }
        // VIP takes priority over the price and gold flags. setprice and setgold are compared as
        // strings against "1"; both of those branches also show the validity text.
        if(1==itemList.get(i).getIsvip()){
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
        }else if(itemList.get(i).getSetprice().equals("1")){
            imageTag.setVisibility(View.VISIBLE);
            freeTextView.setText("有效期:"+itemList.get(i).getExptext());
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));
        }else if(itemList.get(i).getSetgold().equals("1")){
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
            freeTextView.setText("有效期:"+itemList.get(i).getExptext());
        }else{
            // With no tag, the image is hidden and the free text stays empty from the reset above.
            imageTag.setVisibility(View.GONE);
        }
        return rowView;
    }



}

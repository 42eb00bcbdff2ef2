/*
 * Lists ErroBean.ListDataBean entries. Each row shows the entry's name, a word count from
 * getErrcount, and a status label chosen from purchase and expiry. Rows are recycled through
 * convertView, with a Holder kept in the tag. getOnClickCoupon returns the entry at index click,
 * or null while click is negative, and the constructor sets click to -1.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.ErroBean;
import com.cn.rendavan.tools.AnimUtil;

import java.util.List;

public class MyErroDanCiAdapter extends BaseAdapter {
    private Animation mRefreshAnim;
    AnimUtil tem=new AnimUtil();
    List<ErroBean.ListDataBean> itemList;
    Context context;
    int click;
    public MyErroDanCiAdapter(Context context, List<ErroBean.ListDataBean> list) {
        this.itemList = list;
        this.context=context;
        this.click=-1;
    }
    public ErroBean.ListDataBean getOnClickCoupon(){
        if(click<0){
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
        View view =convertView;
        Holder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_beidanci_layout, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
      holder.titleText.setText(itemList.get(position).getName());
        holder.num.setText("共"+itemList.get(position).getErrcount()+"个词");
      // buy equal to 1 always shows the enter-study label. Otherwise an empty expiretime asks the
      // user to buy first. A non-empty one is seconds, compared after multiplying by 1000 with the
      // current time: past gives the expired, please-renew label, and future gives enter-study.
      // expiretime must not be null, since isEmpty is called on it.
      if(itemList.get(position).getBuy()==1){
          holder.youhui.setText("进入学习");
      }else {
          if(itemList.get(position).getExpiretime().isEmpty()){
              holder.youhui.setText("请先购买");
          }else {
              if (System.currentTimeMillis() > Long.parseLong(itemList.get(position).getExpiretime()) * 1000) {
                  holder.youhui.setText("已过期请续费");
              } else {
                  holder.youhui.setText("进入学习");
              }
          }
      }

        return view;
    }

    class Holder{
        TextView titleText,num,youhui;
        Holder(View view){
            titleText=view.findViewById(R.id.titlename);
            num=view.findViewById(R.id.num);
            youhui=view.findViewById(R.id.status);
        }
    }
}

/*
 * Shows the members of a group-buy order as avatars, marking the captain by making the row's title
 * view visible. Rows are cached per position in lmap, and each Holder is kept in its row's tag.
 * Items with an empty avatar URL get a placeholder background and image; others load their avatar
 * through GlideUtil.showHead.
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
import com.cn.rendavan.tools.AnimUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.PinDanInfVo;

import java.util.HashMap;
import java.util.List;

public class PinDanPersonAdapter extends BaseAdapter {


    List<PinDanInfVo.DataBean.LoGoBean> itemList;
    Context context;
    /**
     * Stays -1 in this class, so getOnClickCoupon returns null.
     */
    int click;

    public PinDanPersonAdapter(Context context, List<PinDanInfVo.DataBean.LoGoBean> itemList) {
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }

    public void setremobve(List<PinDanInfVo.DataBean.LoGoBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public PinDanInfVo.DataBean.LoGoBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        } else {
            return itemList.get(click);
        }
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

    AnimUtil tem = new AnimUtil();
    private Animation mRefreshAnim;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder;
        // The first request for a position inflates and caches a row; later requests reuse it. The
        // convertView argument is ignored.
        if (lmap.get(position) == null) {
            view = View.inflate(context, R.layout.adapter_pintuanlogo_layout, null);
            holder = new Holder(view);
            lmap.put(position, view);
            view.setTag(holder);
        } else {
            view = lmap.get(position);
            holder = (Holder) view.getTag();
        }
        // The avatar URL must not be null, because isEmpty is called on it directly. An empty
        // string selects the placeholder drawables.
        if (itemList.get(position).getHeadimgurl().isEmpty()) {
            holder.logo.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan1));
            holder.logo.setImageDrawable(context.getResources().getDrawable(R.drawable.wenhaonew2));
        } else {
            // fmnologin is the fallback resource passed to showHead.
            GlideUtil.showHead(itemList.get(position).getHeadimgurl(), holder.logo, R.drawable.fmnologin);
        }

        // iscaptain is compared as the string "1". INVISIBLE keeps the label's space, so captain
        // and non-captain cells keep the same layout.
        if (itemList.get(position).getIscaptain().equals("1")) {
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.INVISIBLE);
        }


        return view;
    }

    /**
     * Holds one row per position ever requested and is never cleared, even after setremobve swaps
     * the list.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    /**
     * Of the declared views, only logo and titleText are looked up and used.
     */
    class Holder {
        ImageView logo, bj;
        TextView titleText, date, fanwei, youhui, delete;
        RadioButton clickRadio;

        Holder(View view) {
            logo = view.findViewById(R.id.mytitlelog);
            titleText = view.findViewById(R.id.title);
        }
    }


}

/*
 * Shows the members of a live session's group-buy as small avatars, with the captain's cell
 * showing its title view. Rows are cached per position in lmap, and each Holder is kept in its
 * row's tag. An empty avatar URL shows a white background with a placeholder image; otherwise
 * GlideUtil.showHead loads the URL, falling back to the app logo.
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
import com.cn.rendavan.vo.LiveInfVo;

import java.util.HashMap;
import java.util.List;

public class PinDanPersonNewAdapter extends BaseAdapter {


    List<LiveInfVo.InfoBean.PinDanUserBean> itemList;
    Context context;
    /**
     * Stays -1 in this class, so getOnClickCoupon returns null.
     */
    int click;

    public PinDanPersonNewAdapter(Context context, List<LiveInfVo.InfoBean.PinDanUserBean> itemList) {
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }

    public void setremobve(List<LiveInfVo.InfoBean.PinDanUserBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public LiveInfVo.InfoBean.PinDanUserBean getOnClickCoupon() {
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
            view = View.inflate(context, R.layout.adapter_pintuanlogoxiaonew_layout, null);
            holder = new Holder(view);
            lmap.put(position, view);
            view.setTag(holder);
        } else {
            view = lmap.get(position);
            holder = (Holder) view.getTag();
        }
        // The avatar URL must not be null, because isEmpty is called on it directly.
        if (itemList.get(position).getHeadimgurl().isEmpty()) {
            holder.logo.setBackground(context.getResources().getDrawable(R.drawable.baisebeijing));
            holder.logo.setImageDrawable(context.getResources().getDrawable(R.drawable.wenhaotouxiang));
        } else {
            GlideUtil.showHead(itemList.get(position).getHeadimgurl(), holder.logo, R.mipmap.app_logo);
        }

        // iscaptain is compared as the string "1". INVISIBLE keeps the label's space so the cells
        // stay aligned.
        if (itemList.get(position).getIscaptain().equals("1")) {
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.INVISIBLE);
        }
        // Setting a listener makes the cell clickable, so taps on the cell are handled here and
        // lead to no action.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });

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

/*
 * Lists the otheranchorBean entries of ZhuBoInfoVo in item_tuijian_zhubonew rows through
 * BaseAdapter. getView keeps one row per position in lmap and rebinds it on each draw. Each row
 * gets the head image, name, play count, follow count with 人, and description, and its button area
 * is hidden. Tapping a row opens FMZhuBoActivity through PassagewayHandler.jumpActivity with a
 * Bundle carrying the entry's anchorid under "zhuboid". setremobve replaces the list and redraws.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.ZhuBoInfoVo;

import java.util.HashMap;
import java.util.List;

/**
 * fm主播页内推荐的其他主播
 */

public class FmZhuBoInnerTuiJianAdapter extends BaseAdapter {
    List<ZhuBoInfoVo.DataBean.otheranchorBean> itemList;
    Context context;
    /**
     * Position-to-row cache; a position's row is inflated once and returned on every later draw,
     * including after the list is replaced.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    /**
     * Selected position; -1 from construction, for which getOnClickCoupon returns null.
     */
    int click;

    public FmZhuBoInnerTuiJianAdapter(Context context, List<ZhuBoInfoVo.DataBean.otheranchorBean> itemList) {
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }
    /**
     * Stores the given list reference and asks the view to rebind all rows.
     */
    public void setremobve(List<ZhuBoInfoVo.DataBean.otheranchorBean> itemList){
        this.itemList = itemList;
        this.notifyDataSetChanged();
    }

    public ZhuBoInfoVo.DataBean.otheranchorBean getOnClickCoupon(){
        if(click < 0) return null;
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

    class Holder{
        ImageView bj;//头像
        TextView title;//名字
        TextView shuoming;//说明
        TextView bofangnum;//播放次数
        TextView guanzhunum;//关注人数
        LinearLayout anniulayout;

        Holder(View v){
            bj = v.findViewById(R.id.touxianglogo);
            title = v.findViewById(R.id.name);
            shuoming = v.findViewById(R.id.shuoming);
            bofangnum = v.findViewById(R.id.bofangnum);
            guanzhunum = v.findViewById(R.id.guanzhunum);
            anniulayout = v.findViewById(R.id.anniulayout);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        View v;
        // The convert view offered by the list is not used; the cached view for this position
        // decides whether to inflate.
        if(lmap.get(position) == null){
            v = View.inflate(context, R.layout.item_tuijian_zhubonew, null);
            holder = new Holder(v);
            lmap.put(position,v);
            v.setTag(holder);
        }else{
            v = lmap.get(position);
            holder = (Holder) v.getTag();
        }

        // Hidden on every bind, so the button area never shows in these rows.
        holder.anniulayout.setVisibility(View.GONE);
        GlideUtil.showHead(itemList.get(position).getAnchorheader(),holder.bj,R.drawable.yuantouxiang);
        // Applied on each bind so the head image stretches to fill its view.
        holder.bj.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.title.setText(itemList.get(position).getAnchorname());
        holder.bofangnum.setText(itemList.get(position).getPlaynum());
        holder.guanzhunum.setText(itemList.get(position).getFollownum()+"人");
        holder.shuoming.setText(itemList.get(position).getAnchordesc());

        // A new listener replaces the previous one on every bind. It reads itemList when tapped,
        // so after setremobve a cached row opens the entry now at its position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid",itemList.get(position).getAnchorid());
                PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class,bundle);
            }
        });

        return v;
    }

}

/*
 * Supplies item_sub_layout rows to a BaseAdapter-backed view from a list of FmSubDataVo ListBran
 * entries. getView inflates a row only when no recycled view is offered and keeps its child views
 * in a Holder stored as the view's tag. It then binds the item at that position. onSetUpdate swaps
 * the whole list and triggers a redraw. Each row shows the cover, title, play and subscriber
 * counts, and categories joined with 、. It also shows either a finished label or the update time
 * with progress.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmSubDataVo;

import java.util.List;

public class FmSubAdapter extends BaseAdapter {
    Context context;
    /**
     * Selected position; starts at -1, so getOnClickCoupon returns null while it stays negative.
     */
    int click;
    List<FmSubDataVo.DataBean.ListBran> itemList;

    public FmSubAdapter(Context context, List<FmSubDataVo.DataBean.ListBran> itemList) {
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }

    public FmSubDataVo.DataBean.ListBran getOnClickCoupon() {
        if (click < 0) return null;
        return itemList.get(click);
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, then asks the view to rebind
     * every row.
     */
    public void onSetUpdate(List<FmSubDataVo.DataBean.ListBran> itemList) {
        this.itemList = itemList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class Holder {
        TextView titleText;
        TextView mFenlei;
        TextView UpDateTime;
        TextView UpDateCount;
        TextView mPlayNum;
        TextView mCount;
        TextView mSubPerson;
        ImageView mLogo;
        ImageView imVideo;

        ImageView ivPlayTag,ivUpdate;

        Holder(View v) {
            titleText = v.findViewById(R.id.titlename);
            mFenlei = v.findViewById(R.id.innergridview);
            UpDateTime = v.findViewById(R.id.updatedata);
            UpDateCount = v.findViewById(R.id.updatenum);
            mPlayNum = v.findViewById(R.id.playaynum);
            mCount = v.findViewById(R.id.count);
            mSubPerson = v.findViewById(R.id.collectionnum);
            mLogo = v.findViewById(R.id.logo);
            imVideo = v.findViewById(R.id.imVideo);
            ivPlayTag = v.findViewById(R.id.ivPlayTag);
            ivUpdate = v.findViewById(R.id.ivUpdate);
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;

        // A null view means nothing to recycle, so a row is inflated and its Holder attached as
        // the tag; otherwise the tag from the earlier inflate is reused.
        if (view == null) {
            view = View.inflate(context, R.layout.item_sub_layout, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Both cover views get the same image; the resourcetype check below picks which one is
        // visible.
        GlideUtil.showRectCrop(itemList.get(i).getImage(),holder.mLogo);
        GlideUtil.showRectCrop(itemList.get(i).getImage(),holder.imVideo);
        holder.titleText.setText(itemList.get(i).getName());
        holder.mPlayNum.setText(itemList.get(i).getPlaynum());
        holder.mCount.setText(itemList.get(i).getUpdateaudionum());
        holder.mSubPerson.setText(itemList.get(i).getSubscribenum());
        // Puts 、 only between names: [A, B, C] builds "A、" then "A、B、" then "A、B、C". An empty
        // category list leaves the text empty.
        String str="";
        for(int a=0;a<itemList.get(i).getAlbumcategorylist().size();a++){
            if(a==itemList.get(i).getAlbumcategorylist().size()-1){
                str += itemList.get(i).getAlbumcategorylist().get(a).getName();
            }else{
                str += itemList.get(i).getAlbumcategorylist().get(a).getName()+"、";
            }
        }
        holder.mFenlei.setText(str);
        // The else branch resets visibility and colours because a recycled row may carry the
        // finished state. For example, updatetime T, updateaudionum 5 and scheduleplan 20 show
        // "T更新 | " and "已更新5/20". getUpdatefinish() must not be null.
        if (itemList.get(i).getUpdatefinish().equals("1")) {
            // INVISIBLE rather than GONE keeps the progress text's space in the layout.
            holder.UpDateCount.setVisibility(View.INVISIBLE);
            holder.UpDateTime.setText("已完结");
            holder.UpDateTime.setTextColor(context.getResources().getColor(R.color.lanseziti));
        } else {
            holder.UpDateTime.setText(itemList.get(i).getUpdatetime()+"更新 | ");
            holder.UpDateTime.setTextColor(context.getResources().getColor(R.color.gray));
            holder.UpDateCount.setTextColor(context.getResources().getColor(R.color.gray));
            holder.UpDateCount.setVisibility(View.VISIBLE);
            holder.UpDateCount.setText("已更新"+itemList.get(i).getUpdateaudionum()+"/"+itemList.get(i).getScheduleplan());
        }

        // 1代表图片 2视频
        if ("1".equals(itemList.get(i).getResourcetype())) {
            holder.mLogo.setVisibility(View.VISIBLE);
            holder.imVideo.setVisibility(View.GONE);
            holder.ivPlayTag.setVisibility(View.GONE);
        } else {
            holder.mLogo.setVisibility(View.GONE);
            holder.imVideo.setVisibility(View.VISIBLE);
            holder.ivPlayTag.setVisibility(View.VISIBLE);
        }

        // Set in both branches so a reused row does not keep the previous item's update badge.
        if ("1".equals(itemList.get(i).getIsupdate())){
            holder.ivUpdate.setVisibility(View.VISIBLE);
        }else {
            holder.ivUpdate.setVisibility(View.GONE);
        }
         return view;

    }
}

/*
 * Backs a ListView of followed anchors: each row is inflated from item_focus_layout once, its
 * child views are cached in a Holder kept as the view tag, and getView refills that Holder from
 * the list element at the requested position. Tapping a row opens FMZhuBoActivity with the
 * element's anchor id in a Bundle under "zhuboid". The list reference given to the constructor or
 * to onSetUpdate is shared with the caller, not copied, and is read again on every getCount,
 * getView and click.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.Bean.FocusBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.GlideUtil;

import java.util.List;

public class FmFocusAdapter  extends BaseAdapter {

    List<FocusBean.DataBean.ListBean> itemList;

    Context context;

    /**
     * Selected row index, where -1 means no selection; getOnClickCoupon treats any negative value
     * as none.
     */
    int click;

    public FmFocusAdapter(Context context, List<FocusBean.DataBean.ListBean> itemLis) {
        itemList = itemLis;
        this.context = context;
        click = -1;
    }


    /**
     * Returns null while click is negative, otherwise the element at click; a non-negative index
     * past the list end throws from List.get.
     */
    public FocusBean.DataBean.ListBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
    }

    /**
     * Swaps in the new list reference, then notifyDataSetChanged makes the ListView call getCount
     * and getView again so rows reflect it.
     */
    public void onSetUpdate(List<FocusBean.DataBean.ListBean> itemLis) {
        itemList = itemLis;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return itemList.size();
    }

    public Object getItem(int position) {
        return itemList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    /**
     * i is final so the anonymous listener can read it; the listener looks up itemList at click
     * time, so after onSetUpdate it reads the new list at that index.
     */
    public View getView(final int i, View view, ViewGroup arg2) {
        Holder holder = null;
        // A null view means no row is available for reuse, so inflate and cache lookups; otherwise
        // the Holder stored in the tag is reused.
        if (view == null) {
            view = View.inflate(context, R.layout.item_focus_layout, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        GlideUtil.showHead(itemList.get(i).getAnchorheader(),holder.mLogo,R.drawable.no_login_icon);
        holder.titleText.setText(itemList.get(i).getAnchorname());
        holder.mPlayNum.setText(itemList.get(i).getPlaynum());
        holder.mCount.setText(itemList.get(i).getFollownum());
        holder.mSubPerson.setText(itemList.get(i).getAnchorsign());

        // A new listener is set on every bind, replacing the one a recycled row carried from its
        // earlier position, so a row never opens the previous anchor.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid",itemList.get(i).getAnchorid());
                PassagewayHandler.jumpActivity(context,FMZhuBoActivity.class,bundle);
            }
        });



        return view;
    }



    /**
     * Caches findViewById results for one inflated row so scrolling does not repeat the lookups.
     */
    class Holder {
        TextView titleText;
        TextView mFenlei;
        TextView UpDateTime;
        TextView UpDateCount;
        TextView mPlayNum;
        TextView mCount;
        TextView titledate;
        TextView mSubPerson;
        ImageView mLogo;
        ImageView fmdelete;

        Holder(View view) {
            titleText = view.findViewById(R.id.titlename);
            mFenlei = view.findViewById(R.id.innergridview);
            UpDateTime = view.findViewById(R.id.updatedata);
            UpDateCount = view.findViewById(R.id.updatenum);
            mPlayNum = view.findViewById(R.id.playaynum);
            mCount = view.findViewById(R.id.count);
            titledate = view.findViewById(R.id.titledate);
            mSubPerson = view.findViewById(R.id.collectionnum);
            mLogo = view.findViewById(R.id.logo);
            fmdelete = view.findViewById(R.id.fmdelete);
        }
    }
}

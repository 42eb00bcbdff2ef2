/*
 * Shows one row per PolyvDownloadInfo group with a title, a Glide-loaded logo and a selection
 * checkbox, and opens PolyvDownloadActivity for the tapped group. getView keeps one inflated view
 * per position in lmap and rebinds it on every call, ignoring the view the list offers for
 * recycling. The checkbox appears only while the item's edit flag is set, and it writes its state
 * straight back into the item.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.box.question.Paper;
import com.cn.rendavan.downlodvideo.PolyvDownloadActivity;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.handlers.PassagewayHandler;

import java.util.HashMap;
import java.util.LinkedList;

public class DownLodListTypeAdapter extends BaseAdapter {
    LinkedList<PolyvDownloadInfo> itemList;
    LinkedList<PolyvDownloadInfo> itemTWoList;
    Context context;
    /**
     * Position-to-view cache; entries are never removed, so it grows to the longest list shown,
     * and a position keeps its view after the data is replaced.
     */
    HashMap<Integer,View> lmap=new HashMap<Integer, View>();

    public DownLodListTypeAdapter(Context mContext,LinkedList<PolyvDownloadInfo> itemList,LinkedList<PolyvDownloadInfo> itemTWoList) {
        this.itemList = itemList;
        this.itemTWoList=itemTWoList;
        context=mContext;
    }

    public void setuodate(LinkedList<PolyvDownloadInfo> itemList)
    {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    private  int deletedownlod=0;


    /**
     * Empties the list in place, so the caller's list, held by the same reference, is emptied too.
     */
    public void removeAll() {
        itemList.removeAll(itemList);
        notifyDataSetChanged();
    }


    /**
     * Swaps in the new list reference and redraws; later changes to the passed list appear on the
     * next refresh.
     */
    public void updatedata(final LinkedList<PolyvDownloadInfo> itemLists) {
        this.itemList = itemLists;
        notifyDataSetChanged();
    }
    public void uploadAllData(final LinkedList<PolyvDownloadInfo> itemLists) {
        this.itemList = itemLists;
        notifyDataSetChanged();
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

    public View getView(final int i, View view, final ViewGroup arg2) {
                view = lmap.get(i);
                if (view == null) {
                    view = View.inflate(context, R.layout.adapterv_type_download_itemnew, null);
                    lmap.put(i,view);
                }

        TextView tvtitle = view.findViewById(R.id.tv_title);

        ImageView mLogo = view.findViewById(R.id.logo);
        LinearLayout slt = view.findViewById(R.id.sl_download);

        ImageView iv_start = view.findViewById(R.id.iv_start);

        final CheckBox quanxuan = view.findViewById(R.id.quanxuan);


        tvtitle.setText(itemList.get(i).getpTitle());

        if (itemList.get(i).ismBianJiStatus())
        {
            quanxuan.setVisibility(View.VISIBLE);
        }
        else
        {
            quanxuan.setVisibility(View.GONE);
        }

        // The checked state is set before the listener is replaced; the old listener on this
        // cached view was made for the same position, so any change it fires only writes back the
        // value just read.
        if (itemList.get(i).isXuanZhongStatus())
        {
            quanxuan.setChecked(true);
        }
        else
        {
            quanxuan.setChecked(false);
        }

        // Each toggle stores the new state on the item at position i, so selections survive
        // rebinding and are read back from itemList.
        quanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        itemList.get(i).setXuanZhongStatus(b);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The group's id, title and type go to the opened screen as the "id", "name" and
                // "type" extras.
                Bundle bundle=new Bundle();
                bundle.putString("id",itemList.get(i).getpId());
                bundle.putString("name",itemList.get(i).getpTitle());
                bundle.putString("type",itemList.get(i).getType());
                PassagewayHandler.jumpActivity(context, PolyvDownloadActivity.class,bundle);
            }
        });

        // Glide loads the image asynchronously into the logo view of this cached row.
        Glide.with(context).load(itemList.get(i).getpImage()).into(mLogo);

        return view;
    }

    private void initView(Holder holder, Paper paper) {

    }

    private void setOnClick(View view, final Paper paper, final int i) {

    }

    class Holder {
        TextView titleText;
        TextView sumText;

        ImageView logo;
        TextView mNum;
        TextView wanchenlv;

        Holder(View view) {
            titleText = view.findViewById(R.id.paperGrid_titleText);
            sumText = view.findViewById(R.id.paperGrid_sumText);

            logo = view.findViewById(R.id.viporgild);
            mNum = view.findViewById(R.id.studynum);
            wanchenlv = view.findViewById(R.id.wanchenglv);
        }
    }

}

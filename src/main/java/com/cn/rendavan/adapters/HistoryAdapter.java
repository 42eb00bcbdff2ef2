/*
 * Shows a list of strings, one per row, in a single text view. Rows are cached by position in lmap
 * rather than recycled, so each position is inflated once and the same view object is returned for
 * it on every later call. setCount and setChooseAll replace the list reference and redraw.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;

import java.util.HashMap;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    List<String> itemList;
    Context context;
    boolean isMove = false;
    boolean mStatus = false;
    /**
     * Maps each position to the view built for it. Entries are never removed, so when the list
     * shrinks, views for positions past the new end stay in the map.
     */
    HashMap<Integer, View> lmap = new HashMap<>();
    public int remove_position = -1;
    PolyvDownloadSQLiteHelper mDlown ;
    private List<PolyvDownloadInfo> lists;

    public HistoryAdapter(Context context, List<String> itemList) {
        this.itemList = itemList;
        this.context = context;
        this.lists = lists ;
    }

    public void setCount(List<String> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }
    private APPCheckBoxListener mAPPCheckBoxListener;

    public void setmAPPCheckBoxListener(APPCheckBoxListener mAPPCheckBoxListener) {
        this.mAPPCheckBoxListener = mAPPCheckBoxListener;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }
    public void setChooseAll(List<String> itemList,  boolean  mStatus) {
        this.mStatus=mStatus;
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void setChoose(List<PolyvDownloadInfo> lists) {



        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convert, ViewGroup viewGroup) {
        View itemView;
        Holder holder;
        // The convert view is ignored and the cached view for this position is used instead; its
        // text is rewritten below on every call, so a replaced list still shows the current
        // strings.
        if (lmap.get(position) == null) {
            itemView = View.inflate(context, R.layout.layout_history_item, null);
            holder = new Holder(itemView);
            lmap.put(position, itemView);
            itemView.setTag(holder);
        } else {
            itemView = lmap.get(position);
            holder = (Holder) itemView.getTag();
        }
        holder.infoText.setText(itemList.get(position));
        return itemView;
    }


    class Holder {
        TextView infoText;

        Holder(View view) {
            infoText = view.findViewById(R.id.mess);

        }
    }

    public interface APPCheckBoxListener {
        void sure( int p);

        void quexiao( int p);
    }
}

/*
 * Shows a grid of string items in which only the selected position gets a highlighted frame around
 * its logo. getView creates one view per position in lmap on first request and returns it again
 * afterwards, so convertView is never used and views stay cached for the adapter's lifetime.
 * setSelectItem and the list setters store their value and call notifyDataSetChanged to redraw.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.rendavan.R;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;

import java.util.HashMap;
import java.util.List;

public class NewIndexAdapter extends BaseAdapter {
    Context context;
    /**
     * Defaults to 0, so the first item is highlighted until setSelectItem is called; a value
     * outside the list highlights nothing.
     */
    private int selectItem;
    List<String> itemList;

    private List<String> lists;
    boolean isMove = false;
    boolean mStatus = false;
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    PolyvDownloadSQLiteHelper mDlown;
    private APPCheckBoxListener mAPPCheckBoxListener;

    /**
     * Replaces the backing list without touching lmap, so positions already cached keep their
     * existing views.
     */
    public void setCount(List<String> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void setmAPPCheckBoxListener(APPCheckBoxListener mAPPCheckBoxListener) {
        this.mAPPCheckBoxListener = mAPPCheckBoxListener;
    }

    public interface APPCheckBoxListener {
        void sure(int position);

        void quexiao(int position);
    }

    public NewIndexAdapter(Context context, List<String> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // itemList must be non-null here; a null list makes this throw.
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public void setChooseAll(List<String> itemList, boolean mStatus) { //获取参数
        this.mStatus = mStatus;
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void setChoose(List<String> lists) { //获取参数
        this.lists = lists;
        notifyDataSetChanged();
    }


    public int remove_position = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (lmap.get(position) == null) {
            view = View.inflate(context, R.layout.layout_gridnew_dailog_item, null);
            lmap.put(position, view);
        } else {
            view = lmap.get(position);
        }
        ImageView logo = view.findViewById(R.id.logo);
        LinearLayout.LayoutParams itemparem = null;
        // Both branches give the logo the same wrap-content parameters; only the background
        // drawable differs between selected and unselected.
        if (selectItem == position) {
            itemparem = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            logo.setBackground(context.getResources().getDrawable(R.drawable.biankuangxuanzhongshap));
        } else {
            itemparem = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            logo.setBackground(context.getResources().getDrawable(R.drawable.biankuangshap));
        }
        logo.setLayoutParams(itemparem);


        return view;
    }


}

/*
 * Fills list rows with up to six popular courses, each showing a cover image, name, current price,
 * struck-through original price and learner count. getView builds each row once per position,
 * caches it in lmap, and refills it from itemList every time it is called. setCount and
 * setChooseAll swap in a new list and redraw, and setChooseAll also stores a selection flag.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.box.ReMenIndexBlock;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.util.GlideUtil;

import java.util.HashMap;
import java.util.List;

public class RemenAdapter extends BaseAdapter {

    boolean isMove = false;
    boolean mStatus = false;
    List<ReMenIndexBlock> itemList;
    Context context;
    /**
     * Row views are keyed by position and never evicted, so a position keeps the same view object
     * after the list is replaced; each bind overwrites that view's text and image.
     */
    HashMap<Integer, View> lmap = new HashMap<>();
    public int remove_position = -1;
    private List<PolyvDownloadInfo> lists;
    private RemenAdapter.APPCheckBoxListener mAPPCheckBoxListener;

    PolyvDownloadSQLiteHelper mDlown;

    public RemenAdapter(Context context, List<ReMenIndexBlock> itemList) {
        this.itemList = itemList;
        this.context = context;
        this.lists = lists;

    }

    public void setCount(List<ReMenIndexBlock> list) {
        this.itemList = list;
        notifyDataSetChanged();
    }

    public void setmAPPCheckBoxListener(RemenAdapter.APPCheckBoxListener mAPPCheckBoxListener) {
        this.mAPPCheckBoxListener = mAPPCheckBoxListener;
    }

    @Override
    public int getCount() {

        // Caps the row count at six: 10 items give 6 rows and 4 items give 4, so getView only sees
        // positions inside both the cap and the list.
        return Math.min(6, itemList.size());

    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setChooseAll(List<ReMenIndexBlock> lists, boolean mStatus) {
        this.mStatus = mStatus;
        this.itemList = lists;
        notifyDataSetChanged();
    }

    public void setChoose(List<PolyvDownloadInfo> lists) {
        this.lists = lists;
        notifyDataSetChanged();

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View convertView;
        Holder holder;
        // one cached row view per position
        if (lmap.get(i) == null) {
            convertView = View.inflate(context, R.layout.index_renmen_item, null);
            holder = new Holder(convertView);
            lmap.put(i, convertView);
            convertView.setTag(holder);
        } else {
            convertView = lmap.get(i);
            holder = (Holder) convertView.getTag();
        }
        holder.name.setText(itemList.get(i).getName());
        holder.jiage.setText("¥" + itemList.get(i).getPrice());
        holder.yuanjia.setText(itemList.get(i).getOriginal());
        // ORs the strike-through bit into the existing paint flags so the layout's other flags are
        // kept; doing this again on a cached view changes nothing.
        holder.yuanjia.getPaint().setFlags(holder.yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.shuoming.setText(itemList.get(i).getNum() + "人在学");

        String pic = "";
        // Image paths that do not contain the site's base address are treated as relative and get
        // the host prepended; a path that already contains it is used unchanged.
        if (itemList.get(i).getImages().indexOf("http://www.courses.example/") == -1) {
            pic = "http://www.courses.example" + itemList.get(i).getImages();
        } else if (itemList.get(i).getImages().indexOf("http://www.courses.example/Public/Uploads/") == -1) {
            pic = itemList.get(i).getImages();
        } else {
            pic = itemList.get(i).getImages();
        }


        GlideUtil.showRectCrop(pic, holder.infoText);


        return convertView;
    }

    public interface APPCheckBoxListener {
        void sure(int i);

        void quexiao(int i);
    }

       /**
        * Looks up the five row widgets once per inflated view; getView stores it in the view's tag
        * and reads it back for cached rows.
        */
       class Holder {
        ImageView infoText;
        TextView name;
        TextView jiage;
        TextView yuanjia;
        TextView  shuoming;


            Holder(View view) {
                infoText = view.findViewById(R.id.showimage);
                name = view.findViewById(R.id.name);
                jiage = view.findViewById(R.id.jiage);
                yuanjia = view.findViewById(R.id.yuanjia);
                shuoming = view.findViewById(R.id.shuoming);
            }
    }
}

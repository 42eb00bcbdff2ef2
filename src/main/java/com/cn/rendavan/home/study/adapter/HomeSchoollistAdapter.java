/*
 * Backs a ListView of schools sorted into letter groups, where only the first row of each group
 * shows its letter as a header. getView reuses row views through a ViewHolder stored in the view
 * tag. It then asks getSectionForPosition for the row's first sort character and
 * getPositionForSection for the first index carrying that character, and shows the header only
 * when the two match. The list passed in is kept by reference, so a caller that changes it must
 * notify the adapter.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.easybar.CitySortModel;
import com.cn.rendavan.util.GlideUtil;

import java.util.List;

/**
 * 分类适配器
 *
 */
public class HomeSchoollistAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<CitySortModel> list = null;

    public HomeSchoollistAdapter(Context mContext, List<CitySortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {

        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final CitySortModel mContent = list.get(position);

        View view;
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in the tag supplies the child views without another lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_school_list, null);
            holder.tvTitle = view
                    .findViewById(R.id.tv_city_name);
            holder.iv_img = view
                    .findViewById(R.id.iv_img);
            view.setTag(holder);
            holder.tvLetter = view
                    .findViewById(R.id.tv_catagory);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // 根据position获取该序列第一次出现的位置
        int section = getSectionForPosition(position);

        // Worked case: with sort letters A, A, B, the second row gets section 'A' (65), whose
        // first index is 0, so its header is hidden; the third row's section 'B' first appears at
        // index 2, so its header shows B.
        if (position
                == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(mContent.getSortLetters());
        } else {
            // GONE is set explicitly because a recycled view may still show the header from its
            // previous row.
            holder.tvLetter.setVisibility(View.GONE);
        }
        GlideUtil.showHead(list.get(position).getImg_logo(), holder.iv_img, R.drawable.lodingimageyuanjiao);
        holder.tvTitle.setText(this.list.get(position).getName());

        return view;

    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView tv_city_code;
        ImageView iv_img;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character of the sort letters as its char code; the sort letters must
        // be non-empty or charAt throws.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the first matching index wins and a call costs up to
        // getCount steps on every getView. Each entry's first character is uppercased before the
        // comparison, and -1 means no entry starts with that character.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}

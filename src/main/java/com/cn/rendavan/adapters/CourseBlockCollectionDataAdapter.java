/*
 * Feeds a ListView in which each row is a category: a title plus an InsideGridView of that
 * category's courses, each grid with its own IndexBlockGirdDataAdapter. addItem only appends rows;
 * getDate stores the membership fields that only row 0 shows. Both methods refresh the list.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.Bean.UserclassvipvideoDataBean;
import com.cn.rendavan.R;
import com.cn.rendavan.views.InsideGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程里的会员专属课程（ListView 用）：每行一个分类标题和一格格课程，
 * 第一行的标题旁显示会员有效期（getDate 给出会员名、过期状态和到期日期）。
 */
public class CourseBlockCollectionDataAdapter extends BaseAdapter {
    private final Context context;
    private final List<UserclassvipvideoDataBean.DataBean> itemList = new ArrayList<>();
    /**
     * 过期状态："1" 表示会员已过期
     */
    private String guoqistatus;
    private String vipName;
    private String time;

    public CourseBlockCollectionDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置第一行显示的会员信息
     *
     * @param guoqistatus 过期状态，"1" 为已过期
     * @param vipName     会员名称
     * @param time        会员到期日期
     */
    public void getDate(String guoqistatus, String vipName, String time) {
        this.guoqistatus = guoqistatus;
        this.vipName = vipName;
        this.time = time;
        // Can be called before or after addItem; the next time row 0 is drawn it uses the latest
        // values.
        notifyDataSetChanged();
    }

    /**
     * 追加分类
     */
    public void addItem(List<UserclassvipvideoDataBean.DataBean> list) {
        // A null list adds nothing but still triggers a refresh.
        if (list != null) {
            itemList.addAll(list);
        }
        notifyDataSetChanged();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_class_tequan, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        UserclassvipvideoDataBean.DataBean item = itemList.get(position);
        holder.titleText.setText(item.getName());
        // 只有第一行显示会员有效期；复用的行要重新隐藏
        if (position == 0) {
            holder.vipText.setVisibility(View.VISIBLE);
            // Only the exact string "1" means expired. Null or any other value shows the expiry
            // date; for example, status "0" with time "2030-01-01" shows 您的…会员有效期至2030-01-01.
            if ("1".equals(guoqistatus)) {
                holder.vipText.setText("您的" + nonNull(vipName) + "会员已过期");
            } else {
                holder.vipText.setText("您的" + nonNull(vipName) + "会员有效期至" + nonNull(time));
            }
        } else {
            holder.vipText.setVisibility(View.GONE);
        }
        // A new adapter is made each time the row is bound. A null content list becomes an empty
        // list, so the grid shows no cells.
        holder.dataGrid.setAdapter(new IndexBlockGirdDataAdapter(context,
                item.getContentlist() == null ? new ArrayList<UserclassvipvideoDataBean.DataBean.ContentlistBean>() : item.getContentlist()));
        return convertView;
    }

    private static String nonNull(String s) {
        // Keeps "null" out of the text, because string concatenation would print a null as "null".
        return s == null ? "" : s;
    }

    class Holder {
        TextView titleText;
        TextView vipText;
        InsideGridView dataGrid;

        Holder(View view) {
            titleText = view.findViewById(R.id.indexBlockCollection_titleText);
            vipText = view.findViewById(R.id.indexBlockCollection_morenButton);
            dataGrid = view.findViewById(R.id.indexBlockCollection_dataGrid);
        }
    }
}

/*
 * Drives an expandable list of paper categories. Each group is a category showing its learner
 * count, paper count and an expand arrow, and each child is a subcategory with the same counts.
 * Tapping a child converts the parent category to a PaperTitle through Gson and JsonHandle, packs
 * it into a Bundle with the ids and name, and opens PaperGridActivity through PassagewayHandler.
 * Groups and children read straight from mDataList, so every group's getList must be non-null.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.Bean.NewbacklanguageBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperGridActivity;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewOldPaperAdapter extends BaseExpandableListAdapter {

    Context context;
    List<NewbacklanguageBean.DataBean.LanguageBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Caches a group view per group position. When convertView is given, it is reused as is and
     * the cached view is not consulted.
     */
    HashMap<Integer, View> lmap = new HashMap<>();


    /**
     * Holds the child row's views so getChildView looks them up once per inflated row; kaiguan is
     * found here but not set for children.
     */
    class Holder {
        ImageView kaiguan;
        TextView name, mess, date;


        Holder(View view) {

            name = view.findViewById(R.id.title);
            mess = view.findViewById(R.id.studynum);
            date = view.findViewById(R.id.papernum);
            kaiguan = view.findViewById(R.id.imagetype);

        }

    }

    /**
     * The caller's list is stored directly and replaces the empty ArrayList from the field
     * initializer.
     */
    public NewOldPaperAdapter(Context context, List<NewbacklanguageBean.DataBean.LanguageBean.ListBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;

    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return mDataList.size();
    }

    @Override
    public int getChildrenCount(int arg0) {
        return mDataList.get(arg0).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_tikup_layout, null);
            lmap.put(groupPosition, view);
        } else {
            view = convertView;
        }
        TextView name = view.findViewById(R.id.title);
        TextView mess = view.findViewById(R.id.studynum);
        TextView date = view.findViewById(R.id.papernum);
        ImageView kaiguan = view.findViewById(R.id.imagetype);
        name.setText(mDataList.get(groupPosition).getName());
        // Counts above 10000 are shown in tens of thousands with one truncated decimal: 12345 /
        // 1000 = 12, so kk = 1, ll = 2 and the text is 1.2w. Exactly 10000 is not above the limit
        // and prints as 10000, while 10999 prints as 1.0w.
        int ll = (mDataList.get(groupPosition).getSum() / 1000) % 10;
        int kk = ((mDataList.get(groupPosition).getSum() / 1000) / 10);
        if (mDataList.get(groupPosition).getSum() > 10000) {
            mess.setText(kk + "." + ll + "w人在学习");
        } else {
            mess.setText(mDataList.get(groupPosition).getSum() + "人在学习");
        }

        date.setText(mDataList.get(groupPosition).getCount() + "套题");
        // The arrow shows only for groups with children. The bean's status picks the expanded or
        // collapsed icon, independent of the isExpanded argument.
        if (mDataList.get(groupPosition).getList().size() > 0) {
            kaiguan.setVisibility(View.VISIBLE);
            if (mDataList.get(groupPosition).isStatus()) {
                kaiguan.setImageResource(R.drawable.zhankai);
            } else {
                kaiguan.setImageResource(R.drawable.shouqi);
            }
        } else {
            kaiguan.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public View getChildView(final int parentPos, final int childPos, boolean arg2, View convertView, ViewGroup arg4) {
        Holder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_tikupchil_layout, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.name.setText(mDataList.get(parentPos).getList().get(childPos).getName());

        // Same truncated ten-thousands formatting as the group rows.
        int ll = (mDataList.get(parentPos).getList().get(childPos).getSum() / 1000) % 10;
        int kk = ((mDataList.get(parentPos).getList().get(childPos).getSum() / 1000) / 10);
        if (mDataList.get(parentPos).getList().get(childPos).getSum() > 10000) {
            holder.mess.setText(kk + "." + ll + "w人在学习");
        } else {
            holder.mess.setText(mDataList.get(parentPos).getList().get(childPos).getSum() + "人在学习");
        }

        holder.date.setText(mDataList.get(parentPos).getList().get(childPos).getCount() + "套题");

        // A new listener replaces the old one each time the row is bound, so a recycled row always
        // opens the child it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                // The whole parent category is serialized, so PaperTitle is built from the group's
                // fields rather than the tapped child's.
                NewbacklanguageBean.DataBean.LanguageBean.ListBean bean = mDataList.get(parentPos);
                String json = gson.toJson(bean);
                JSONObject s2j_json = JsonHandle.getJSON(json);
                PaperTitle pt = new PaperTitle(s2j_json);
                bundle.putSerializable("type_obj", pt);
                // lantype and ctype both carry the child's id; ptype carries the parent's id.
                bundle.putString("lantype", mDataList.get(parentPos).getList().get(childPos).getId());
                bundle.putString("ptype", mDataList.get(parentPos).getId());
                bundle.putString("ctype", mDataList.get(parentPos).getList().get(childPos).getId());
                bundle.putString("name", mDataList.get(parentPos).getList().get(childPos).getName());
                PassagewayHandler.jumpActivity(context, PaperGridActivity.class, bundle);

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, but navigation happens through the row's own click
        // listener.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions, so they change when the list changes and are declared unstable.
        return false;
    }


    public interface setOnPlayListener {
        void setOnPlay(NewbacklanguageBean.DataBean.LanguageBean bean, int type);
    }
}

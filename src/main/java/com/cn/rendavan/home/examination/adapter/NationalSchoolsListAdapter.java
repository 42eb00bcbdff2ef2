/*
 * Builds an expandable list of regions. Each row shows a region's name and its number of schools,
 * and nests a RecyclerView that lists those schools. The row's isCheck flag decides whether the
 * nested list is shown, so changing the flag and rebinding the row expands or collapses it.
 */
package com.cn.rendavan.home.examination.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.NationalSchoolsBean;
import com.cn.rendavan.R;

public class NationalSchoolsListAdapter extends BaseQuickAdapter<NationalSchoolsBean, BaseViewHolder> {

    private Context context;

    public NationalSchoolsListAdapter(Context context) {
        super(R.layout.item_national_schools_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NationalSchoolsBean item) {
        ImageView iv_down = helper.getView(R.id.iv_down);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        helper.setText(R.id.tv_province, item.getRegion_name());
        // Shows the count as text; for example, a region with 3 schools displays "3". getSchool()
        // must return a non-null list, because size() is called on it directly.
        helper.setText(R.id.tv_school_num, item.getSchool().size() + "");

        // A new layout manager and a new inner adapter are attached on every bind, so a recycled
        // row never shows the previous region's schools.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NationalSchoolsAdapter nationalSchoolsAdapter = new NationalSchoolsAdapter(context);
        recyclerView.setAdapter(nationalSchoolsAdapter);
        nationalSchoolsAdapter.setNewData(item.getSchool());

        // An expanded row shows the nested list with one arrow icon. A collapsed row sets the list
        // to GONE so it takes up no space, and shows the other icon.
        if (item.isCheck()) {
            iv_down.setImageResource(R.drawable.shanglashouqi);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            iv_down.setImageResource(R.drawable.yinpinjiexizanting);
            recyclerView.setVisibility(View.GONE);
        }
    }
}

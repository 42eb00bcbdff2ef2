/*
 * Lists work experience entries from a profile, showing each entry's name, its start–end period,
 * the profession and the detail text. A status label is shown or hidden according to the entry's
 * audit state.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyInfoDetailsBean;
import com.cn.rendavan.R;

public class ShequWorkExperienceAaapter extends BaseQuickAdapter<GetMyInfoDetailsBean.DataBean.WorkexperienceBean, BaseViewHolder> {

    Context context;

    public ShequWorkExperienceAaapter(Context context) {
        super(R.layout.item_work_experience);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyInfoDetailsBean.DataBean.WorkexperienceBean item) {
        TextView tvStatus = helper.getView(R.id.tvStatus);
        helper.setText(R.id.tvSchool, item.getName());
        // Start and end are joined with a dash as given, e.g. 2018.03 and 2021.07 give
        // "2018.03-2021.07".
        helper.setText(R.id.tvTime, item.getStarttime() + "-" + item.getEndtime());
        helper.setText(R.id.tvJob, item.getProfession());
        helper.setText(R.id.tvContext,item.getDetails());
        // The label shows only when auditstatus is exactly "1". A null or any other value hides it
        // with GONE, so the row closes up.
        if ("1".equals(item.getAuditstatus())) {
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }
}

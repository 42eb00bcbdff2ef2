/*
 * Lists education entries from a profile, showing each school name, a start–end period, and the
 * degree joined with the major, plus a status label that depends on the audit state.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyInfoDetailsBean;
import com.cn.rendavan.R;

public class ShequTeachExperienceAaapter extends BaseQuickAdapter<GetMyInfoDetailsBean.DataBean.EducateBean, BaseViewHolder> {

    Context context;

    public ShequTeachExperienceAaapter(Context context) {
        super(R.layout.itme_teach_experience);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyInfoDetailsBean.DataBean.EducateBean item) {
        TextView tvSh = helper.getView(R.id.tvSh);
        helper.setText(R.id.tvSchool, item.getName());
        // Start and end are joined with a dash as given, e.g. 2015.09 and 2019.06 give
        // "2015.09-2019.06".
        helper.setText(R.id.tvTime, item.getStarttime() + "-" + item.getEndtime());
        helper.setText(R.id.tvJob, item.getDegree() + "·" + item.getProfessional());
        // The label shows only when auditstatus is exactly "1". A null or any other value hides it
        // with GONE, so it takes no space.
        if ("1".equals(item.getAuditstatus())) {
            tvSh.setVisibility(View.VISIBLE);
        } else {
            tvSh.setVisibility(View.GONE);
        }
    }
}

/*
 * Fills one education row per item from the info card's educate list, using the
 * itme_teach_experience layout; the BaseQuickAdapter base calls convert on every bind, so each
 * recycled row is rewritten from its item.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyInfoCardBean;
import com.cn.rendavan.R;

public class ShequCardTeachExperienceAaapter extends BaseQuickAdapter<GetMyInfoCardBean.DataBean.EducateBean, BaseViewHolder> {
    Context context;

    public ShequCardTeachExperienceAaapter(Context context) {
        super(R.layout.itme_teach_experience);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyInfoCardBean.DataBean.EducateBean item) {
        helper.setText(R.id.tvSchool, item.getName());
        // Start and end are joined by a bare hyphen, e.g. a start of 2015 and an end of 2019 show
        // as 2015-2019.
        helper.setText(R.id.tvTime, item.getStarttime() + "-" + item.getEndtime());
        helper.setText(R.id.tvJob, item.getProfessional());
        helper.setText(R.id.tvContext, item.getDegree());
    }
}

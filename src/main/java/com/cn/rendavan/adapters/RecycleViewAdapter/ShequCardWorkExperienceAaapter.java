/*
 * Fills one work-experience row per item using item_work_experience, binding name, period,
 * profession and details into the same four view ids the education rows use; convert runs on every
 * bind, so each recycled row is rewritten from its item.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyInfoCardBean;
import com.cn.rendavan.R;

public class ShequCardWorkExperienceAaapter extends BaseQuickAdapter<GetMyInfoCardBean.DataBean.WorkexperienceBean, BaseViewHolder> {
    Context context;

    public ShequCardWorkExperienceAaapter(Context context) {
        super(R.layout.item_work_experience);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyInfoCardBean.DataBean.WorkexperienceBean item) {
        helper.setText(R.id.tvSchool, item.getName());
        // The period is start and end joined by a hyphen with no spaces, e.g. 2018 and 2021 give
        // 2018-2021.
        helper.setText(R.id.tvTime, item.getStarttime() + "-" + item.getEndtime());
        helper.setText(R.id.tvJob, item.getProfession());
        helper.setText(R.id.tvContext, item.getDetails());
    }
}

/*
 * Renders each school as one item_national_schools row that shows the school's name.
 * NationalSchoolsListAdapter creates one of these adapters for each region row and fills it with
 * that region's schools.
 */
package com.cn.rendavan.home.examination.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.NationalSchoolsBean;
import com.cn.rendavan.R;

public class NationalSchoolsAdapter extends BaseQuickAdapter<NationalSchoolsBean.SchoolBean, BaseViewHolder> {

    private Context context;

    public NationalSchoolsAdapter(Context context) {
        super(R.layout.item_national_schools);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NationalSchoolsBean.SchoolBean item) {
        helper.setText(R.id.tv_school_name, item.getSchool_name());
    }
}

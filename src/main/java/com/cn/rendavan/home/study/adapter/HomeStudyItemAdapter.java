/*
 * Binds one school in the nested list of a home-page study-abroad card, showing a round logo plus
 * the school's name and foreign name. HomeStudyAbroadAdapter creates and fills this adapter and
 * handles its item clicks.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;

public class HomeStudyItemAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.StudyabroadlistBean.ListBean, BaseViewHolder> {

    Context context;

    public HomeStudyItemAdapter(Context context) {
        super(R.layout.item_home_study_item_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.StudyabroadlistBean.ListBean item) {

        CircleImageView iv_circle = helper.itemView.findViewById(R.id.iv_circle);
        TextView tv_school_name = helper.itemView.findViewById(R.id.tv_school_name);
        TextView tv_school_intro = helper.itemView.findViewById(R.id.tv_school_intro);
        // The logo URL is loaded into the circular view through GlideUtil, with a drawable
        // resource passed alongside it.
        GlideUtil.showHead(item.getLogo_image(), iv_circle, R.drawable.newloginniu);
        tv_school_name.setText(item.getName());
        // The second text view shows the foreign name, whatever its view ID suggests.
        tv_school_intro.setText(item.getForeign_name());
    }
}
